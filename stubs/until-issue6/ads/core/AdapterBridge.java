// Stand-in for the format-changed role of ads.core.AdapterBridge while ads/core is excluded (issue 6 lands the real one; delete this then).
package ads.core;

public final class AdapterBridge {
    public final Object adapter;
    public final Object adapterCreator;
    public final Object callback;

    public AdapterBridge(PlaybackEventInfo eventInfo, Format format, DecoderReuseInfo reuseInfo) {
        this.adapter = eventInfo;
        this.adapterCreator = format;
        this.callback = reuseInfo;
    }
}
