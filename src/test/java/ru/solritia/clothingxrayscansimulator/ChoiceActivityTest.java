/*
 * Drives the app end to end under Robolectric: each test runs MainActivity, follows the intent it
 * started into ChoiceActivity, taps buttons and checks the click sound, panel visibility, static
 * flags and the figure GameActivity shows. Static state outlives a test, so start() resets
 * WomanUnlocked, MainActivity's UnityAds.initialize call sets Ready true again, and tests set
 * Gender or Ready themselves. UnityAds.show and InterstitialAd.show call their listeners at once,
 * so their effects are visible as soon as a tap returns.
 */
package ru.solritia.clothingxrayscansimulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Each job runs from the app's start: MainActivity, then the choice screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceActivityTest {

    /**
     * The ChoiceActivity is built from the very intent MainActivity started, so it receives
     * whatever that intent carries.
     */
    private ActivityController<ChoiceActivity> start() {
        // Cleared here because an earlier test's video may have left it true.
        MainActivity.WomanUnlocked = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChoiceActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChoiceActivity.class, next).setup();
    }

    /** Touches the button down and up, as a finger does, and checks that it clicked. */
    private void tap(Activity activity, int id) {
        View button = activity.findViewById(id);
        // A down and an up at the same point count as a click, so the button's listener runs
        // through the touch path as on a device.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Every tapped button must play the click sound; clearing the record afterwards makes the
        // next tap's check see only its own sound.
        assertTrue(shadowOf(MainActivity.SP).wasResourcePlayed(R.raw.click));
        shadowOf(MainActivity.SP).clearPlayed();
    }

    /** Starts the game the choice screen asked for and returns the resource of its figure. */
    private int gameFigure(Activity choice) {
        Intent game = shadowOf(choice).getNextStartedActivity();
        ViewGroup content = Robolectric.buildActivity(GameActivity.class, game).setup().get()
                .findViewById(android.R.id.content);
        // GameActivity sets its ImageView as the whole content view, so child 0 of the content
        // frame is the figure, and its drawable's shadow tells which resource made it.
        return shadowOf(((ImageView) content.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    private int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void startLoadsSoundAndFontThenOpensChoice() {
        ChoiceActivity choice = start().get();
        assertNotEquals(0, MainActivity.ClickSoundID);
        assertNotNull(MainActivity.MyFont);
        assertSame(MainActivity.MyFont, ((TextView) choice.findViewById(R.id.textView_Question)).getTypeface());
    }

    @Test
    public void backLeavesTheScreen() {
        ChoiceActivity choice = start().get();
        tap(choice, R.id.imageButton_back);
        assertTrue(choice.isFinishing());
    }

    @Test
    public void manShowsInterstitialThenGameWithMan() {
        // Set false first, so the assertion after the tap proves the man button set it true.
        ChoiceActivity.Gender = false;
        ChoiceActivity choice = start().get();
        tap(choice, R.id.imageButton_man);
        assertTrue(ChoiceActivity.Gender);
        assertFalse(ChoiceActivity.mInterstitialAd.isLoaded());
        assertEquals(R.mipmap.man, gameFigure(choice));
    }

    @Test
    public void lockedWomanAsksAndCancelUnlocksNothing() {
        ChoiceActivity choice = start().get();
        tap(choice, R.id.imageButton_woman);
        assertEquals(View.VISIBLE, visibility(choice, R.id.Question));
        // While the woman is locked the tap opens the Question panel and starts no game.
        assertNull(shadowOf(choice).getNextStartedActivity());
        tap(choice, R.id.imageButton_Cancel);
        assertEquals(View.GONE, visibility(choice, R.id.Question));
        assertFalse(MainActivity.WomanUnlocked);
    }

    @Test
    public void videoUnlocksWomanThenGameWithWoman() {
        ActivityController<ChoiceActivity> controller = start();
        ChoiceActivity choice = controller.get();
        tap(choice, R.id.imageButton_woman);
        // WomanUnlocked is set only by the listener MainActivity passed to UnityAds.initialize,
        // and UnityAds.show calls that listener with COMPLETED at once.
        tap(choice, R.id.imageButton_Accept);
        assertTrue(MainActivity.WomanUnlocked);
        // The hidden panel and the unlocked image are checked only after pause and resume.
        controller.pause().resume();
        assertEquals(View.GONE, visibility(choice, R.id.Question));
        ImageView woman = choice.findViewById(R.id.imageButton_woman);
        assertEquals(R.mipmap.btn_fem_unlocked, shadowOf(woman.getDrawable()).getCreatedFromResId());
        tap(choice, R.id.imageButton_woman);
        assertFalse(ChoiceActivity.Gender);
        assertEquals(R.mipmap.woman, gameFigure(choice));
    }

    @Test
    public void noVideoReadyToastsAndUnlocksNothing() {
        ChoiceActivity choice = start().get();
        // Cleared after start(), because MainActivity's initialize call sets Ready true.
        UnityAds.Ready = false;
        tap(choice, R.id.imageButton_Accept);
        assertEquals(choice.getString(R.string.video_ads_error), ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.WomanUnlocked);
    }

    /** On a portrait and a landscape phone, no button hides another, the Question panel shown. */
    @Test
    public void buttonsDoNotCoverEachOther() {
        // One tall portrait screen of 320 by 470 dp and one wide landscape screen of 640 by 360
        // dp.
        for (String screen : new String[] {"w320dp-h470dp-port", "w640dp-h360dp-land"}) {
            RuntimeEnvironment.setQualifiers(screen);
            ChoiceActivity choice = start().get();
            tap(choice, R.id.imageButton_woman);
            // Runs the pending layout passes, so the hit rects read below are final.
            shadowOf(Looper.getMainLooper()).idle();
            assertApart(choice, R.id.imageButton_back, R.id.imageButton_man, R.id.imageButton_woman);
            assertApart(choice, R.id.imageButton_Cancel, R.id.imageButton_Accept);
        }
    }

    private void assertApart(Activity activity, int... ids) {
        Rect one = new Rect(), other = new Rect();
        // Every ordered pair is checked, so each pair is tested twice; a view paired with itself
        // always overlaps and is passed by the a == b test.
        for (int a : ids) for (int b : ids) {
            activity.findViewById(a).getHitRect(one);
            activity.findViewById(b).getHitRect(other);
            assertTrue(one + " " + other, a == b || !Rect.intersects(one, other));
        }
    }
}
