package com.cylatra.lib.allforone.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image from a URL into a view.
 */
public class AISImageLoader {

    private static AISImageLoader imageLoader;

    public static AISImageLoader getInstance() {
        if (imageLoader == null) {
            imageLoader = new AISImageLoader();
        }
        return imageLoader;
    }

    public void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
