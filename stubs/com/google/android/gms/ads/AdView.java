// Stand-in for AdMob's AdView (com.google.android.gms.ads), which no registry serves: the banner view,
// a plain FrameLayout whose loads fail with no fill (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
