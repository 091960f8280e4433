/*
 * Singleton that keeps one context for Glide; init must run before load, because load uses the
 * stored context.
 */
package vallavel.com.novel.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads ad images through Glide, showing the placeholder until the image arrives.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();
    private Context context;

    public static ImageLoader getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is kept rather than the caller's, so the singleton never holds
        // on to an activity.
        this.context = context.getApplicationContext();
    }

    public void load(String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(view);
    }
}
