/*
 * Drives the kalma screen through its clickable tags and checks each kalma's text and word views,
 * the bounds on word and kalma navigation, and the red highlight that follows the clip in the full
 * view. Tags are identified by what the assertions show they do: 1 and 2 move to the previous and
 * next kalma, 3 and 4 switch to the word view and the full view, 5 and 6 move to the previous and
 * next word, 7 plays or pauses, 8 stops, 9 opens settings and 10 toggles autoplay. Each test
 * reaches the screen from the home screen through Screens, and it drives clip playback by moving
 * the clock forward.
 */
package com.LorneTro.kidskalmaseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import kalma.common.prefs.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class KalmaScreenTest {

    /**
     * Clip lengths are registered before each test so the media player reports real durations and
     * positions; without this, playTo and the end-of-clip checks would have no length to run
     * against.
     */
    @Before
    public void clips() throws Exception {
        Screens.registerClips();
    }

    private static String text(DetailActivity kalma, int id) {
        return ((TextView) kalma.findViewById(id)).getText().toString();
    }

    /** Plays the whole clip on to that position; each layout frame moves the clock a few ms more. */
    private static void playTo(DetailActivity kalma, int millis) {
        // Advances by the distance from the current position to the target, so calling it twice
        // with the same target moves the clock almost nothing the second time. Because frames add
        // a few milliseconds, the clip can land slightly past the target.
        Screens.advance(millis - kalma.kalmaPlayer.getCurrentPosition());
    }

    /** The red word of a word line, as the list draws it. */
    private static String redInList(DetailActivity kalma, int row) {
        ListView list = kalma.findViewById(R.id.listView);
        // Builds the row with no recycled view, so the text and spans are exactly what the adapter
        // produces for that row.
        return Screens.red(((TextView) list.getAdapter().getView(row, null, list)).getText());
    }

    @Test
    public void eachKalmaLoadsItsShapedTextWithWordsInStep() {
        String[] headers = { "First Kalma", "Second kalma", "Third Kalma", "Fourth Kalma", "Fifth Kalma", "Sixth Kalma" };
        for (int n = 1; n <= 6; n++) {
            DetailActivity kalma = Screens.kalma(n);
            assertEquals(headers[n - 1], text(kalma, R.id.tv_header));
            int words = kalma.arabicWords.length;
            assertEquals(words, kalma.englishWords.length);
            assertEquals(words, kalma.wordTranslations.length);
            // The delay table holds one entry more than there are words; the tests read
            // wordDelays[word] as the moment word starts.
            assertEquals(words + 1, kalma.wordDelays.length);
            for (char c : kalma.kalmaArabic.toCharArray()) {
                // After shaping, no character may remain in the basic Arabic letter range U+0621
                // to U+064A. Every letter must have been replaced by a presentation form, while
                // marks such as fatha lie above this range and pass.
                assertFalse("unshaped letter in kalma " + n, c >= '\u0621' && c <= '\u064A');
            }
            assertEquals(kalma.arabicWords[0], text(kalma, R.id.tv_arabic_word));
            assertEquals(kalma.englishWords[0], text(kalma, R.id.tv_english_word));
            assertEquals(kalma.wordTranslations[0], text(kalma, R.id.tv_word_trans));
            assertEquals(kalma.kalmaData[1], text(kalma, R.id.tv_transliteration));
            assertEquals(kalma.kalmaData[2], text(kalma, R.id.tv_translation));
            // Four words fill a list row, so the row count is the ceiling of words divided by
            // four: 7 words give (7 + 3) / 4 = 2 rows.
            assertEquals((words + 3) / 4, ((ListView) kalma.findViewById(R.id.listView)).getAdapter().getCount());
            assertEquals(kalma.arabicWords[0], redInList(kalma, 0));
        }
        // The stored translation uses non-breaking spaces, which are turned into plain spaces
        // before the comparison.
        assertEquals("I bear witness", Screens.kalma(2).wordTranslations[0].replace('\u00A0', ' '));
    }

    @Test
    public void nextAndPreviousWordMoveStopAtTheEndsAndPlayWhileAutoPlayIsOn() {
        DetailActivity kalma = Screens.kalma(1);
        assertFalse(kalma.prevWordButton.isEnabled());
        // Kalma 1 has seven words, so six presses of next reach index 6. Each press must load the
        // word's clip, named with a one-based number (word 1 plays kalma_1_2), and start it,
        // because autoplay is on by default.
        for (int word = 1; word < 7; word++) {
            Screens.click(kalma, 6);
            assertEquals(kalma.englishWords[word], text(kalma, R.id.tv_english_word));
            // Word n is drawn in list row n / 4, so words 4 to 6 are highlighted in row 1.
            assertEquals(kalma.arabicWords[word], redInList(kalma, word / 4));
            ShadowMediaPlayer clip = shadowOf(kalma.wordPlayer);
            assertEquals(kalma.getResources().getIdentifier("kalma_1_" + (word + 1), "raw", kalma.getPackageName()), clip.getSourceResId());
            assertEquals(ShadowMediaPlayer.State.STARTED, clip.getState());
        }
        assertFalse(kalma.nextWordButton.isEnabled());
        assertEquals(R.drawable.next_h, Screens.image(kalma.nextWordButton));
        Screens.click(kalma, 6);
        // performClick runs the listener even on a disabled view, so this checks that the handler
        // itself keeps the index at the last word.
        assertEquals(6, kalma.wordIndex);
        for (int word = 5; word >= 0; word--) Screens.click(kalma, 5);
        assertEquals(kalma.arabicWords[0], text(kalma, R.id.tv_arabic_word));
        assertFalse(kalma.prevWordButton.isEnabled());
        assertTrue(kalma.nextWordButton.isEnabled());
        assertEquals(R.drawable.btn_next, Screens.image(kalma.nextWordButton));
    }

    @Test
    public void nextAndPreviousKalmaStopAtOneAndSix() {
        DetailActivity kalma = Screens.kalma(1);
        assertFalse(kalma.prevKalmaButton.isEnabled());
        for (int n = 2; n <= 6; n++) Screens.click(kalma, 2);
        assertEquals("Sixth Kalma", text(kalma, R.id.tv_header));
        assertFalse(kalma.nextKalmaButton.isEnabled());
        assertTrue(kalma.prevKalmaButton.isEnabled());
        // This calls the handler directly past the disabled button, to show that the index stops
        // at six on its own.
        kalma.onButtonClick(kalma.nextKalmaButton);
        assertEquals(6, kalma.kalmaIndex);
        Screens.click(kalma, 1);
        assertEquals("Fifth Kalma", text(kalma, R.id.tv_header));
        assertEquals(kalma.arabicWords[0], text(kalma, R.id.tv_arabic_word));
        assertTrue(kalma.nextKalmaButton.isEnabled());
    }

    @Test
    public void theWholeViewHighlightsEachWordAsTheClipPassesItsStartAndResetsAtTheEnd() {
        DetailActivity kalma = Screens.kalma(1);
        Screens.click(kalma, 4);
        assertEquals(View.GONE, kalma.wordLayout.getVisibility());
        assertEquals(View.VISIBLE, kalma.scrollView.getVisibility());
        assertEquals(View.VISIBLE, kalma.stopButton.getVisibility());
        Screens.click(kalma, 7);
        assertTrue(kalma.kalmaPlayer.isPlaying());
        assertEquals(R.drawable.pause_btn, Screens.image(kalma.audioButton));
        // advance(0) only runs queued tasks, and that is enough for the first word to turn red as
        // soon as playback starts.
        Screens.advance(0);
        assertEquals(kalma.arabicWords[0], Screens.red(kalma.arabicKalmaText.getText()));
        for (int word = 1; word < kalma.wordCount; word++) {
            // Just before a word's start, highlightIndex already names that word as the next one
            // to mark, while the red span still covers the word before it.
            playTo(kalma, kalma.wordDelays[word] - 100);
            assertEquals(word, kalma.highlightIndex);
            playTo(kalma, kalma.wordDelays[word]);
            assertEquals(kalma.arabicWords[word], Screens.red(kalma.arabicKalmaText.getText()));
        }
        // Playing to the full duration must clear the highlight, rewind the index to zero and show
        // the play icon again.
        playTo(kalma, kalma.kalmaPlayer.getDuration());
        assertNull(Screens.red(kalma.arabicKalmaText.getText()));
        assertEquals(0, kalma.highlightIndex);
        assertEquals(R.drawable.play_btn, Screens.image(kalma.audioButton));
    }

    @Test
    public void pauseKeepsThePlaceAndStopRewindsAndClearsTheHighlight() {
        DetailActivity kalma = Screens.kalma(2);
        Screens.click(kalma, 4);
        Screens.click(kalma, 7);
        playTo(kalma, kalma.wordDelays[2]);
        Screens.click(kalma, 7);
        assertFalse(kalma.kalmaPlayer.isPlaying());
        // While paused, moving the clock by a whole word's delay must not move the highlight off
        // word 2.
        Screens.advance(kalma.wordDelays[2]);
        assertEquals(kalma.arabicWords[2], Screens.red(kalma.arabicKalmaText.getText()));
        Screens.click(kalma, 7);
        playTo(kalma, kalma.wordDelays[3]);
        assertEquals(kalma.arabicWords[3], Screens.red(kalma.arabicKalmaText.getText()));
        // Stop rewinds the clip to zero, removes the red span and disables itself. Leaving the
        // full view with tag 3 then hides both the text and the stop button.
        Screens.click(kalma, 8);
        Screens.advance(0);
        assertFalse(kalma.kalmaPlayer.isPlaying());
        assertEquals(0, kalma.kalmaPlayer.getCurrentPosition());
        assertNull(Screens.red(kalma.arabicKalmaText.getText()));
        assertFalse(kalma.stopButton.isEnabled());
        Screens.click(kalma, 3);
        assertEquals(View.VISIBLE, kalma.wordLayout.getVisibility());
        assertEquals(View.GONE, kalma.scrollView.getVisibility());
        assertEquals(View.GONE, kalma.stopButton.getVisibility());
    }

    @Test
    public void theWordViewPausesTheHighlightingAndANewKalmaHighlightsFromItsFirstWord() {
        DetailActivity kalma = Screens.kalma(2);
        Screens.click(kalma, 4);
        Screens.click(kalma, 7);
        playTo(kalma, kalma.wordDelays[3]);
        Screens.click(kalma, 3);
        Screens.advance(0);
        // An idle looper shows that leaving the full view removed the self-reposting highlight
        // task; otherwise it would keep queuing.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        Screens.click(kalma, 2);
        Screens.click(kalma, 4);
        // After moving to the next kalma, playback must highlight from that kalma's first word
        // rather than resume the old index.
        Screens.click(kalma, 7);
        Screens.advance(0);
        assertEquals(kalma.arabicWords[0], Screens.red(kalma.arabicKalmaText.getText()));
    }

    @Test
    public void fullModesBottomBarLeavesSettingsItsWholeWidth() {
        DetailActivity kalma = Screens.kalma(2);
        Screens.click(kalma, 4);
        // A full idle lets layout run, so the settings view has real widths to compare with its
        // minimum.
        shadowOf(Looper.getMainLooper()).idle();
        TextView settings = (TextView) kalma.getWindow().getDecorView().findViewWithTag("9");
        assertTrue(settings.getWidth() >= settings.getMinWidth());
    }

    @Test
    public void theAutoButtonsChoiceLasts() {
        DetailActivity kalma = Screens.kalma(1);
        // Turning autoplay off is saved in the preference store, so a newly opened screen shows
        // the unchecked icon. Moving to the next word there only prepares the word clip instead of
        // starting it.
        Screens.click(kalma, 10);
        assertEquals(R.drawable.btn_auto_uncheck, Screens.image(kalma.autoImage));
        assertFalse(new PreferenceStore(RuntimeEnvironment.getApplication()).getToggleSettings().get("autoplay"));
        DetailActivity again = Screens.kalma(1);
        assertEquals(R.drawable.btn_auto_uncheck, Screens.image(again.autoImage));
        Screens.click(again, 6);
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(again.wordPlayer).getState());
    }

    /**
     * At 360 by 640 dp and xxhdpi's threefold density, the screen measures 1080 by 1920 pixels.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aKalmaOpensOnA1080By1920Screen() {
        DetailActivity kalma = Screens.kalma(3);
        assertEquals("Third Kalma", text(kalma, R.id.tv_header));
        assertEquals(kalma.arabicWords[0], text(kalma, R.id.tv_arabic_word));
    }
}
