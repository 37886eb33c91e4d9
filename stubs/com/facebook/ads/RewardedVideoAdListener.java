// Stand-in for the Audience Network ad service, not the real one: only the members the app calls.
package com.facebook.ads;

public interface RewardedVideoAdListener {

    void onAdLoaded(Ad ad);

    void onRewardedVideoCompleted();
}
