/*
 * Lists monitor channels, each row showing a camera name and a channel name, and reports a tap on
 * a row, with its position and item, to the listener set through
 * setMonitorVideoChooseChannelClickListener. onCreateViewHolder inflates rcv_i_monitor_channel and
 * binds its views; onBindViewHolder takes the item at the position from the base adapter's data
 * and passes it and the current listener to the holder.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.VideoDetailInfo;
import com.drarivan.ys.wisdom.industry.inter.Txt2ClickListener;

/**
 * 监控通道列表
 */
public class MonitorChannelListRcvAdp extends RecyclerAdapter<VideoDetailInfo, MonitorChannelListRcvAdp.ViewHolder> {

    /**
     * May be null, and taps then do nothing. It is read at bind time, so rows bound before it was
     * set pick it up only when they are bound again.
     */
    Txt2ClickListener listener;

    public MonitorChannelListRcvAdp(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_i_monitor_channel, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must be within the base adapter's data list.
        VideoDetailInfo info = data.get(position);
        holder.setViewHolder(context, holder, position, info, listener);
    }

    public void setMonitorVideoChooseChannelClickListener(Txt2ClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.camera_name_txt)
        TextView cameraNameTxt;
        @BindView(R.id.channel_name_txt)
        TextView channelNameTxt;
        @BindView(R.id.parent_layout)
        RelativeLayout parentLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setViewHolder(final Context context, ViewHolder holder, final int position, final VideoDetailInfo info, final Txt2ClickListener listener) {
            holder.cameraNameTxt.setText(info.getCameraName());
            holder.channelNameTxt.setText(info.getChannelName());

            // The whole row is the tap target, and its handler is replaced on each bind, so a
            // recycled row reports the position and channel of its latest bind.
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.txtClick(position, info);
                    }
                }
            });
        }
    }
}
