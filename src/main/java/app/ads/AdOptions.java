/*
 * Holds option values in public final fields, each copied once from a builder in the constructor.
 * For example, builder.e becomes adChoicesPlacement and builder.d becomes videoOptions, and no
 * field is reassigned afterwards.
 */
package app.ads;

import u3.x_2;

public final class AdOptions {
    public final boolean returnUrlsForImages;
    public final boolean startMuted;

    public final boolean customControlsRequested;
    public final boolean requireVideoMute;
    public final int aspectRatio;
    public final int adChoicesPlacement;

    public final int maxVideoDuration;

    public final x_2 videoOptions;

    public AdOptions(j4.g_2 builder) {
        this.startMuted = builder.a;
        this.aspectRatio = builder.b;
        this.customControlsRequested = builder.c;
        this.adChoicesPlacement = builder.e;
        this.videoOptions = builder.d;
        this.returnUrlsForImages = builder.f;
        this.requireVideoMute = builder.g;
        this.maxVideoDuration = builder.h;
    }
}
