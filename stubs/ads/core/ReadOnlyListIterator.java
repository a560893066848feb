// Stand-in: the ad SDK's list iterator.
package ads.core;

public class ReadOnlyListIterator {
}
