/*
 * Advances DetailActivity's highlight, then reposts itself on that activity's handler with zero
 * delay, so each run schedules the next.
 */
package com.LorneTro.kidskalmaseries;

class PeriodicRefresher implements Runnable {
    final DetailActivity activity;

    PeriodicRefresher(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.advanceHighlight();
        this.activity.handler.postDelayed(this, 0L);
    }
}
