// Stand-in for the Audience Network ad service, not the real one: only the members the app calls.
package com.facebook.ads;

/** An ad that a listener is told about. */
public interface Ad {
}
