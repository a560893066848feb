// Stand-in: the ad SDK's measurement starter.
package ads.core;

public class MeasurementInitializer {
}
