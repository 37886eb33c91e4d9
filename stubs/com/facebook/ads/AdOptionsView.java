// Stand-in for the Audience Network ad service, not the real one: only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The ad's options mark: a plain grey square. */
public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
        // Grey here; the real view shows AdChoices.
        setBackgroundColor(Color.GRAY);
    }
}
