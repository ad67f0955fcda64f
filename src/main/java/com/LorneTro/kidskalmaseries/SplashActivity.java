/*
 * Splash screen that picks one of two layouts from the display's pixel size, animates two clouds
 * and adds an ad banner. It stores a size name taken from the chosen layout's txt_link text in
 * GlobalClass and through PreferenceStore.saveSizeName. Six seconds after creation,
 * IndexLaunchRunnable, posted on the activity's handler, opens IndexActivity and finishes this
 * screen.
 */
package com.LorneTro.kidskalmaseries;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kalma.common.ads.AdBannerView;
import kalma.common.prefs.PreferenceStore;

@SuppressLint({"HandlerLeak"})
public class SplashActivity extends Activity {
    ImageView cloudOne;
    ImageView cloudTwo;
    RelativeLayout mainLayout;
    AdBannerView adBanner;
    private Handler handler;
    Context context = this;
    boolean adPaused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // && binds tighter than ||, so three cases match: exactly 720x1280, exactly 540x960, or a
        // width of at least 1080 with a height of at most 1920. For example, 1080x1920 matches,
        // while 1440x2560 does not because its height is above 1920.
        if (width == 720 && height == 1280 || width >= 1080 && height <= 1920 || width == 540 && height == 960) {
            ((GlobalClass) getApplication()).isSmallScreen = true;
            setContentView(R.layout.activity_splash_s3);
        } else {
            ((GlobalClass) getApplication()).isSmallScreen = false;
            setContentView(R.layout.activity_splash);
        }
        // Created on the main thread, so the posted launch later runs there.
        this.handler = new Handler();


        this.cloudOne = (ImageView) findViewById(R.id.cloud_1);
        this.cloudTwo = (ImageView) findViewById(R.id.cloud_2);
        // Each cloud drifts between -10% and +10% of the parent width. The two clouds move in
        // opposite directions, 6 s per sweep, repeating forever in REVERSE mode.
        TranslateAnimation a1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -0.1f,
                Animation.RELATIVE_TO_PARENT, 0.1f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        a1.setDuration(6000L);
        a1.setRepeatCount(Animation.INFINITE);
        a1.setRepeatMode(Animation.REVERSE);
        a1.setInterpolator(new LinearInterpolator());
        this.cloudOne.setAnimation(a1);
        TranslateAnimation a2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.1f,
                Animation.RELATIVE_TO_PARENT, -0.1f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        a2.setDuration(6000L);
        a2.setRepeatCount(Animation.INFINITE);
        a2.setRepeatMode(Animation.REVERSE);
        a2.setInterpolator(new LinearInterpolator());
        this.cloudTwo.setAnimation(a2);
        this.mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        this.adBanner = new AdBannerView(this);
        this.mainLayout.addView(adBanner);
        // Read after setContentView, so the size name is whatever text the chosen layout puts in
        // txt_link.
        String sizeName = ((TextView) findViewById(R.id.txt_link)).getText().toString();
        ((GlobalClass) getApplicationContext()).sizeName = sizeName;
        PreferenceStore settingsStore = new PreferenceStore(this);
        settingsStore.saveSizeName(sizeName);
        // After 6000 ms the runnable starts IndexActivity and finishes this activity.
        handler.postDelayed(new IndexLaunchRunnable(this), 6000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner pauses and resumes with the activity unless adPaused is true; onResume then
        // clears the flag so the next pause goes through.
        if (adPaused != true) {
            adBanner.pauseAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adPaused != true) {
            adBanner.resumeAd();
        }
        adPaused = false;
    }

    // Empty, so the back key does nothing while the splash is showing.
    @Override
    public void onBackPressed() {
    }
}
