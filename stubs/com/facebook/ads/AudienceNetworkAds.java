// Stand-in for the Audience Network ad service, not the real one: only the members the app calls.
package com.facebook.ads;

import android.content.Context;

/**
 * initialize is empty here, unlike the real SDK.
 */
public class AudienceNetworkAds {

    /** The stand-in has nothing to set up. */
    public static void initialize(Context context) {
    }
}
