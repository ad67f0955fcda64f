package com.LorneTro.kidskalmaseries;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

/** Test helpers: the app's screens reached as a user reaches them, and its clips made playable. */
final class Screens {

    /** Gives Robolectric's MediaPlayer the real length of each clip in res/raw, from its WAV header. */
    static void registerClips() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (Field field : R.raw.class.getFields()) {
            int id = field.getInt(null);
            byte[] header = new byte[44];
            try (InputStream in = app.getResources().openRawResource(id)) {
                new DataInputStream(in).readFully(header);
            }
            ByteBuffer wav = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            int millis = (int) (wav.getInt(40) * 1000L / wav.getInt(28));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(millis, 0));
        }
    }

    static IndexActivity home() {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /** Clicks the view with that tag, as the layout's onClick does. */
    static void click(Activity activity, int tag) {
        activity.getWindow().getDecorView().findViewWithTag(String.valueOf(tag)).performClick();
    }

    /** Clicks the view that shows that word. */
    static void press(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The screen that the last click asked for, started as Android would start it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static DetailActivity kalma(int index) {
        IndexActivity home = home();
        click(home, index);
        return next(home, DetailActivity.class);
    }

    /** The drawable that an image view shows. */
    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The text in red, or null. */
    static String red(CharSequence text) {
        if (!(text instanceof Spanned)) return null;
        Spanned spanned = (Spanned) text;
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        return spans.length == 0 ? null : spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString();
    }

    /** Moves the clock on and runs a few queued tasks (a self-reposting task never lets the looper idle). */
    static void advance(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).runOneTask();
    }
}
