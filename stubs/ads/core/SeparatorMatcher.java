// Stand-in: the ad SDK's character matcher.
package ads.core;

public abstract class SeparatorMatcher {
    public abstract boolean matches(char c);
}
