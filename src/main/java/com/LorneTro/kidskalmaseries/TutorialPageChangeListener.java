package com.LorneTro.kidskalmaseries;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Mirrors TutorialViewPager.updateNavigation for swipes. Page 4 is the last page.
 */
class TutorialPageChangeListener implements ViewPager.OnPageChangeListener {
    final TutorialViewPager pager;

    TutorialPageChangeListener(TutorialViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps TutorialViewPager.currentPage on the selected page, so Next and Prev set the buttons
     * for the page they move to after a swipe.
     */
    @Override
    public void onPageSelected(int position) {
        this.pager.currentPage = position;
        if (position == 4) {
            this.pager.skipButton.setText("Finish");
            this.pager.prevButton.setVisibility(View.VISIBLE);
            this.pager.nextButton.setVisibility(View.GONE);
        } else if (position == 0) {
            this.pager.prevButton.setVisibility(View.GONE);
        } else {
            this.pager.prevButton.setVisibility(View.VISIBLE);
            this.pager.nextButton.setVisibility(View.VISIBLE);
            this.pager.skipButton.setText("Skip");
        }
    }
}
