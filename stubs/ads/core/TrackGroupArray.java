// Stand-in: the ad SDK player's track groups.
package ads.core;

public class TrackGroupArray {
}
