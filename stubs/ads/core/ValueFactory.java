// Stand-in: the ad SDK's factory, a value provider.
package ads.core;

public interface ValueFactory extends ValueSource {
}
