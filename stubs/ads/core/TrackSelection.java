// Stand-in: the ad SDK player's track selection.
package ads.core;

public class TrackSelection {
}
