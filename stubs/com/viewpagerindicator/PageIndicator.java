package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the ViewPagerIndicator library's PageIndicator, which is served only for the old
 * support-library ViewPager: an indicator bound to an androidx ViewPager.
 */
public interface PageIndicator {
    void setViewPager(ViewPager view);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
