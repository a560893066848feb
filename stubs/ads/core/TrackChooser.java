// Stand-in: the ad SDK player's track chooser; FORMAT_ORDERING orders formats.
package ads.core;

public final class TrackChooser {
    public static OrderingBase FORMAT_ORDERING;
}
