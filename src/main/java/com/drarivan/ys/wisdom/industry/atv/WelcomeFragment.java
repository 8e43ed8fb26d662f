/*
 * Builds a full-screen, center-cropped ImageView showing the drawable id stored in its arguments.
 * newInstance stores that id under MIPMAP_RES and onCreateView reads it back, so instances should
 * come from newInstance.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 欢迎页的一页：整屏显示一张图片
 */
public class WelcomeFragment extends Fragment {
    public static final String MIPMAP_RES = "mipmap_res";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // getArguments() is used without a check, so the fragment needs the bundle set by
        // newInstance. Bundle.getInt returns 0 for an absent key.
        imageView.setImageResource(getArguments().getInt(MIPMAP_RES));
        return imageView;
    }

    public static WelcomeFragment newInstance(int mipmapRes) {
        WelcomeFragment fragment = new WelcomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MIPMAP_RES, mipmapRes);
        fragment.setArguments(bundle);
        return fragment;
    }
}
