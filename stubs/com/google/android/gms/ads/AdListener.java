package com.google.android.gms.ads;

/** Stand-in for the AdMob ad listener: the events that the app overrides. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
