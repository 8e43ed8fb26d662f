/*
 * Builds Universal Image Loader display options that cache images in memory and on disk and decode
 * them as RGB_565, using two bytes per pixel with no alpha.
 */
package com.drarivan.ys.wisdom.industry.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class LoadImgUtil {

    public DisplayImageOptions getLoaderImageOption(int resId) {
        // The same resource shows while loading, for an empty URI and on failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .showImageOnLoading(resId)
                .build();
        return options;
    }

    public DisplayImageOptions getRounderFailOrEmptyUrlOptionsByRounder(int resId, int rounder) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(null)
                .showImageForEmptyUri(resId)        //设置图片Uri为空或是错误的时候显示的图片
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(rounder))
                .showImageOnFail(resId)            // 设置图片加载或解码过程中发生错误显示的图片
                .build();
        return options;
    }
}
