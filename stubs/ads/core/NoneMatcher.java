// Stand-in: the ad SDK's matcher that matches no character.
package ads.core;

public final class NoneMatcher extends SeparatorMatcher {
    public static final NoneMatcher INSTANCE = new NoneMatcher();

    @Override
    public boolean matches(char c) {
        return false;
    }
}
