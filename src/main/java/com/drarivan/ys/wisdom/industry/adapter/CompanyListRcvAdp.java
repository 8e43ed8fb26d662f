/*
 * Shows companies as grid cells, each with a picture and the company name, and opens
 * CompanyDetailActivity for the tapped company. onCreateViewHolder inflates rcv_i_company_grid and
 * binds its views, and onBindViewHolder reads the item at the position from the base adapter's
 * data and has the holder fill the cell and set its click handler. The picture comes from a fixed
 * resource array chosen by position, not from the company data.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.drarivan.ys.wisdom.industry.AppUtil;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.atv.CompanyDetailActivity;
import com.drarivan.ys.wisdom.industry.entry.CompanyInfo;

/**
 * 企业展示宫格
 */
public class CompanyListRcvAdp extends RecyclerAdapter<CompanyInfo, CompanyListRcvAdp.ViewHolder> {

    public CompanyListRcvAdp(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_i_company_grid, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Index into the base adapter's data list; position must be within its size.
        CompanyInfo info = data.get(position);
        holder.setViewHolder(context, holder, position, info);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_igv)
        ImageView companyIgv;
        @BindView(R.id.name_txt)
        TextView nameTxt;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setViewHolder(final Context context, ViewHolder holder, final int position, final CompanyInfo info) {
            // Pictures cycle by position: if companyPicRes held 4 entries, position 5 would use
            // index 5 % 4 = 1. An empty array would make the modulo divide by zero.
            holder.companyIgv.setImageResource(AppUtil.companyPicRes[position % AppUtil.companyPicRes.length]);
            holder.nameTxt.setText(info.getCorpName());

            // Set again on every bind so a recycled cell opens the company it now shows.
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CompanyDetailActivity.class);
                    // Only the company id is passed; the detail screen gets nothing else about the
                    // company from this extra.
                    intent.putExtra(CompanyDetailActivity.COMPANY_ID, info.getCorpId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
