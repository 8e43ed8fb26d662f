/*
 * Shows a list of TraceFarmWorkInfo records, one rcv_i_trace_farm_work row per record.
 * onCreateViewHolder inflates a row and binds its TextViews through ButterKnife. onBindViewHolder
 * takes the record at the row's position from the inherited data list and hands it to the holder
 * to format.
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
import com.drarivan.ys.wisdom.industry.entry.TraceFarmWorkInfo;

/**
 * 溯源农事记录列表
 */
public class TraceFarmWorkListRcvAdp extends RecyclerAdapter<TraceFarmWorkInfo, TraceFarmWorkListRcvAdp.ViewHolder> {

    public TraceFarmWorkListRcvAdp(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_i_trace_farm_work, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes the inherited data list directly, so it must be less than that list's
        // size.
        TraceFarmWorkInfo info = data.get(position);
        holder.setViewHolder(holder, info);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.farming_time_txt)
        TextView farmingTimeTxt;
        @BindView(R.id.operations_txt)
        TextView operationsTxt;
        @BindView(R.id.inputs_txt)
        TextView inputsTxt;
        @BindView(R.id.quantity_txt)
        TextView quantityTxt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * holder is the same object as this when called from onBindViewHolder. setText replaces
         * the previous record's text, so recycled rows show no stale values.
         */
        public void setViewHolder(ViewHolder holder, TraceFarmWorkInfo info) {
            holder.farmingTimeTxt.setText(info.getFarmingTime());
            holder.operationsTxt.setText(info.getOperations());
            holder.inputsTxt.setText("投入品：" + info.getInputs());
            // Quantity and units are joined with no space: a quantity of 20 in units kg displays
            // as 数量：20kg. String concatenation renders a null part as "null".
            holder.quantityTxt.setText("数量：" + info.getQuantity() + info.getUnits());
        }
    }
}
