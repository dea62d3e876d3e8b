/*
 * Loads a url into an ImageView through Glide, with a reduced-size preview, an optional
 * placeholder and optional center crop.
 */
package com.dravizo.wwht.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.dravizo.wwht.R;

public class GlideImageLoader {

    /**
     * Same load without center crop.
     */
    public static void loadImage(Context context, String url, int thumbnailDivisor, int placeholder, ImageView imageView) {
        loadImage(context, url, thumbnailDivisor, placeholder, imageView, false);
    }

    /**
     * Loads url into imageView, with a preview at 1/thumbnailDivisor of its size first. The
     * placeholder shows meanwhile, except R.id.u_pai_yun_null_holder_tag, which means none.
     * centerCrop fills the view, cropping the image.
     */
    public static void loadImage(Context context, String url, int thumbnailDivisor, int placeholder, ImageView imageView, boolean centerCrop) {
        // The thumbnail size is a fraction of the full load: a divisor of 4 gives 0.25.
        DrawableRequestBuilder<String> request = Glide.with(context).load(url).thumbnail(1f / thumbnailDivisor);
        // The sentinel id is compared as a plain int; any other value goes to Glide as a drawable
        // resource.
        if (placeholder != R.id.u_pai_yun_null_holder_tag) {
            request = request.placeholder(placeholder);
        }
        if (centerCrop) {
            request = request.centerCrop();
        }
        request.into(imageView);
    }
}
