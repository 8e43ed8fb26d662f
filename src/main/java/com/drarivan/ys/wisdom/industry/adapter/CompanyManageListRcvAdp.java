/*
 * Lists CompanyInfo records with an image, name, address, phone, company type and a review button.
 * onCreateViewHolder inflates the company row, and onBindViewHolder passes the record at each
 * position to ViewHolder.setViewHolder. A click on the review button is reported to the
 * Txt2ClickListener. A tap on the row opens CompanyDetailActivity with only the company id.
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
import com.drarivan.ys.wisdom.industry.atv.CompanyDetailActivity;
import com.drarivan.ys.wisdom.industry.entry.CompanyInfo;
import com.drarivan.ys.wisdom.industry.inter.Txt2ClickListener;

public class CompanyManageListRcvAdp extends RecyclerAdapter<CompanyInfo, CompanyManageListRcvAdp.ViewHolder> {
    public static final int TAG_CLICK = 0;


    /**
     * Set through setTxt2ClickListener. While it is null, review clicks are dropped. Rows capture
     * it at bind time.
     */
    Txt2ClickListener listener;

    public CompanyManageListRcvAdp(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_i_company_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // data and context come from RecyclerAdapter. The position indexes data directly.
        CompanyInfo info = data.get(position);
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
        @BindView(R.id.addr_txt)
        TextView addrTxt;
        @BindView(R.id.phone_txt)
        TextView phoneTxt;
        @BindView(R.id.company_type_txt)
        TextView companyTypeTxt;
        @BindView(R.id.operate_txt)
        TextView operateTxt;
        @BindView(R.id.parent_layout)
        RelativeLayout parentLayout;
        ViewHolder(View view) {
            super(view);
            // Binds the annotated fields to views of this row before any data is shown.
            ButterKnife.bind(this, view);
        }

        public void setViewHolder(final Context context, ViewHolder holder, final int position, final CompanyInfo info, final Txt2ClickListener listener) {
            // The image depends on the position and not on the record, cycling through
            // companyPicRes. With 4 entries, position 6 uses index 6 % 4 = 2. An empty array would
            // make the modulo throw ArithmeticException.
            holder.companyIgv.setImageResource(AppUtil.companyPicRes[position % AppUtil.companyPicRes.length]);
            holder.nameTxt.setText(info.getCorpName());
            holder.addrTxt.setText(info.getCorpAddress());
            holder.phoneTxt.setText(info.getContactNumber());
            holder.companyTypeTxt.setText(info.getCorpTypeName());
            // Status 1 or 2 disables the button with the label 已通过 or 未通过. Other values enable it
            // with 审核. Both branches reset the enabled state, which a recycled row needs.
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

            // The listener gets the position and record captured at this bind.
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
                    Intent intent = new Intent(context, CompanyDetailActivity.class);
                    // Only getCorpId is sent, under COMPANY_ID, so the detail screen has to load
                    // the company itself.
                    intent.putExtra(CompanyDetailActivity.COMPANY_ID, info.getCorpId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
