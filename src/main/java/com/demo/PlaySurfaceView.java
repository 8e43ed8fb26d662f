/*
 * SurfaceView that ignores the size its layout offers and measures to the width and height last
 * passed to setScreenParam, both 0 until then.
 */
package com.demo;

import android.content.Context;
import android.view.SurfaceView;

/**
 * 监控画面的播放窗口，按设置的屏幕宽高显示
 */
public class PlaySurfaceView extends SurfaceView {

    private int mHeight = 0;
    private int mWidth = 0;

    public PlaySurfaceView(Context context) {
        super(context);
    }

    /**
     * 设置播放窗口的高和宽
     *
     * @param h 高（像素）
     * @param w 宽（像素）
     */
    public void setScreenParam(int h, int w) {
        mHeight = h;
        mWidth = w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured; setScreenParam takes height first, and a new size
        // applies only at the next measure pass.
        setMeasuredDimension(mWidth, mHeight);
    }
}
