// Stand-in: the ad SDK's splitter result: iterates the parts of a text.
package ads.core;

import java.util.Iterator;

public class SplitIterable implements Iterable {
    public final TaggedHolder splitter;
    public final CharSequence text;

    public SplitIterable(TaggedHolder splitter, CharSequence text) {
        this.splitter = splitter;
        this.text = text;
    }

    @Override
    public Iterator iterator() {
        return splitter.matchIterator(text);
    }
}
