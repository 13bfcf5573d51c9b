/*
 * Feeds Advertisement images to a banner carousel. onCreateHolder builds a full-size,
 * centre-cropped ImageView in code with no layout inflation. onBindView then loads each ad's image
 * into that view through Glide with rounded corners.
 */
package com.brarito.person.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brarito.person.service.entity.Advertisement;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MainBannerAdapter extends BannerAdapter<Advertisement, MainBannerAdapter.BannerViewHolder> {


    public MainBannerAdapter(List<Advertisement> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Advertisement data, int position, int size) {
        // Glide is tied to the item view's lifecycle. RoundedCorners takes its radius of 30 in
        // pixels, so the curve looks smaller on denser screens.
        Glide.with(holder.itemView)
                .load(data.getImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(holder.imageView);
    }


    /**
     * The ImageView is both the item view and the stored field, so binding needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
