/*
 * Opens the tutorial from home and moves through its five pages with the next and previous buttons
 * and with direct page changes. It checks that the buttons follow the current page: previous is
 * hidden on the first page, next is hidden on the last, and skip reads Finish there. A second test
 * checks that a recreated tutorial still shows its first picture.
 */
package com.LorneTro.kidskalmaseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void nextPrevAndSwipesMoveThePagesAndButtonsAndSkipCloses() {
        IndexActivity home = Screens.home();
        Screens.click(home, 10);
        TutorialViewPager tutorial = Screens.next(home, TutorialViewPager.class);
        assertEquals(0, tutorial.pager.getCurrentItem());
        assertEquals(View.GONE, tutorial.prevButton.getVisibility());
        // The first fragment's root holds the page image as its first child, and that image must
        // be built from tutorial_1.
        ImageView page = (ImageView) ((ViewGroup) tutorial.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0);
        assertEquals(R.drawable.tutorial_1, shadowOf(page.getDrawable()).getCreatedFromResId());

        // Four presses move from page 0 to the last page, 4, where next hides and skip becomes
        // Finish.
        for (int i = 0; i < 4; i++) tutorial.nextButton.performClick();
        assertEquals(4, tutorial.pager.getCurrentItem());
        assertEquals("Finish", tutorial.skipButton.getText().toString());
        assertEquals(View.GONE, tutorial.nextButton.getVisibility());
        assertEquals(View.VISIBLE, tutorial.prevButton.getVisibility());
        // Setting the page directly stands in for swipes, and the buttons must update from the
        // page change alone.
        for (int item = 3; item >= 0; item--) tutorial.pager.setCurrentItem(item);
        tutorial.nextButton.performClick();
        tutorial.prevButton.performClick();
        assertEquals(0, tutorial.pager.getCurrentItem());
        assertEquals(View.VISIBLE, tutorial.nextButton.getVisibility());
        assertEquals("Skip", tutorial.skipButton.getText().toString());
        tutorial.pager.setCurrentItem(4);
        // Going back from the last page must restore Skip and show next again.
        tutorial.prevButton.performClick();
        assertEquals(3, tutorial.pager.getCurrentItem());
        assertEquals("Skip", tutorial.skipButton.getText().toString());
        assertEquals(View.VISIBLE, tutorial.nextButton.getVisibility());

        tutorial.pager.setCurrentItem(0);
        assertEquals(View.GONE, tutorial.prevButton.getVisibility());
        tutorial.pager.setCurrentItem(4);
        assertEquals("Finish", tutorial.skipButton.getText().toString());
        assertEquals(View.GONE, tutorial.nextButton.getVisibility());
        tutorial.skipButton.performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void aRecreatedTutorialShowsItsPageAgain() {
        ActivityController<TutorialViewPager> tutorial = Robolectric.buildActivity(TutorialViewPager.class).setup();
        // After recreation, the restored fragment must still show the first picture.
        tutorial.recreate();
        ImageView page = (ImageView) ((ViewGroup) tutorial.get().getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0);
        assertEquals(R.drawable.tutorial_1, Screens.image(page));
    }
}
