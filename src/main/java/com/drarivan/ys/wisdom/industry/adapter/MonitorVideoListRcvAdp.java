/*
 * Lists monitor videos, each row showing a name, region and enterprise, and opens
 * FullMonitorVideoActivity for the tapped one. onCreateViewHolder inflates rcv_i_monitor_video and
 * binds its views, and onBindViewHolder takes the item at the position from the base adapter's
 * data and has the holder fill the three texts and install the click handler.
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

import com.demo.FullMonitorVideoActivity;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.MonitorVideoInfo;

/**
 * 监控列表
 */
public class MonitorVideoListRcvAdp extends RecyclerAdapter<MonitorVideoInfo, MonitorVideoListRcvAdp.ViewHolder> {

    public MonitorVideoListRcvAdp(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_i_monitor_video, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must lie within the base adapter's data list.
        MonitorVideoInfo info = data.get(position);
        holder.setViewHolder(context, holder, position, info);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_txt)
        TextView nameTxt;
        @BindView(R.id.area_txt)
        TextView areaTxt;
        @BindView(R.id.company_txt)
        TextView companyTxt;
        @BindView(R.id.parent_layout)
        RelativeLayout parentLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setViewHolder(final Context context, ViewHolder holder, final int position, final MonitorVideoInfo info) {
            holder.nameTxt.setText(info.getName());
            holder.areaTxt.setText(info.getRegionName());
            holder.companyTxt.setText(info.getEnterpriseName());

            // Set again on every bind so a recycled row opens the video it currently shows rather
            // than the one from an earlier bind.
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FullMonitorVideoActivity.class);
                    // The whole item goes into the extra under VIDEO_INFO, so MonitorVideoInfo
                    // must be a type putExtra accepts, such as Serializable or Parcelable.
                    intent.putExtra(FullMonitorVideoActivity.VIDEO_INFO, info);
                    context.startActivity(intent);
                }
            });
        }
    }
}
