/*
 * Custom RelativeLayout that inflates view_empty into itself when it is built and passes taps on
 * its retry text to the TxtClickListener set most recently. The two shorter constructors hand off
 * to the three-argument one, so every way of creating it inflates the layout exactly once.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.inter.TxtClickListener;

/**
 * 列表没有数据时显示的界面，点击刷新文字回调 TxtClickListener
 */
public class EmptyView extends RelativeLayout {
    /**
     * Null until setTxtClickListener is called; taps before then do nothing.
     */
    private TxtClickListener txtClickListener;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because this layout is the root, the inflated views become its children and the returned
        // view is this layout, so the lookup below searches inside it.
        View view = inflate(context, R.layout.view_empty, this);
        view.findViewById(R.id.empty_retry_txt).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after construction still
                // takes effect.
                if (txtClickListener != null) {
                    txtClickListener.txtClick();
                }
            }
        });
    }

    public void setTxtClickListener(TxtClickListener txtClickListener) {
        this.txtClickListener = txtClickListener;
    }
}
