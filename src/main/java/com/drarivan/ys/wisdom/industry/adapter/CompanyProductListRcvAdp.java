/*
 * Lists a company's products, each row showing the product image, name and price with unit, and
 * opens ProductDetailActivity for the tapped product. onCreateViewHolder inflates
 * rcv_i_company_product and binds its views; onBindViewHolder takes the item at the position from
 * the base adapter's data and has the holder fill the row and install its click handler.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.drarivan.ys.wisdom.industry.AppUtil;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.atv.ProductDetailActivity;
import com.drarivan.ys.wisdom.industry.entry.CompanyProductInfo;

/**
 * 企业产品列表
 */
public class CompanyProductListRcvAdp extends RecyclerAdapter<CompanyProductInfo, CompanyProductListRcvAdp.ViewHolder> {

    public CompanyProductListRcvAdp(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_i_company_product, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must lie within the base adapter's data list.
        CompanyProductInfo info = data.get(position);
        holder.setViewHolder(context, holder, position, info);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_igv)
        ImageView productIgv;
        @BindView(R.id.name_txt)
        TextView nameTxt;
        @BindView(R.id.price_txt)
        TextView priceTxt;
        @BindView(R.id.parent_layout)
        RelativeLayout parentLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setViewHolder(final Context context, ViewHolder holder, final int position, final CompanyProductInfo info) {
            // The image is set from the item's image name through AppUtil on every bind, so a
            // recycled row is handed the current product's picture.
            AppUtil.setPicByPicName(holder.productIgv, info.getProductImg());
            holder.nameTxt.setText(info.getProductName());
            // Joined as plain strings: a price of 25 with unit "/kg" shows "￥25/kg", and a null
            // price or unit appears as the text "null".
            holder.priceTxt.setText("￥" + info.getProductPrice() + info.getProductUnit());

            // Replaced on each bind, so a recycled row opens the product it now shows.
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    // The whole item is passed as the extra, so CompanyProductInfo must be a type
                    // putExtra accepts, such as Serializable or Parcelable.
                    intent.putExtra(ProductDetailActivity.PRODUCT_INFO, info);
                    context.startActivity(intent);
                }
            });
        }
    }
}
