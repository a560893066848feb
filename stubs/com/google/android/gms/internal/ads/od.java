// Stand-in for an ad SDK format-changed event.
package com.google.android.gms.internal.ads;

import ads.core.DecoderReuseInfo;
import ads.core.Format;
import ads.core.PlaybackEventInfo;

public final class od {
    public final PlaybackEventInfo eventInfo;
    public final Format format;
    public final DecoderReuseInfo reuseInfo;

    public od(PlaybackEventInfo eventInfo, Format format, DecoderReuseInfo reuseInfo) {
        this.eventInfo = eventInfo;
        this.format = format;
        this.reuseInfo = reuseInfo;
    }
}
