/*
 * Shows tea industry entries as text rows with a title, a creation time and the content, inflated
 * from rcv_i_tea_industry, with no tap handling. onCreateViewHolder inflates a row and binds its
 * three text views; onBindViewHolder takes the item at the position from the base adapter's data
 * and has the holder copy its title, time and content into them.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.TeaIndustryInfo;

/**
 * 茶业科技列表
 */
public class TeaIndustryListRcvAdp extends RecyclerAdapter<TeaIndustryInfo, TeaIndustryListRcvAdp.ViewHolder> {

    public TeaIndustryListRcvAdp(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_i_tea_industry, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must lie within the base adapter's data list.
        TeaIndustryInfo info = data.get(position);
        holder.setViewHolder(context, holder, position, info);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tea_title_txt)
        TextView teaTitleTxt;
        @BindView(R.id.time_txt)
        TextView timeTxt;
        @BindView(R.id.content_txt)
        TextView contentTxt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * All three texts are written on every bind, so a recycled row shows only the current
         * entry; context and position are accepted but not used here.
         */
        public void setViewHolder(final Context context, ViewHolder holder, final int position, final TeaIndustryInfo info) {
            holder.teaTitleTxt.setText(info.getTitle());
            // The creation time is shown as the item returns it, with no formatting in this
            // adapter.
            holder.timeTxt.setText(info.getCreateTime());
            holder.contentTxt.setText(info.getContent());
        }
    }
}
