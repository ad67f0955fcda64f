/*
 * Shows one drawable as a tutorial-style page. The drawable id goes to the constructor and is
 * stored in the argument bundle. onCreate reads it back, and onCreateView builds an ImageView
 * inside a centred LinearLayout without a layout file.
 */
package com.LorneTro.kidskalmaseries;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

@SuppressLint({"ValidFragment"})
public final class ImagePageFragment extends Fragment {
    // Drawable resource id shown by the page. onCreate overwrites it from the arguments, so the
    // bundle value is the one that is displayed.
    int imageResId;

    // Used when the fragment manager recreates the page; onCreate reads the id back.
    public ImagePageFragment() {
    }

    // The image resource id is the fragment's only state, kept in its arguments.
    public ImagePageFragment(int imageDrawable) {
        this.imageResId = imageDrawable;
        Bundle args = new Bundle();
        args.putInt("imageResId", imageDrawable);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.imageResId = getArguments().getInt("imageResId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView pageImage = new ImageView(this.getActivity());
        pageImage.setImageResource(this.imageResId);
        pageImage.setAdjustViewBounds(true);
        // FIT_XY stretches the image to fill the view in both directions without keeping its
        // aspect ratio.
        pageImage.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout pageLayout = new LinearLayout(this.getActivity());
        pageLayout.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        pageLayout.setGravity(Gravity.CENTER);
        pageLayout.addView(pageImage);
        return pageLayout;
    }
}
