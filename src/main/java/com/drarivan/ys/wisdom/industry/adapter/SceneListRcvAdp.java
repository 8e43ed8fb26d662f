/*
 * Shows a list of scene rows with a picture and a name each, inflated from rcv_i_scene, with no
 * tap handling. onCreateViewHolder inflates a row and binds its views, and onBindViewHolder takes
 * the item at the position from the base adapter's data and has the holder write the image and
 * name.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.drarivan.ys.wisdom.industry.AppUtil;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.RealSceneInfo;

/**
 * 茶园风光列表
 */
public class SceneListRcvAdp extends RecyclerAdapter<RealSceneInfo, SceneListRcvAdp.ViewHolder> {

    public SceneListRcvAdp(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_i_scene, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must be within the base adapter's data list.
        RealSceneInfo info = data.get(position);
        holder.setViewHolder(context, holder, position, info);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.scene_igv)
        ImageView sceneIgv;
        @BindView(R.id.name_txt)
        TextView nameTxt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setViewHolder(final Context context, ViewHolder holder, final int position, final RealSceneInfo info) {
            // The picture is looked up through AppUtil from the item's image value on each bind,
            // so a recycled row is handed the current scene's picture.
            AppUtil.setPicByPicName(holder.sceneIgv, info.getImgUrl());
            // The name is written on every bind, so a recycled row never keeps an earlier item's
            // name.
            holder.nameTxt.setText(info.getName());
        }
    }
}
