// Stand-in: the ad SDK's version info.
package ads.core;

public class VersionInfo {
    public final int version;
    public final boolean flag;

    public VersionInfo(int version, boolean flag) {
        this.version = version;
        this.flag = flag;
    }
}
