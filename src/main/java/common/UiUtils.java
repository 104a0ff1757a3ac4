package common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Screen, size and image helpers of the engagement SDK's flow views.
 */
public class UiUtils {
    /**
     * The view's bounds on screen, at its measured size.
     */
    public static RectF getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Converts dp to pixels at the device's display density.
     */
    public static float dpToPx(float dp) {
        return Dimensions.dpToPx(dp);
    }

    /**
     * Loads the image at the URL into the view; a failed load leaves the view empty.
     */
    public static void loadImage(String url, Context context, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
