/*
 * Shows BusinessInfo records as rows with a logo, a name, an introduction and a review button.
 * onCreateViewHolder inflates a row, and onBindViewHolder takes the record at the position and
 * passes it to ViewHolder.setViewHolder. setViewHolder fills the views and attaches the click
 * handlers. A button click goes to the Txt2ClickListener from setTxt2ClickListener, while a tap on
 * the row opens BusinessDetailActivity with the record.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.itheima.roundedimageview.RoundedImageView;
import com.drarivan.ys.wisdom.industry.AppUtil;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.atv.BusinessDetailActivity;
import com.drarivan.ys.wisdom.industry.entry.BusinessInfo;
import com.drarivan.ys.wisdom.industry.inter.Txt2ClickListener;

/**
 * 商户列表
 */
public class BusinessListRcvAdp extends RecyclerAdapter<BusinessInfo, BusinessListRcvAdp.ViewHolder> {
    public static final int TAG_CLICK = 0;


    /**
     * Null until setTxt2ClickListener runs, and null means button clicks do nothing. Each row
     * captures the value when it is bound, so rows bound earlier keep the old listener until they
     * are bound again.
     */
    Txt2ClickListener listener;

    public BusinessListRcvAdp(Context context) {
        super(context);
    }

    @Override
    public BusinessListRcvAdp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is passed
        // only so that the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_i_business_list, parent, false);
        BusinessListRcvAdp.ViewHolder holder = new BusinessListRcvAdp.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BusinessListRcvAdp.ViewHolder holder, int position) {
        // data and context are inherited from RecyclerAdapter. position must be below the size of
        // data.
        BusinessInfo info = data.get(position);
        holder.setViewHolder(context, holder, position, info, listener);
    }

    public void setTxt2ClickListener(Txt2ClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_igv)
        RoundedImageView companyIgv;
        @BindView(R.id.name_txt)
        TextView nameTxt;
        @BindView(R.id.introduction_txt)
        TextView introductionTxt;
        @BindView(R.id.operate_txt)
        TextView operateTxt;
        @BindView(R.id.parent_layout)
        RelativeLayout parentLayout;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row, so they can be used before setViewHolder
            // runs.
            ButterKnife.bind(this, view);
        }


        /**
         * Sets every view and handler on each call, because a recycled holder still carries the
         * previous record's text, enabled state and listeners.
         */
        public void setViewHolder(final Context context, ViewHolder holder, final int position, final BusinessInfo info, final Txt2ClickListener listener) {
            AppUtil.setPicByPicName(holder.companyIgv, info.getLogo());
            holder.nameTxt.setText(info.getName());
            holder.introductionTxt.setText(info.getProfiletion());

            // An examine value of 1 or 2 gives a disabled button labelled 已通过 or 未通过. Any other
            // value, for example 0, leaves the button enabled with 审核 so it can be clicked.
            if (info.getExamine() == 1) {
                holder.operateTxt.setEnabled(false);
                holder.operateTxt.setText("已通过");
            } else if (info.getExamine() == 2) {
                holder.operateTxt.setEnabled(false);
                holder.operateTxt.setText("未通过");
            } else {
                holder.operateTxt.setEnabled(true);
                holder.operateTxt.setText("审核");
            }

            // position and info are fixed at this bind and are what the listener receives.
            holder.operateTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.txtClick(position, info);
                    }
                }
            });

            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BusinessDetailActivity.class);
                    // The putExtra overload that takes info requires BusinessInfo to be
                    // Serializable or Parcelable, and the detail screen reads it back under
                    // BUSINESS_INFO.
                    intent.putExtra(BusinessDetailActivity.BUSINESS_INFO, info);
                    context.startActivity(intent);
                }
            });
        }
    }
}
