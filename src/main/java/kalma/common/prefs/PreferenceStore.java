/*
 * Reads and writes the app's settings under fixed string keys in one private SharedPreferences
 * file. Each getter builds a new map from the stored values and supplies a default for any key
 * that has never been saved. Each setter commits through its own editor, while saveSettings writes
 * nine values together. A value saved under one key is only seen by a getter that reads the same
 * key string.
 */
package kalma.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The app's settings, kept in its SharedPreferences so that they outlast the activity and the
 * process.
 */
public class PreferenceStore {
    /**
     * Renaming this file makes every getter fall back to its defaults, since values already saved
     * stay in the old file.
     */
    private static final String PREFS_NAME = "kalma_settings";
    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveSizeName(String sizeName) {
        // apply() returns at once and writes to disk in the background, but the next read on this
        // object already sees the new value.
        this.prefs.edit().putString("sizeName", sizeName).apply();
    }

    public String getSizeName() {
        return this.prefs.getString("sizeName", "small");
    }

    public HashMap<String, Boolean> getToggleSettings() {
        HashMap<String, Boolean> toggles = new HashMap<String, Boolean>();
        // On a fresh install all three toggles read as true, because nothing has been stored for
        // them yet.
        toggles.put("translation", this.prefs.getBoolean("translation", true));
        toggles.put("transliteration", this.prefs.getBoolean("transliteration", true));
        toggles.put("autoplay", this.prefs.getBoolean("autoplay", true));
        return toggles;
    }

    public HashMap<String, String> getColorSettings() {
        HashMap<String, String> colors = new HashMap<String, String>();
        colors.put("fontColor", this.prefs.getString("fontColor", ""));
        colors.put("backgrndColor", this.prefs.getString("backgrndColor", ""));
        return colors;
    }

    /**
     * fontIndex -1 means that no index has been stored yet.
     */
    public HashMap<String, Integer> getFontSettings() {
        HashMap<String, Integer> fonts = new HashMap<String, Integer>();
        fonts.put("fontIndex", this.prefs.getInt("fontIndex", -1));
        fonts.put("fontArabic", this.prefs.getInt("fontArabic", 0));
        fonts.put("fontEnglish", this.prefs.getInt("fontEnglish", 0));
        fonts.put("faceArabic", this.prefs.getInt("faceArabic", 1));
        return fonts;
    }

    public void saveSettings(int fontIndex, int fontArabic, int fontEnglish, String fontColor, String backgrndColor,
            boolean translation, boolean transliteration, boolean autoplay, int faceArabic) {
        // All nine values are committed by one apply(). Each key string must match its getter
        // exactly, spelling included, as with backgrndColor.
        this.prefs.edit()
                .putInt("fontIndex", fontIndex)
                .putInt("fontArabic", fontArabic)
                .putInt("fontEnglish", fontEnglish)
                .putString("fontColor", fontColor)
                .putString("backgrndColor", backgrndColor)
                .putBoolean("translation", translation)
                .putBoolean("transliteration", transliteration)
                .putBoolean("autoplay", autoplay)
                .putInt("faceArabic", faceArabic)
                .apply();
    }

    public void setAutoPlay(boolean autoplay) {
        this.prefs.edit().putBoolean("autoplay", autoplay).apply();
    }

    public boolean isTutorialShown() {
        // Reads false until setTutorialShown(true) has been called.
        return this.prefs.getBoolean("tutorialShown", false);
    }

    public void setTutorialShown(boolean shown) {
        this.prefs.edit().putBoolean("tutorialShown", shown).apply();
    }
}
