// Stand-in for the Audience Network ad service, not the real one: only the members the app calls.
package com.facebook.ads;

import android.content.Context;

/** A rewarded video ad: loading hands it to the listener, showing it plays it to the end. */
public class RewardedVideoAd implements Ad {

    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    /**
     * Completes at once here; the real ad plays the video first.
     */
    public void show() {
        listener.onRewardedVideoCompleted();
    }

    public void destroy() {
        listener = null;
    }
}
