/*
 * Lets the user choose text size, text and background colour, Arabic typeface and three toggles,
 * previewing each choice on a sample Arabic and translation text. onCreate binds the views and
 * loads typefaces into GlobalClass. loadSettings then reads the PreferenceStore, picks size tables
 * for the stored size name and applies everything to the preview. Tag buttons, the seek bar and
 * reset change only fields and the preview, and only loadSettings writes sizes, typeface and
 * padding into GlobalClass. Nothing reaches the store until onSaveButtonClick or
 * onResetButtonClick calls saveSettings.
 */
package com.LorneTro.kidskalmaseries;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import kalma.common.prefs.PreferenceStore;

import java.util.HashMap;

public class SettingsActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
    int arabicSizeOne;
    int arabicSizeThree;
    int arabicSizeTwo;
    /**
     * Colour string given to Color.parseColor for textLayout's background. An empty value from the
     * store is replaced by backgroundColors[0].
     */
    String backgroundColor;
    ImageView transliterationCheck;
    ImageView translationCheck;
    PreferenceStore settingsStore;
    TextView translationText;
    TextView arabicText;
    LinearLayout textLayout;
    ImageView adImage;
    GlobalClass app;
    SeekBar seekBar;
    String fontColor;
    ImageView autoplayCheck;
    /**
     * Index into currentSizes and englishSizes, kept equal to the seek bar progress by
     * loadSettings and onProgressChanged. It stays -1 until loadSettings runs, and -1 from the
     * store means no index was saved.
     */
    int fontIndex = -1;
    int arabicSize;
    int translationSize;
    /**
     * Arabic face 1, 2 or 3. It decides between plainSizes and paddedSizes and which GlobalClass
     * typeface the preview uses.
     */
    int fontFace = 1;
    Context context = this;
    boolean translationOn = true;
    boolean transliterationOn = true;
    boolean autoplayOn = true;
    int englishSizeOne;
    int englishSizeTwo;
    int englishSizeThree;
    /**
     * Top padding in pixels applied only for face 2, set by size name: small 40, medium 50, large
     * 30.
     */
    int paddingTop = 15;
    /**
     * Table the Arabic size is read from; it points at plainSizes for face 1 and paddedSizes for
     * faces 2 and 3.
     */
    int[] currentSizes = new int[0];
    /**
     * Each of these tables is empty until loadSettings picks the GlobalClass tables for the size
     * name. paddedSizes takes the Normal table, plainSizes the Large table, and englishSizes the
     * Small table used by the translation text under every face.
     */
    int[] paddedSizes = new int[0];
    int[] plainSizes = new int[0];
    int[] englishSizes = new int[0];

    /**
     * Must run after onCreate has bound the views, because it writes to them.
     */
    public void loadSettings() {
        String sizeName = this.settingsStore.getSizeName();
        HashMap<String, Boolean> switchSettings = this.settingsStore.getToggleSettings();
        HashMap<String, String> colorSettings = this.settingsStore.getColorSettings();
        HashMap<String, Integer> fontSettings = this.settingsStore.getFontSettings();
        // The booleans and ints are unboxed straight from the maps, so a key missing from a map
        // throws NullPointerException here.
        this.translationOn = switchSettings.get("translation").booleanValue();
        this.transliterationOn = switchSettings.get("transliteration").booleanValue();
        this.autoplayOn = switchSettings.get("autoplay").booleanValue();
        this.fontColor = colorSettings.get("fontColor");
        this.backgroundColor = colorSettings.get("backgrndColor");
        this.fontIndex = fontSettings.get("fontIndex").intValue();
        this.arabicSize = fontSettings.get("fontArabic").intValue();
        this.translationSize = fontSettings.get("fontEnglish").intValue();
        this.fontFace = fontSettings.get("faceArabic").intValue();
        // The size name chooses all three tables and paddingTop together. Any name other than
        // small, medium or large leaves the tables empty and paddingTop at 15.
        if (sizeName.equals("small")) {
            this.paddingTop = 40;
            this.paddedSizes = ((GlobalClass) getApplication()).fontSizesNormal;
            this.plainSizes = ((GlobalClass) getApplication()).fontSizesLarge;
            this.englishSizes = ((GlobalClass) getApplication()).fontSizesSmall;
        } else if (sizeName.equals("medium")) {
            this.paddingTop = 50;
            this.paddedSizes = ((GlobalClass) getApplication()).mediumFontSizesNormal;
            this.plainSizes = ((GlobalClass) getApplication()).mediumFontSizesLarge;
            this.englishSizes = ((GlobalClass) getApplication()).mediumFontSizesSmall;
        } else if (sizeName.equals("large")) {
            this.paddingTop = 30;
            this.paddedSizes = ((GlobalClass) getApplication()).largeFontSizesNormal;
            this.plainSizes = ((GlobalClass) getApplication()).largeFontSizesLarge;
            this.englishSizes = ((GlobalClass) getApplication()).largeFontSizesSmall;
        }
        // Face 1 uses plainSizes, and faces 2 and 3 use paddedSizes. Only face 2 gets top padding,
        // and that padding is copied into wordListPaddingTop; the other faces store 0 there.
        if (this.fontFace == 1) {
            // A face value other than 1, 2 or 3 matches no branch, leaving currentSizes as the
            // empty array it starts as.
            this.currentSizes = this.plainSizes;
            this.arabicText.setPadding(0, 0, 0, 0);
            this.arabicText.setTypeface(((GlobalClass) getApplication()).translationTypeface);
            ((GlobalClass) getApplication()).wordListPaddingTop = 0;
            ((GlobalClass) getApplication()).arabicTypeface = ((GlobalClass) getApplication()).translationTypeface;
        } else if (this.fontFace == 2) {
            this.currentSizes = this.paddedSizes;
            this.arabicText.setPadding(0, this.paddingTop, 0, 0);
            this.arabicText.setTypeface(((GlobalClass) getApplication()).hindiTypeface);
            ((GlobalClass) getApplication()).wordListPaddingTop = this.paddingTop;
            ((GlobalClass) getApplication()).arabicTypeface = ((GlobalClass) getApplication()).hindiTypeface;
        } else if (this.fontFace == 3) {
            this.currentSizes = this.paddedSizes;
            this.arabicText.setPadding(0, 0, 0, 0);
            this.arabicText.setTypeface(((GlobalClass) getApplication()).urduTypeface);
            ((GlobalClass) getApplication()).wordListPaddingTop = 0;
            ((GlobalClass) getApplication()).arabicTypeface = ((GlobalClass) getApplication()).urduTypeface;
        }
        // -1 means no index has been stored yet, so the middle position 2 is used. GlobalClass
        // arabicTextSize and translationTextSize receive the resolved sizes.
        if (this.fontIndex == -1) {
            this.arabicSize = this.arabicSizeTwo;
            this.translationSize = this.englishSizeTwo;
            this.fontIndex = 2;
            // For example, with face 1 and the small size name, arabicSize becomes
            // fontSizesLarge[2] and translationSize becomes fontSizesSmall[2].
            this.arabicSize = this.currentSizes[this.fontIndex];
            this.translationSize = this.englishSizes[this.fontIndex];
            ((GlobalClass) getApplication()).arabicTextSize = this.currentSizes[this.fontIndex];
            ((GlobalClass) getApplication()).translationTextSize = this.englishSizes[this.fontIndex];
            this.arabicSize = this.currentSizes[this.fontIndex];
            this.translationSize = this.englishSizes[this.fontIndex];
        } else {
            // A stored index is used unchanged, so it must be a valid position in both
            // currentSizes and englishSizes.
            this.arabicSize = this.currentSizes[this.fontIndex];
            this.translationSize = this.englishSizes[this.fontIndex];
            ((GlobalClass) getApplication()).arabicTextSize = this.currentSizes[this.fontIndex];
            ((GlobalClass) getApplication()).translationTextSize = this.englishSizes[this.fontIndex];
        }
        // TextView.setTextSize with a single float takes the value in sp.
        this.arabicText.setTextSize(this.arabicSize);
        this.translationText.setTextSize(this.translationSize);
        // When this changes the progress, onProgressChanged runs and sets the same sizes again
        // from the same index.
        this.seekBar.setProgress(this.fontIndex);
        // An empty stored colour falls back to entry 0. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (this.fontColor.equals("")) {
            this.fontColor = ((GlobalClass) getApplication()).textColors[0];
        }
        this.arabicText.setTextColor(Color.parseColor(this.fontColor));
        this.translationText.setTextColor(Color.parseColor(this.fontColor));
        if (this.backgroundColor.equals("")) {
            this.backgroundColor = ((GlobalClass) getApplication()).backgroundColors[0];
        }
        this.textLayout.setBackgroundColor(Color.parseColor(this.backgroundColor));
        // Each toggle here only swaps the check or uncheck drawable; the flags stay in the fields
        // until a save.
        if (this.translationOn) {
            this.translationCheck.setImageResource(R.drawable.check);
        } else {
            this.translationCheck.setImageResource(R.drawable.uncheck);
        }
        if (this.transliterationOn) {
            this.transliterationCheck.setImageResource(R.drawable.check);
        } else {
            this.transliterationCheck.setImageResource(R.drawable.uncheck);
        }
        if (this.autoplayOn) {
            this.autoplayCheck.setImageResource(R.drawable.check);
        } else {
            this.autoplayCheck.setImageResource(R.drawable.uncheck);
        }
    }

    // The view's tag selects a text size, colour, toggle or Arabic typeface
    public void onButtonClick(View v) {
        // The tag must be a decimal string: parseInt throws NumberFormatException otherwise, and a
        // view with no tag throws NullPointerException.
        Integer tag = Integer.parseInt(v.getTag().toString());
        if (tag == null) {
            return;
        }
        switch (tag.intValue()) {
            // Tags 1 to 3 take sizes at fixed index 1, 2 or 3 and break out to the two setTextSize
            // calls after the switch; every other case returns before those calls.
            case 1:
                this.arabicSize = this.currentSizes[1];
                this.translationSize = this.englishSizes[1];
                break;
            case 2:
                this.arabicSize = this.currentSizes[2];
                this.translationSize = this.englishSizes[2];
                break;
            case 3:
                this.arabicSize = this.currentSizes[3];
                this.translationSize = this.englishSizes[3];
                break;
            // Tags 4 to 6 apply textColors entries 0 to 2 to both preview texts, and tags 7 to 9
            // apply backgroundColors entries 0 to 2 to textLayout.
            case 4:
                this.fontColor = ((GlobalClass) getApplication()).textColors[0];
                this.arabicText.setTextColor(Color.parseColor(this.fontColor));
                this.translationText.setTextColor(Color.parseColor(this.fontColor));
                return;
            case 5:
                this.fontColor = ((GlobalClass) getApplication()).textColors[1];
                this.arabicText.setTextColor(Color.parseColor(this.fontColor));
                this.translationText.setTextColor(Color.parseColor(this.fontColor));
                return;
            case 6:
                this.fontColor = ((GlobalClass) getApplication()).textColors[2];
                this.arabicText.setTextColor(Color.parseColor(this.fontColor));
                this.translationText.setTextColor(Color.parseColor(this.fontColor));
                return;
            case 7:
                this.backgroundColor = ((GlobalClass) getApplication()).backgroundColors[0];
                this.textLayout.setBackgroundColor(Color.parseColor(this.backgroundColor));
                return;
            case 8:
                this.backgroundColor = ((GlobalClass) getApplication()).backgroundColors[1];
                this.textLayout.setBackgroundColor(Color.parseColor(this.backgroundColor));
                return;
            case 9:
                this.backgroundColor = ((GlobalClass) getApplication()).backgroundColors[2];
                this.textLayout.setBackgroundColor(Color.parseColor(this.backgroundColor));
                return;
            // Tags 10, 11 and 14 flip one toggle and its check image; 12, 13 and any other
            // unlisted value fall to default and do nothing.
            case 10:
                if (this.translationOn) {
                    this.translationOn = false;
                    this.translationCheck.setImageResource(R.drawable.uncheck);
                    return;
                } else {
                    this.translationOn = true;
                    this.translationCheck.setImageResource(R.drawable.check);
                    return;
                }
            case 11:
                if (this.transliterationOn) {
                    this.transliterationOn = false;
                    this.transliterationCheck.setImageResource(R.drawable.uncheck);
                    return;
                } else {
                    this.transliterationOn = true;
                    this.transliterationCheck.setImageResource(R.drawable.check);
                    return;
                }
            case 14:
                if (this.autoplayOn) {
                    this.autoplayOn = false;
                    this.autoplayCheck.setImageResource(R.drawable.uncheck);
                    return;
                } else {
                    this.autoplayOn = true;
                    this.autoplayCheck.setImageResource(R.drawable.check);
                    return;
                }
            case 15:
                // Tags 15 to 17 switch face and re-read only the Arabic size at the current
                // fontIndex from the matching table. For example, with the medium size name and
                // fontIndex 2, tag 16 sets arabicSize to mediumFontSizesNormal[2] with top padding
                // 50.
                this.fontFace = 1;
                this.currentSizes = this.plainSizes;
                this.arabicSize = this.currentSizes[this.fontIndex];
                this.arabicText.setTextSize(this.arabicSize);
                this.arabicText.setPadding(0, 0, 0, 0);
                this.arabicText.setTypeface(((GlobalClass) getApplication()).translationTypeface);
                return;
            case 16:
                this.fontFace = 2;
                this.currentSizes = this.paddedSizes;
                this.arabicSize = this.currentSizes[this.fontIndex];
                this.arabicText.setTextSize(this.arabicSize);
                this.arabicText.setPadding(0, this.paddingTop, 0, 0);
                this.arabicText.setTypeface(((GlobalClass) getApplication()).hindiTypeface);
                return;
            case 17:
                this.fontFace = 3;
                this.currentSizes = this.paddedSizes;
                this.arabicSize = this.currentSizes[this.fontIndex];
                this.arabicText.setTextSize(this.arabicSize);
                this.arabicText.setPadding(0, 0, 0, 0);
                this.arabicText.setTypeface(((GlobalClass) getApplication()).urduTypeface);
                return;
            default:
                return;
        }
        this.arabicText.setTextSize(this.arabicSize);
        this.translationText.setTextSize(this.translationSize);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request must come before setContentView, or the platform throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_settings);
        // All preview views and the store must be ready before loadSettings, which reads the store
        // and writes to these views.
        this.app = (GlobalClass) getApplicationContext();
        this.settingsStore = new PreferenceStore(this);
        this.seekBar = (SeekBar) findViewById(R.id.seek_bar);
        // The listener is attached before loadSettings calls setProgress, so that call can also
        // run onProgressChanged.
        this.seekBar.setOnSeekBarChangeListener(this);
        this.arabicText = (TextView) findViewById(R.id.txt_arabic);
        this.translationText = (TextView) findViewById(R.id.txt_trans);
        this.textLayout = (LinearLayout) findViewById(R.id.txt_layout);
        this.translationCheck = (ImageView) findViewById(R.id.img_translation);
        this.transliterationCheck = (ImageView) findViewById(R.id.img_transliteration);
        this.autoplayCheck = (ImageView) findViewById(R.id.img_auto);
        this.adImage = (ImageView) findViewById(R.id.adimg);
        ((GlobalClass) getApplication()).loadTypefaces(getApplicationContext());
        loadSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for setProgress from loadSettings and onResetButtonClick, with
        // fromUser ignored. progress indexes both tables directly, so the seek bar's maximum must
        // not pass their last index.
        this.fontIndex = progress;
        this.arabicSize = this.currentSizes[this.fontIndex];
        this.translationSize = this.englishSizes[this.fontIndex];
        this.arabicText.setTextSize(this.arabicSize);
        this.translationText.setTextSize(this.translationSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Restores defaults: index 2, face 1, colour entry 0 for both, and all toggles on. It then
     * saves immediately and closes. arabicSize is read from face 1's table.
     */
    public void onResetButtonClick(View view) {
        this.fontIndex = 2;
        this.fontFace = 1;
        this.currentSizes = this.plainSizes;
        this.arabicSize = this.currentSizes[this.fontIndex];
        this.translationSize = this.englishSizes[this.fontIndex];
        this.fontColor = ((GlobalClass) getApplication()).textColors[0];
        this.backgroundColor = ((GlobalClass) getApplication()).backgroundColors[0];
        this.translationOn = true;
        this.transliterationOn = true;
        this.autoplayOn = true;
        this.arabicText.setTextSize(this.arabicSize);
        this.translationText.setTextSize(this.translationSize);
        this.arabicText.setTextColor(Color.parseColor(this.fontColor));
        this.translationText.setTextColor(Color.parseColor(this.fontColor));
        this.textLayout.setBackgroundColor(Color.parseColor(this.backgroundColor));
        this.translationCheck.setImageResource(R.drawable.check);
        this.transliterationCheck.setImageResource(R.drawable.check);
        this.seekBar.setProgress(this.fontIndex);
        // Only the reset values are saved, so any change made on this screen and not yet saved is
        // dropped.
        this.settingsStore.saveSettings(this.fontIndex, this.arabicSize, this.translationSize, this.fontColor, this.backgroundColor, this.translationOn, this.transliterationOn, this.autoplayOn, this.fontFace);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onSaveButtonClick(View view) {
        // Writes the current fields in the same argument order as onResetButtonClick, then closes
        // the screen.
        this.settingsStore.saveSettings(this.fontIndex, this.arabicSize, this.translationSize, this.fontColor, this.backgroundColor, this.translationOn, this.transliterationOn, this.autoplayOn, this.fontFace);
        finish();
    }
}
