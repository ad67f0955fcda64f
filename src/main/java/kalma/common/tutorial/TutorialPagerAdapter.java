/*
 * Supplies the tutorial pager with one fragment per picture: the page count is the length of the
 * drawable table, and each requested position builds a new ImagePageFragment for the picture at
 * that index.
 */
package kalma.common.tutorial;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.LorneTro.kidskalmaseries.ImagePageFragment;
import com.LorneTro.kidskalmaseries.R;

/**
 * The tutorial's five pages, each an ImagePageFragment showing that page's picture.
 */
public class TutorialPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page order follows this array, and getCount reads its length, so adding or removing an entry
     * changes the number of pages with no other edit.
     */
    private static final int[] PAGE_IMAGES = { R.drawable.tutorial_1, R.drawable.tutorial_2, R.drawable.tutorial_3,
            R.drawable.tutorial_4, R.drawable.tutorial_5 };

    public TutorialPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions from zero to getCount minus one, so position 0 shows
        // tutorial_1 and position 4 shows tutorial_5.
        return new ImagePageFragment(PAGE_IMAGES[position]);
    }

    @Override
    public int getCount() {
        return PAGE_IMAGES.length;
    }
}
