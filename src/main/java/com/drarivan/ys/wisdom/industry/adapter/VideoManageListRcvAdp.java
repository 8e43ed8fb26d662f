/*
 * Fills a RecyclerView with camera entries, one row per VideoDetailInfo, showing channel, company,
 * camera name, camera type and an on/off switch. onCreateViewHolder inflates a row and binds its
 * views through the holder's constructor. onBindViewHolder takes the item at that position from
 * the inherited data list and hands it, with the context and the listener given to
 * setSwitchCheckListener, to the holder's setViewHolder. When the user flips a switch, that
 * listener receives the row position, the new state and the item.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.VideoDetailInfo;
import com.drarivan.ys.wisdom.industry.inter.SwitchCheckListener;

/*摄像头列表的适配器*/
public class VideoManageListRcvAdp extends RecyclerAdapter<VideoDetailInfo, VideoManageListRcvAdp.ViewHolder> {
    public static final int TAG_CLICK = 0;

    /**
     * Stays null until setSwitchCheckListener is called, and while it is null, flipping a switch
     * reports nothing. Each row keeps the listener it was bound with, so setting a new one reaches
     * only rows bound after that.
     */
    SwitchCheckListener switchCheckListener;

    public VideoManageListRcvAdp(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //这个parent是recyclerView本身
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_i_monitor_video_list, parent, false);
        // The constructor runs ButterKnife.bind, so every view field is filled before the holder
        // is returned.
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position must be a valid index into data, the list kept by RecyclerAdapter.
        VideoDetailInfo videoInfo = data.get(position);
        holder.setViewHolder(context, holder, position, videoInfo, switchCheckListener);
    }

    public void setSwitchCheckListener(SwitchCheckListener switchCheckListener) {
        this.switchCheckListener = switchCheckListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.channel_txt)
        TextView channelTxt;
        @BindView(R.id.company_txt)
        TextView companyTxt;
        @BindView(R.id.name_txt)
        TextView nameTxt;
        @BindView(R.id.video_type_txt)
        TextView videoTypeTxt;
        @BindView(R.id.open_txt)
        Switch openTxt;
        @BindView(R.id.parent_layout)
        RelativeLayout parentLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Writes the item's fields into this row and replaces the switch listener. It is called on
         * every rebind, so nothing from the row's earlier item may be left behind.
         */
        public void setViewHolder(Context context, final ViewHolder holder, final int position, final VideoDetailInfo videoDetailInfo,
                                  final SwitchCheckListener switchCheckListener) {
            holder.channelTxt.setText(videoDetailInfo.getChannelName());
            holder.companyTxt.setText("监控公司：" + videoDetailInfo.getEnterpriseName());
            holder.nameTxt.setText("摄像头名称：" + videoDetailInfo.getCameraName());
            // A camera type of 1 shows 枪机, and every other value, including 0, shows 球机.
            holder.videoTypeTxt.setText("摄像头类型：" + (videoDetailInfo.getCameraType() == 1 ? "枪机" : "球机"));
            // The listener of the item this row showed before is taken off first, and the new one
            // is attached after setChecked, so restoring the stored state reports no click.
            holder.openTxt.setOnCheckedChangeListener(null);
            // Only a switch state of 1 shows as on; any other value shows as off.
            holder.openTxt.setChecked(videoDetailInfo.getSwitchState() == 1);
            holder.openTxt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (switchCheckListener != null) {
                        // position and videoDetailInfo are the values captured when this row was
                        // last bound, and isChecked is the new state.
                        switchCheckListener.checkClick(position, isChecked, videoDetailInfo);
                    }
                }
            });

        }

    }

}
