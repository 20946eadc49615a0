/*
 * Lets the player pick a male or female figure before the game screen opens. Each button dims to
 * half opacity on press and acts on release, playing the shared click sound from MainActivity. The
 * man button stores the choice in the static Gender flag and opens GameActivity, showing a loaded
 * interstitial first if there is one. The woman button opens the game only when
 * MainActivity.WomanUnlocked is set; otherwise it shows a question panel that offers a Unity
 * rewarded video. onResume rebuilds the interstitial each time and updates the woman button once
 * it is unlocked.
 */
package ru.solritia.clothingxrayscansimulator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

public class ChoiceActivity extends AppCompatActivity {

    /**
     * True after the man button and false after the woman button, always set just before
     * GameActivity is started; being static, it keeps the last choice across activity instances.
     */
    static boolean Gender;
    ImageButton ImageButtonWoman;
    /**
     * Replaced on every onResume, so a tap always uses the ad built on the latest resume; onCreate
     * runs before onResume, so it is non-null by the time any touch arrives.
     */
    static InterstitialAd mInterstitialAd;
    TextView TextViewQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Убираем панель уведомлений
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);

        // The banner is requested once per activity creation, not on each resume.
        AdView AdView1 = findViewById(R.id.AdCustomView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView1.loadAd(adRequest);

        final ImageButton ImageButtonBack = findViewById(R.id.imageButton_back);
        ImageButtonBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        ImageButtonBack.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        ImageButtonBack.setAlpha(1f);
                        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
                        onBackPressed();
                        break;
                }
                // Returning true consumes ACTION_DOWN, which is required for this listener to
                // receive the matching ACTION_UP that does the actual work.
                return true;
            }
        });

        final ImageButton ImageButtonMan = findViewById(R.id.imageButton_man);
        ImageButtonMan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        ImageButtonMan.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        ImageButtonMan.setAlpha(1f);

                        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);

                        // Set before branching so the choice is recorded whether the game starts
                        // directly or only after the interstitial closes.
                        Gender = true;

                        //Показываем рекламу
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent GameActivity = new Intent( ChoiceActivity.this, GameActivity.class );
                            ChoiceActivity.this.startActivity(GameActivity);
                        }
                        break;
                }
                return true;
            }
        });

        ImageButtonWoman = findViewById(R.id.imageButton_woman);
        ImageButtonWoman.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        ImageButtonWoman.setAlpha(0.5f);
                        break;
                    case  MotionEvent.ACTION_UP:
                        ImageButtonWoman.setAlpha(1f);
                        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);

                        // While locked, the Question overlay is shown and Gender is left
                        // unchanged, so no game starts from this tap.
                        if (!MainActivity.WomanUnlocked) {
                            RelativeLayout Question = findViewById(R.id.Question);
                            Question.setVisibility(View.VISIBLE);
                        } else {
                            Gender = false;
                            Intent GameActivity = new  Intent( ChoiceActivity.this, GameActivity.class );
                            ChoiceActivity.this.startActivity(GameActivity);
                        }
                        break;
                }
                return true;
            }
        });

        ImageButton ImageButtonCancel = findViewById(R.id.imageButton_Cancel);
        ImageButtonCancel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        ImageButtonCancel.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        ImageButtonCancel.setAlpha(1f);
                        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
                        RelativeLayout Question = findViewById(R.id.Question);
                        // GONE removes the overlay from layout entirely, so the buttons beneath it
                        // respond to touches again.
                        Question.setVisibility(View.GONE);
                        break;
                }
                return true;
            }

        });

        ImageButton ImageButtonAccept = findViewById(R.id.imageButton_Accept);
        ImageButtonAccept.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        ImageButtonAccept.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        ImageButtonAccept.setAlpha(1f);
                        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);

                        // Show the video ad if available, otherwise report an error
                        // Both checks must pass before showing. Otherwise the user only sees a
                        // short toast and nothing unlocks here.
                        if (UnityAds.isInitialized() & UnityAds.isReady()) {
                            // The activity is passed so the SDK can present the full-screen video
                            // on top of it.
                            UnityAds.show(ChoiceActivity.this);
                        } else {
                            // The application context is enough for a toast and does not tie it to
                            // this activity.
                            Context context = getApplicationContext();
                            CharSequence text = getString(R.string.video_ads_error);
                            int duration = Toast.LENGTH_SHORT;

                            Toast toast = Toast.makeText(context, text, duration);
                            toast.show();
                        }

                        break;
                }
                return true;
            }

        });

        // Applies the typeface that MainActivity holds in a static field, so this screen uses the
        // same font.
        TextViewQuestion = findViewById(R.id.textView_Question);
        TextViewQuestion.setTypeface(MainActivity.MyFont);
    }

    @Override
    protected void onResume() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // A fresh InterstitialAd is built on every resume because one instance can be shown only
        // once; returning from GameActivity triggers this again and loads a new ad.
        mInterstitialAd = new InterstitialAd(ChoiceActivity.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(adRequest);
        // onAdLoaded does nothing because readiness is checked with isLoaded() at tap time
        // instead.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // This is the only route into the game after a shown interstitial; closing the ad
                // starts GameActivity.
                Intent GameActivity = new Intent( ChoiceActivity.this, GameActivity.class );
                ChoiceActivity.this.startActivity(GameActivity);
            }
        });

        // Resuming after the rewarded video or another screen re-reads the unlock flag, hides the
        // question panel and swaps in the unlocked icon, so the next woman tap goes straight to
        // the game.
        if(MainActivity.WomanUnlocked) {
            RelativeLayout Question = findViewById(R.id.Question);
            Question.setVisibility(View.GONE);
            ImageButtonWoman.setImageResource(R.mipmap.btn_fem_unlocked);
        }

        super.onResume();
    }

}
