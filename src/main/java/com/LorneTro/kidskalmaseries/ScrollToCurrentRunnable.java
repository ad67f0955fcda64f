/*
 * Scrolls DetailActivity's scrollView to x 0 and to a y equal to arabicKalmaText's top edge within
 * its parent, so it can be posted as a Runnable.
 */
package com.LorneTro.kidskalmaseries;

class ScrollToCurrentRunnable implements Runnable {
    final DetailActivity activity;

    ScrollToCurrentRunnable(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.scrollView.scrollTo(0, this.activity.arabicKalmaText.getTop());
    }
}
