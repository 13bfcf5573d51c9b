/*
 * Wraps Glide image loading into an ImageView, with each method building its own RequestOptions
 * for a URL. The methods cover an avatar with a placeholder and full disk caching, plain loads, a
 * fixed-size load, and circle or rounded-corner crops. Each request starts from the given Context,
 * which ties it to that context's lifecycle.
 */
package com.brarito.person.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brarito.person.R;

public class GlideUtils {


    /**
     * 加载头像
     *
     * @param imageView
     * @param imageUrl  用户头像
     */
    public static void getImageAvatar(Context mContext, ImageView imageView, String imageUrl) {
        // The default avatar shows until the image arrives. DiskCacheStrategy.ALL caches both the
        // source data and the decoded result.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(imageUrl).apply(options).into(imageView);
    }



    public static void getImage(Context mContext, ImageView imageView, String imageUrl) {
        RequestOptions options = new RequestOptions();
        Glide.with(mContext).load(imageUrl).apply(options).into(imageView);
    }

    public static void getImage(Context mContext, ImageView imageView, String imageUrl,int width,int height) {
        RequestOptions options = new RequestOptions();
        // Asks Glide to decode the image at width by height pixels instead of the view's size.
        options.override(width,height);
        Glide.with(mContext).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * Loads with default options, the same as the three-argument getImage.
     */
    public static void getImageNoBase(Context mContext, ImageView imageView, String imageUrl) {
        RequestOptions options = new RequestOptions();

        Glide.with(mContext).load(imageUrl).apply(options).into(imageView);
    }


    public static void getCircleImage(Context context, ImageView view, String url) {
        RequestOptions options = new RequestOptions().transform(new CircleCrop());
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void getRoundImage(Context context, ImageView view, String url, int round) {
        // round is the corner radius in pixels handed to RoundedCorners.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(round));
        Glide.with(context).load(url).apply(options).into(view);
    }
}
