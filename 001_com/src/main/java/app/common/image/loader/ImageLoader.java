/*
 * Loads an image from a URL into an ImageView with Glide.
 */
package app.common.image.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into a view.
 */
public class ImageLoader {
    public static void loadImage(Context context, String url, ImageView view) {
        // Glide ties the request to the given context's lifecycle.
        Glide.with(context).load(url).into(view);
    }
}
