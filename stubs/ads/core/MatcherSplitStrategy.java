// Stand-in: the ad SDK's splitting at each character a matcher matches.
package ads.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MatcherSplitStrategy implements SplitStrategy {
    public final SeparatorMatcher matcher;

    public MatcherSplitStrategy(SeparatorMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public Iterator iterator(TaggedHolder splitter, CharSequence text) {
        List parts = new ArrayList();
        int start = 0;
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || matcher.matches(text.charAt(i))) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        return parts.iterator();
    }
}
