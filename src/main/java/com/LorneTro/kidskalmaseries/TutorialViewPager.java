/*
 * Hosts a tutorial in a ViewPager with Next, Prev and Skip buttons and a circle indicator. On a
 * click, the currentPage counter moves first and then updateNavigation sets the buttons for that
 * counter and returns the pager's target item. Swipes go through TutorialPageChangeListener, which
 * sets currentPage and the buttons itself. Skip just closes the activity.
 */
package com.LorneTro.kidskalmaseries;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import kalma.common.tutorial.TutorialPagerAdapter;

public class TutorialViewPager extends FragmentActivity {
    ViewPager pager;
    TutorialPagerAdapter pagerAdapter;
    int currentPage = 0;
    PageIndicator indicator;
    Button nextButton;
    Button prevButton;
    Button skipButton;

    /**
     * Button state follows the click counter currentPage, while the returned target is the pager's
     * real item plus indx. Swipes update the buttons and currentPage through
     * TutorialPageChangeListener.
     */
    private int updateNavigation(int indx) {
        if (this.currentPage == 4) {
            this.skipButton.setText("Finish");
            this.prevButton.setVisibility(View.VISIBLE);
            this.nextButton.setVisibility(View.GONE);
        } else if (this.currentPage == 0) {
            this.prevButton.setVisibility(View.GONE);
        } else {
            this.prevButton.setVisibility(View.VISIBLE);
            this.nextButton.setVisibility(View.VISIBLE);
            this.skipButton.setText("Skip");
        }
        return this.pager.getCurrentItem() + indx;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature is requested before super.onCreate and setContentView, because window
        // features must be set before content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_viewpager);
        this.nextButton = (Button) findViewById(R.id.btn_next);
        this.prevButton = (Button) findViewById(R.id.btn_prev);
        this.skipButton = (Button) findViewById(R.id.btn_skip);
        this.prevButton.setVisibility(View.GONE);
        this.pagerAdapter = new TutorialPagerAdapter(this.getSupportFragmentManager(), this);
        this.pager = (ViewPager) findViewById(R.id.pager);
        this.pager.setAdapter(this.pagerAdapter);

        this.indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        // The page listener is registered on the indicator that setViewPager bound to the pager.
        this.indicator.setOnPageChangeListener(new TutorialPageChangeListener(this));
    }

    public void onNextClick(View v) {
        // For example, from page 3, Next makes currentPage 4, so Skip reads Finish, Next is hidden
        // and the pager scrolls to item 4.
        this.currentPage += 1;
        this.pager.setCurrentItem(updateNavigation(1), true);
    }

    public void onPrevClick(View v) {
        this.currentPage -= 1;
        this.pager.setCurrentItem(updateNavigation(- 1), true);
    }

    public void onSkipClick(View v) {
        finish();
    }
}
