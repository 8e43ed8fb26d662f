/*
 * Shows company types as a list of names, one rcv_i_choose_list row per item, and reports a tap on
 * a name to the listener set through setTxt2ClickListener. onCreateViewHolder inflates a row and
 * binds its views; onBindViewHolder reads the item at the position from the base adapter's data
 * and hands it, with the listener, to the holder, which writes the name and installs the click
 * handler.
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
import com.drarivan.ys.wisdom.industry.entry.CompanyTypeInfo;
import com.drarivan.ys.wisdom.industry.inter.Txt2ClickListener;

/**
 * 企业类型列表
 */
public class ChooseCompanyTypeListRcvAdp extends RecyclerAdapter<CompanyTypeInfo, ChooseCompanyTypeListRcvAdp.ViewHolder> {

    /**
     * May stay null, in which case taps do nothing. It is read on each bind, so a listener set
     * later reaches a row only when that row is bound again.
     */
    Txt2ClickListener listener;

    public ChooseCompanyTypeListRcvAdp(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_i_choose_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CompanyTypeInfo info = data.get(position);
        holder.setViewHolder(context, holder, position, info, listener);
    }

    public void setTxt2ClickListener(Txt2ClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_txt)
        TextView nameTxt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A new click handler replaces the old one on every bind, so a recycled row reports the
         * item and position from its latest bind.
         */
        public void setViewHolder(final Context context, ViewHolder holder, final int position, final CompanyTypeInfo info, final Txt2ClickListener listener) {
            holder.nameTxt.setText(info.getCorpTypeName());
            holder.nameTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.txtClick(position, info);
                    }
                }
            });
        }
    }
}
