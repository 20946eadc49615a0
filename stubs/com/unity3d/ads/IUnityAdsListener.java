package com.unity3d.ads;

/** Stand-in for the Unity Ads listener: told when a video ends. */
public interface IUnityAdsListener {

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);
}
