/*
 * SplashActivity posts this on a delay. When run, it opens IndexActivity and finishes the splash,
 * so back does not return to it.
 */
package com.LorneTro.kidskalmaseries;

import android.content.Intent;

class IndexLaunchRunnable implements Runnable {
    final SplashActivity activity;

    IndexLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent i = new Intent(this.activity, IndexActivity.class);
        this.activity.startActivity(i);
        this.activity.finish();
    }
}
