/*
 * Holds app-wide display state as public mutable fields on the Application object, which
 * activities reach by casting getApplication() or getApplicationContext(). It keeps typefaces,
 * screen-size flags, text sizes and colors, fixed font size tables, and word-list position
 * counters. The typeface fields stay null until loadTypefaces is called with a context whose
 * assets hold the font files.
 */
package com.LorneTro.kidskalmaseries;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class GlobalClass extends Application {

	public Typeface arabicTypeface;
	public Typeface translationTypeface;
	public Typeface hindiTypeface;
	public Typeface urduTypeface;
	public Typeface currentTypeface;

	/**
	 * IndexActivity reads isSmallScreen to pick its compact layout; both flags start false.
	 */
	public boolean isSmallScreen = false;
	public boolean isLargeScreen = false;

	public int arabicTextSize;
	public int translationTextSize;

	public int wordListTextSize;
	public String sizeName = "small";
	public String wordListTextColor;

	/**
	 * Hex color strings, three choices per array.
	 */
	public final String[] textColors = { "#FFFFFF", "#9BD4D6", "#E8DFBD" };
	public final String[] backgroundColors = { "#045166", "#363954", "#155959" };

	/**
	 * Every font size table has six entries, so an index into them must stay
	 * within 0–5.
	 */
	public final int fontSizesNormal[] = { 28, 30, 33, 36, 38, 40 };
	public final int fontSizesLarge[] = { 34, 36, 38, 40, 42, 44 };
	public final int fontSizesSmall[] = { 18, 19, 21, 22, 24, 26 };

	public final int[] mediumFontSizesNormal = { 44, 48, 53, 55, 57, 60 };
	public final int[] mediumFontSizesLarge = { 58, 61, 64, 67, 70, 73 };

	public final int[] mediumFontSizesSmall = { 27, 29, 31, 33, 35, 40 };
	public final int[] largeFontSizesNormal = { 44, 50, 56, 58, 64, 68 };

	public final int[] largeFontSizesLarge = { 60, 64, 68, 72, 76, 80 };
	public final int[] largeFontSizesSmall = { 22, 26, 32, 36, 40, 44 };

	public int currentWordIndex = 0;
	public int wordsPerLine = 0;
	public int wordListPaddingTop = 40;
	public int lastIndex = 0;

	public void loadTypefaces(Context context) {
		// Arabic and translation fields load the same font file into separate Typeface objects.
		arabicTypeface=Typeface.createFromAsset(context.getAssets(), "trado.ttf");
		translationTypeface=Typeface.createFromAsset(context.getAssets(), "trado.ttf");
		hindiTypeface=Typeface.createFromAsset(context.getAssets(), "AnjaliOldLipi.ttf");
		urduTypeface=Typeface.createFromAsset(context.getAssets(), "noorehira.ttf");
	}
}
