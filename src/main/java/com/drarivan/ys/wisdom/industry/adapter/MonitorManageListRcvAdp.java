/*
 * Lists MonitorVideoInfo records with a name, region, enterprise, a review button and an on/off
 * switch. onBindViewHolder passes each record, the Txt2ClickListener and the SwitchCheckListener
 * to ViewHolder.setViewHolder. setViewHolder fills the row and attaches three handlers: the review
 * button reports to the Txt2ClickListener, the switch reports to the SwitchCheckListener, and a
 * tap on the row opens VideoListActivity with the record.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.drarivan.ys.wisdom.industry.atv.VideoListActivity;
import com.drarivan.ys.wisdom.industry.entry.MonitorVideoInfo;
import com.drarivan.ys.wisdom.industry.inter.SwitchCheckListener;
import com.drarivan.ys.wisdom.industry.inter.Txt2ClickListener;

public class MonitorManageListRcvAdp extends RecyclerAdapter<MonitorVideoInfo, MonitorManageListRcvAdp.ViewHolder> {
    public static final int TAG_CLICK = 0;


    /**
     * Receives review button clicks. Null until setTxt2ClickListener is called.
     */
    Txt2ClickListener listener;

    /**
     * Receives switch toggles. It is null until setSwitchCheckListener is called, and while null
     * the toggles are not reported. Rows capture it at bind time.
     */
    SwitchCheckListener switchCheckListener;

    public MonitorManageListRcvAdp(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_i_monitor_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // data and context come from RecyclerAdapter. position must be within data.
        MonitorVideoInfo info = data.get(position);
        holder.setViewHolder(context, holder, position, info, listener, switchCheckListener);
    }

    public void setTxt2ClickListener(Txt2ClickListener listener) {
        this.listener = listener;
    }

    public void setSwitchCheckListener(SwitchCheckListener listener) {
        this.switchCheckListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_txt)
        TextView nameTxt;
        @BindView(R.id.area_txt)
        TextView areaTxt;
        @BindView(R.id.company_txt)
        TextView companyTxt;
        @BindView(R.id.operate_txt)
        TextView operateTxt;
        @BindView(R.id.open_txt)
        Switch openTxt;
        @BindView(R.id.parent_layout)
        RelativeLayout parentLayout;

        ViewHolder(View view) {
            super(view);
            // Binds the annotated fields, including the Switch, to this row's views.
            ButterKnife.bind(this, view);
        }

        public void setViewHolder(final Context context, ViewHolder holder, final int position, final MonitorVideoInfo info, final Txt2ClickListener listener, final SwitchCheckListener switchCheckListener) {
            holder.nameTxt.setText(info.getName());
            holder.areaTxt.setText(info.getRegionName());
            holder.companyTxt.setText(info.getEnterpriseName());

            // examine 1 or 2 disables the button with 已通过 or 未通过. Any other value, for example 0,
            // enables it with 审核.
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

            // position and info are the values from this bind.
            holder.operateTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.txtClick(position, info);
                    }
                }
            });

            // drop the listener of a recycled row so setting the state does not report it as a user change
            holder.openTxt.setOnCheckedChangeListener(null);
            // Only a switchState of 1 shows the switch as on. 0, 2 or any other value shows it as
            // off.
            holder.openTxt.setChecked(info.getSwitchState() == 1);
            // This listener is attached after setChecked, so it reports only later changes. The
            // adapter does not write isChecked back into info, so a rebind shows getSwitchState
            // again unless the caller updates the record.
            holder.openTxt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (switchCheckListener != null) {
                        switchCheckListener.checkClick(position, isChecked, info);
                    }
                }
            });

            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoListActivity.class);
                    // Sends the whole record under MONITOR_VIDEO_INFO. This putExtra overload
                    // requires MonitorVideoInfo to be Serializable or Parcelable.
                    intent.putExtra(VideoListActivity.MONITOR_VIDEO_INFO, info);
                    context.startActivity(intent);
                }
            });
        }
    }

}
