/*
 * Home screen that shows six kalma entries and routes each tapped view by its numeric tag.
 * onButtonClick parses the tag: 1–6 open DetailActivity with that number as the INDEX extra, 7–10
 * open the about screen, a store page, a share chooser or the tutorial, and anything else does
 * nothing. onCreate picks a layout from the shared GlobalClass flag, binds the views, applies one
 * asset font to the six labels, and starts the tutorial once on first launch using a
 * PreferenceStore flag.
 */
package com.LorneTro.kidskalmaseries;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import kalma.common.prefs.PreferenceStore;

public class IndexActivity extends Activity {
	Context context = this;
	TextView[] kalmaViews = new TextView[6];
	ImageView[] lockImages = new ImageView[5];
	GlobalClass gc;
	PreferenceStore sp;
	ImageView adImage;

	// Main button onClick Event
	public void onButtonClick(View v) {

		// Built up front but started only for tags 1–6; other cases launch their own intent and
		// return.
		Intent startNextActivity = new Intent(this, DetailActivity.class);
		// A tag that is not an integer string makes parseInt throw NumberFormatException; a null
		// tag fails on toString.
		Integer page = Integer.parseInt(v.getTag().toString());
		if (page == null)
			return;
		// For example tag "3" sets INDEX 3 and breaks to the startActivity call below, while tag
		// "0" or "11" reaches default and starts nothing.
		switch (page) {
		case 1:
			startNextActivity.putExtra("INDEX", 1);
			break;
		case 2:
			startNextActivity.putExtra("INDEX", 2);
			break;
		case 3:
			startNextActivity.putExtra("INDEX", 3);
			break;
		case 4:
			startNextActivity.putExtra("INDEX", 4);
			break;
		case 5:
			startNextActivity.putExtra("INDEX", 5);
			break;
		case 6:
			startNextActivity.putExtra("INDEX", 6);
			break;
		case 7:
			startActivity( new Intent(this, AboutActivity.class));
			return;
		case 8:
			String url = "https://play.google.com/store/apps/developer?id=Example+Developer";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			return;
		case 9:
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Kids Kalma Series");
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					"I just found this perfect Islamic App for kids learning \"Kids Kalma Series\" on Play store - Download Free Now\nhttps://play.google.com/store/apps/details?id=com.example.kidskalmaseries");
			Intent choose_intent = Intent.createChooser(shareIntent,
					"Share via");
			startActivity(choose_intent);
			return;
		case 10:
			Intent startTutorial = new Intent(this, TutorialViewPager.class);
			startActivity(startTutorial);
			return;
		default:
			return;
		}
		startActivity(startNextActivity);

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must run before setContentView, or Android throws when the window
		// feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if (((GlobalClass) getApplication()).isSmallScreen)
			setContentView(R.layout.activity_index_s3);
		else
			setContentView(R.layout.activity_index);

		gc = ((GlobalClass) getApplicationContext());

		sp = new PreferenceStore(this);

		adImage = (ImageView) findViewById(R.id.adimg);

		kalmaViews[0] = (TextView) findViewById(R.id.tv_kalma_1);
		kalmaViews[1] = (TextView) findViewById(R.id.tv_kalma_2);
		kalmaViews[2] = (TextView) findViewById(R.id.tv_kalma_3);
		kalmaViews[3] = (TextView) findViewById(R.id.tv_kalma_4);
		kalmaViews[4] = (TextView) findViewById(R.id.tv_kalma_5);
		kalmaViews[5] = (TextView) findViewById(R.id.tv_kalma_6);
		lockImages[0] = (ImageView) findViewById(R.id.btn_lock_1);
		lockImages[1] = (ImageView) findViewById(R.id.btn_lock_2);
		lockImages[2] = (ImageView) findViewById(R.id.btn_lock_3);
		lockImages[3] = (ImageView) findViewById(R.id.btn_lock_4);
		lockImages[4] = (ImageView) findViewById(R.id.btn_lock_5);

		Typeface customFont = Typeface.createFromAsset(getAssets(),
				"cheri.ttf");

		// The bound of 6 matches kalmaViews; a layout missing any of these ids leaves a null entry
		// and this loop throws.
		for (int i = 0; i < 6; i++) {
			kalmaViews[i].setTypeface(customFont);
		}
		// The flag is saved right after launching, so the tutorial shows once even if the user
		// leaves it early.
		if (!sp.isTutorialShown()) {
			Intent startTutorial = new Intent(this, TutorialViewPager.class);
			startActivity(startTutorial);
			sp.setTutorialShown(true);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
