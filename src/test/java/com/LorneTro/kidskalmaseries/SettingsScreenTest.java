/*
 * Opens settings from a kalma screen, changes size, face, colours and switches, then checks that
 * saving applies them to the kalma screen underneath, to a newly opened kalma and to the settings
 * screen when it is reopened. Reset is checked by reading the preference store directly. Sizes are
 * compared in pixels converted from the application's sp tables, and colours are compared as
 * parsed colour strings from the same application.
 */
package com.LorneTro.kidskalmaseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import kalma.common.prefs.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * The application under test is the real GlobalClass, whose size, colour and typeface tables
     * serve as the expected values.
     */
    private final GlobalClass gc = (GlobalClass) RuntimeEnvironment.getApplication();

    @Before
    public void clips() throws Exception {
        Screens.registerClips();
    }

    /**
     * Converts an sp table entry to pixels with the current display metrics, matching what
     * getTextSize returns.
     */
    private float sp(int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, gc.getResources().getDisplayMetrics());
    }

    private static int background(View view) {
        // The layouts' backgrounds are plain colours, so the cast to ColorDrawable exposes the
        // colour to compare.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static SettingsActivity settingsOf(DetailActivity kalma) {
        // Tag 9 on the kalma screen asks for settings, and the intent it started is built into a
        // running settings screen.
        Screens.click(kalma, 9);
        return Screens.next(kalma, SettingsActivity.class);
    }

    @Test
    public void savedSettingsShowOnTheKalmaScreenAtOnceAndLast() {
        IndexActivity home = Screens.home();
        Screens.click(home, 1);
        // The controller is kept so that the same kalma screen can later be stopped and restarted
        // as Android would.
        ActivityController<DetailActivity> screen = Robolectric.buildActivity(DetailActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        SettingsActivity settings = settingsOf(screen.get());
        // The covered kalma screen is paused and stopped, so restarting it tests that saved
        // settings are picked up on return and not only when the screen is created.
        screen.pause().stop();
        // Defaults are size step 2 from the large table and the first text and background colours.
        assertEquals(2, settings.seekBar.getProgress());
        assertEquals(sp(gc.fontSizesLarge[2]), settings.arabicText.getTextSize(), 0.01);
        assertEquals(sp(gc.fontSizesSmall[2]), settings.translationText.getTextSize(), 0.01);
        assertEquals(Color.parseColor(gc.textColors[0]), settings.arabicText.getCurrentTextColor());
        assertEquals(Color.parseColor(gc.backgroundColors[0]), background(settings.textLayout));

        settings.seekBar.setProgress(4);
        assertEquals(sp(gc.fontSizesLarge[4]), settings.arabicText.getTextSize(), 0.01);
        assertEquals(sp(gc.fontSizesSmall[4]), settings.translationText.getTextSize(), 0.01);
        // Tag 16 switches the Arabic text to the normal size table, with 40 pixels of top padding.
        Screens.click(settings, 16);
        assertEquals(sp(gc.fontSizesNormal[4]), settings.arabicText.getTextSize(), 0.01);
        assertEquals(40, settings.arabicText.getPaddingTop());
        Screens.click(settings, 6);
        assertEquals(Color.parseColor(gc.textColors[2]), settings.translationText.getCurrentTextColor());
        Screens.click(settings, 9);
        assertEquals(Color.parseColor(gc.backgroundColors[2]), background(settings.textLayout));
        // Tag 10 turns translation off, tag 14 turns autoplay off, and tag 11 is pressed twice, so
        // transliteration ends checked as it began.
        for (int tag : new int[] { 10, 11, 14, 11 }) Screens.click(settings, tag);
        assertEquals(R.drawable.uncheck, Screens.image(settings.translationCheck));
        assertEquals(R.drawable.check, Screens.image(settings.transliterationCheck));
        assertEquals(R.drawable.uncheck, Screens.image(settings.autoplayCheck));
        Screens.press(settings, "Save");
        assertTrue(settings.isFinishing());

        // Restarting runs the screen's restart, start and resume steps, which must apply the saved
        // settings.
        DetailActivity kalma = screen.restart().start().resume().get();
        for (int opened = 0; opened < 2; opened++) {
            // The restarted screen and a newly opened second kalma must both show the same saved
            // face, sizes, colours, switches and autoplay state.
            DetailActivity shown = opened == 0 ? kalma : Screens.kalma(2);
            assertEquals(View.GONE, shown.translationLayout.getVisibility());
            assertEquals(View.VISIBLE, shown.transliterationLayout.getVisibility());
            assertEquals(sp(gc.fontSizesNormal[4]), shown.arabicKalmaText.getTextSize(), 0.01);
            assertEquals(sp(gc.fontSizesSmall[4]), shown.transliterationText.getTextSize(), 0.01);
            assertEquals(Color.parseColor(gc.textColors[2]), shown.arabicKalmaText.getCurrentTextColor());
            assertEquals(Color.parseColor(gc.backgroundColors[2]), background(shown.mainLayout));
            assertSame(gc.hindiTypeface, shown.arabicKalmaText.getTypeface());
            assertEquals(R.drawable.btn_auto_uncheck, Screens.image(shown.autoImage));
        }
        // The word list rows use the same saved face and text colour as the kalma text.
        TextView row = (TextView) kalma.wordListView.getAdapter().getView(0, null, kalma.wordListView);
        assertSame(gc.hindiTypeface, row.getTypeface());
        assertEquals(Color.parseColor(gc.textColors[2]), row.getCurrentTextColor());

        SettingsActivity again = settingsOf(kalma);
        assertEquals(4, again.seekBar.getProgress());
        assertEquals(sp(gc.fontSizesNormal[4]), again.arabicText.getTextSize(), 0.01);
        assertEquals(R.drawable.uncheck, Screens.image(again.translationCheck));
        assertEquals(Color.parseColor(gc.backgroundColors[2]), background(again.textLayout));
    }

    @Test
    public void typefaceAndSizeViewsPickTheirFaceAndSizeTable() {
        SettingsActivity settings = settingsOf(Screens.kalma(1));
        settings.seekBar.setProgress(3);
        // Tag 17 picks the Urdu face with the normal size table and no top padding. Tag 15 picks
        // the translation face with the large table.
        Screens.click(settings, 17);
        assertSame(gc.urduTypeface, settings.arabicText.getTypeface());
        assertEquals(sp(gc.fontSizesNormal[3]), settings.arabicText.getTextSize(), 0.01);
        assertEquals(0, settings.arabicText.getPaddingTop());
        Screens.click(settings, 15);
        assertSame(gc.translationTypeface, settings.arabicText.getTypeface());
        assertEquals(sp(gc.fontSizesLarge[3]), settings.arabicText.getTextSize(), 0.01);
        // A bare view tagged "1" selects size step 1 through onButtonClick, so both the Arabic and
        // translation sizes switch to that table entry.
        View size = new View(settings);
        size.setTag("1");
        settings.onButtonClick(size);
        assertEquals(sp(gc.fontSizesLarge[1]), settings.arabicText.getTextSize(), 0.01);
        assertEquals(sp(gc.fontSizesSmall[1]), settings.translationText.getTextSize(), 0.01);
    }

    @Test
    public void resetSavesTheDefaultsAndCloses() {
        SettingsActivity settings = settingsOf(Screens.kalma(1));
        settings.seekBar.setProgress(5);
        Screens.click(settings, 5);
        Screens.click(settings, 10);
        // Reset must close the screen and store defaults regardless of the changes just made: size
        // step 2, face 1, large and small sizes at step 2, the first colours, and translation on.
        Screens.press(settings, "Reset");
        assertTrue(settings.isFinishing());
        PreferenceStore store = new PreferenceStore(gc);
        HashMap<String, Integer> fonts = store.getFontSettings();
        assertEquals(2, (int) fonts.get("fontIndex"));
        assertEquals(1, (int) fonts.get("faceArabic"));
        assertEquals(gc.fontSizesLarge[2], (int) fonts.get("fontArabic"));
        assertEquals(gc.fontSizesSmall[2], (int) fonts.get("fontEnglish"));
        assertEquals(gc.textColors[0], store.getColorSettings().get("fontColor"));
        assertEquals(gc.backgroundColors[0], store.getColorSettings().get("backgrndColor"));
        assertTrue(store.getToggleSettings().get("translation"));
    }
}
