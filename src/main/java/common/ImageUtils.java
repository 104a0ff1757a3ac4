package common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads remote images into views through Glide.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** Loads url into imageView, showing placeholder while it loads and error if it fails. */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
