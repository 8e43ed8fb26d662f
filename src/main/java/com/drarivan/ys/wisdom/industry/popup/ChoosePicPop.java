/*
 * Full-screen popup offering a picture choice, a video choice or cancel, which shows itself as
 * soon as it is constructed. Taps on the three buttons reach onClick, which dismisses the popup
 * and then passes a picture or video choice to the single registered ChoosePicPopClickListener.
 * Cancel only dismisses. Because the popup is shown inside the constructor, the caller sets the
 * listener right after creating it.
 */
package com.drarivan.ys.wisdom.industry.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.drarivan.ys.wisdom.industry.R;

public class ChoosePicPop extends PopupWindow implements View.OnClickListener {
    private Context context;
    /**
     * Receives only the picture and video choices. Cancel never reaches it.
     */
    private ChoosePicPopClickListener clickListener;

    public ChoosePicPop(Context context, View parent) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_choose_pic, null);
        Button picBtn = view.findViewById(R.id.picBtn);
        picBtn.setOnClickListener(this);
        Button videoBtn = view.findViewById(R.id.videoBtn);
        videoBtn.setOnClickListener(this);
        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // A non-null background, together with setFocusable(true), lets the popup handle the back
        // key.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);
        setSplitTouchEnabled(false);
        setAnimationStyle(android.R.style.Animation_Dialog);
        setTouchable(true);
        setFocusable(true);
        setContentView(view);
        // Shown centred over parent during construction, so the popup is on screen before any
        // listener can be set.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        update();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picBtn:
                // Dismissing first means the listener runs with the popup already gone.
                dismiss();
                clickListener.picClick();
                break;
            case R.id.videoBtn:
                dismiss();
                clickListener.videoClick();
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
        }
    }

    public void setChoosePicPopClickListener(ChoosePicPopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ChoosePicPopClickListener {
        void picClick();
        void videoClick();
    }
}
