/*
 * RelativeLayout that inflates view_error into itself and forwards taps on error_retry_txt to the
 * current TxtClickListener. All three constructors end in the three-argument one, which does the
 * inflation and wires up the click.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.inter.TxtClickListener;

/**
 * 列表加载失败时显示的界面，点击重试文字回调 TxtClickListener
 */
public class ErrorView extends RelativeLayout {
    /**
     * Stays null until setTxtClickListener runs, and the click handler checks for that.
     */
    private TxtClickListener txtClickListener;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this makes the layout's views children of this view, so findViewById below
        // finds error_retry_txt.
        View view = inflate(context, R.layout.view_error, this);
        view.findViewById(R.id.error_retry_txt).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is checked on each tap, so the listener can be set or replaced at any
                // time after construction.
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
