package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for Unity Ads: no network, no real video. A video is ready once initialize was called
 * (a test may clear Ready, as when no video loaded), and show() tells the listener at once that
 * it was watched to the end.
 */
public class UnityAds {

    public enum FinishState { COMPLETED }

    public static boolean Ready;
    private static IUnityAdsListener Listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        Listener = listener;
        Ready = true;
    }

    public static boolean isInitialized() {
        return Listener != null;
    }

    public static boolean isReady() {
        return Ready;
    }

    public static void show(Activity activity) {
        Listener.onUnityAdsFinish("video", FinishState.COMPLETED);
    }
}
