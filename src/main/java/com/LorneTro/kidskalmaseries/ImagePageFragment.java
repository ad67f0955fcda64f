package com.LorneTro.kidskalmaseries;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.i;

/**
 * Suppresses the lint check that objects to a fragment taking constructor arguments.
 */
@SuppressLint({"ValidFragment"})
public final class ImagePageFragment extends i {
    int imageResId;

    // The image resource id is the fragment's only state.
    public ImagePageFragment(int imageDrawable) {
        this.imageResId = imageDrawable;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView pageImage = new ImageView(this.f());
        pageImage.setImageResource(this.imageResId);
        pageImage.setAdjustViewBounds(true);
        pageImage.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout pageLayout = new LinearLayout(this.f());
        pageLayout.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        pageLayout.setGravity(17);
        pageLayout.addView(pageImage);
        return pageLayout;
    }
}
