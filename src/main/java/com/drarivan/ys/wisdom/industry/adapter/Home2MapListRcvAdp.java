/*
 * Shows HomeCompanyInfo records as a list of spot names, each a single selectable text view.
 * onBindViewHolder passes the record at a position to ViewHolder.setViewHolder. setViewHolder sets
 * the text and selected state and reports taps to the Txt2ClickListener. The adapter never changes
 * any selection itself.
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
import com.drarivan.ys.wisdom.industry.entry.HomeCompanyInfo;
import com.drarivan.ys.wisdom.industry.inter.Txt2ClickListener;

/**
 * 地图列表
 */
public class Home2MapListRcvAdp extends RecyclerAdapter<HomeCompanyInfo, Home2MapListRcvAdp.ViewHolder> {
    public static final int TAG_CLICK = 0;


    /**
     * Null until setTxt2ClickListener is called. Taps are ignored while it is null.
     */
    Txt2ClickListener listener;

    public Home2MapListRcvAdp(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_i_home2_map, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // data and context are inherited from RecyclerAdapter. position must be a valid index into
        // data.
        HomeCompanyInfo info = data.get(position);
        holder.setViewHolder(context, holder, position, info, listener);
    }

    public void setTxt2ClickListener(Txt2ClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_txt)
        TextView companyTxt;

        ViewHolder(View view) {
            super(view);
            // Binds companyTxt from the row view so setViewHolder can use it.
            ButterKnife.bind(this, view);
        }

        public void setViewHolder(final Context context, ViewHolder holder, final int position, final HomeCompanyInfo info, final Txt2ClickListener listener) {
            holder.companyTxt.setText(info.getSpotName());
            // The selected state is copied from info on every bind, so the highlight lives in the
            // records. To move it, the caller changes isSelect and refreshes the list.
            holder.companyTxt.setSelected(info.isSelect());
            // The tap reports the position and record from this bind. context is not used on this
            // path.
            holder.companyTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        listener.txtClick(position,info);
                    }
                }
            });

        }
    }
}
