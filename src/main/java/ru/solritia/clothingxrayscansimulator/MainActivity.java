package ru.solritia.clothingxrayscansimulator;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Start of the app. Loads the click sound and the font, starts Unity Ads, then hands on to
 * ChoiceActivity and finishes.
 */
public class MainActivity extends AppCompatActivity {

    static SoundPool SP;
    static int ClickSoundID;
    static Typeface MyFont;
    /** Set once a video was watched to the end. */
    static boolean WomanUnlocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SP = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        ClickSoundID = SP.load(this, R.raw.click, 1);
        MyFont = Typeface.createFromAsset(getAssets(), "DejaVuSans.ttf");

        UnityAds.initialize(MainActivity.this, "XXXXXXX", new IUnityAdsListener() {
            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                if (finishState == UnityAds.FinishState.COMPLETED) {
                    WomanUnlocked = true;
                }
            }
        });

        Intent ChoiceActivity = new Intent(MainActivity.this, ChoiceActivity.class);
        MainActivity.this.startActivity(ChoiceActivity);
        finish();
    }
}
