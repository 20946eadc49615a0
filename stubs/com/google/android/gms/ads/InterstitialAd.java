package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob interstitial: no network, no real ad. It is loaded once loadAd was
 * called, and show() closes it at once and tells the listener.
 */
public class InterstitialAd {

    private boolean Loaded;
    private AdListener Listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        Listener = listener;
    }

    public void loadAd(AdRequest request) {
        Loaded = true;
    }

    public boolean isLoaded() {
        return Loaded;
    }

    public void show() {
        Loaded = false;
        Listener.onAdClosed();
    }
}
