// Stand-in: the ad SDK's way of splitting a text.
package ads.core;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator iterator(TaggedHolder splitter, CharSequence text);
}
