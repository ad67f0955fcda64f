/*
 * Checks the launch path and the home screen. The launcher intent opens the splash, which stores a
 * screen size name and moves to home after six seconds, and the home screen's tagged views start
 * the kalma, about, store, share and tutorial screens. It also checks that the tutorial opens by
 * itself on the first home start but not on later ones.
 */
package com.LorneTro.kidskalmaseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import kalma.common.prefs.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SplashAndHomeTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private SplashActivity splash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent from the package manager must name the splash, so this helper starts
        // the app the way a phone does.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    @Test
    public void splashStoresTheSizeNameAndHandsOverAfterSixSeconds() {
        // The clouds' endless animation would move the clock on frame by frame.
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = splash();
        assertEquals("small", new PreferenceStore(app).getSizeName());
        // A back press does not stop the timed hand-over, so the splash still moves to home when
        // the six seconds are up.
        splash.onBackPressed();
        // Idling 5999 ms and then 1 ms more pins the hand-over to exactly six seconds: nothing
        // starts before that, and home starts at that moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(IndexActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void a1080By1920ScreenOpensTheSmallScreenLayouts() {
        splash();
        // The 1080 by 1920 pixel configuration is flagged as a small screen and stored under the
        // name small.
        assertTrue(((GlobalClass) app).isSmallScreen);
        assertEquals("small", new PreferenceStore(app).getSizeName());
        assertEquals("First Kalma", ((TextView) Screens.home().findViewById(R.id.tv_kalma_1)).getText().toString());
    }

    @Test
    public void homeViewsOpenTheirScreens() {
        IndexActivity home = Screens.home();
        for (int tag = 1; tag <= 6; tag++) {
            Screens.click(home, tag);
            Intent detail = shadowOf(home).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
            // Tags 1 to 6 each open the detail screen with an INDEX extra equal to the tag.
            assertEquals(tag, detail.getIntExtra("INDEX", 0));
        }
        Screens.click(home, 7);
        AboutActivity about = Screens.next(home, AboutActivity.class);
        ViewGroup content = about.findViewById(android.R.id.content);
        // The about text is the first child of the first view in the content frame.
        TextView aboutText = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), aboutText.getText().toString());
        Screens.click(home, 8);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", store.getDataString());
        Screens.click(home, 9);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Tag 9 wraps a plain-text send intent in a chooser, and the shared text names the app.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Kids Kalma Series"));
        Screens.click(home, 10);
        Screens.next(home, TutorialViewPager.class);
    }

    @Test
    public void theTutorialOpensByItselfOnlyOnTheFirstStart() {
        // Both screens are built directly rather than through Screens.home, which clears started
        // intents, so the first start's automatic tutorial stays visible. The second start shows
        // that the first one left a lasting record.
        IndexActivity first = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertEquals(TutorialViewPager.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        IndexActivity second = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
