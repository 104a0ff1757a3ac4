package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The image binding adapters the generated bindings call: each loads through ImageLoader.
 */
public class ImageBindingAdapters {

    /**
     * A remote or resource URL loads with the given drawables; the tag goes with any load event
     * logged.
     */
    public static void loadImage(ImageView imageView, String url, Drawable loadingImage, Drawable errorImage,
                                 boolean shouldLog, String category, String action, String tag) {
        ImageLoader.loadImageWithTags(imageView, url, loadingImage, errorImage, shouldLog, category, action, tag);
    }

    /**
     * A URL that is neither remote nor a resource is read as a content URI or a file path.
     */
    public static void loadImage(ImageView imageView, String url, Drawable loadingImage, Drawable errorImage) {
        ImageLoader.loadImageOrFile(imageView, url, loadingImage, errorImage);
    }

    public static void loadRoundedImage(ImageView imageView, String url, Drawable loadingImage, Drawable errorImage,
                                        int cornerRadius) {
        ImageLoader.loadRounded(imageView, url, loadingImage, errorImage, cornerRadius);
    }
}
