/*
 * RelativeLayout whose constructors all lead to the three-argument one, which inflates
 * view_loading as its content; it keeps no state and sets no listeners.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.drarivan.ys.wisdom.industry.R;

/**
 * 列表第一次加载时显示的界面：进度圈和提示文字
 */
public class LoadingView extends RelativeLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated views become children of this layout; the return value is not needed
        // because nothing is looked up.
        inflate(context, R.layout.view_loading, this);
    }
}
