/*
 * Displays a single image resource that is passed in the fragment arguments under "imgRes". The
 * inflated layout's root is the ImageView itself.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseFragment;

public final class ImageFragment extends BaseFragment {

     /** * 用来显示图像的ImageView */
    ImageView imageView;

    @Override
    public final void onReload() {
    	// getArguments must have been set before the view is created; with no "imgRes" key, getInt
    	// returns 0.
    	int imgRes = getArguments().getInt("imgRes");
    	imageView.setImageResource(imgRes);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        imageView = (ImageView) inflater.inflate(R.layout.layout_image_fragment, container, false);
    	onReload();
        return imageView;
    }
}
