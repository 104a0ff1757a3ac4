/*
 * Glide target whose size is fixed at construction. getSize answers the callback at once with the
 * stored dimensions instead of waiting for a layout. Subclasses handle the loaded resource; the
 * lifecycle and load callbacks here do nothing, and the request is only stored so Glide can read
 * it back.
 */
package o;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public abstract class SizedTarget<T> implements Target<T> {
    private final int width;
    private final int height;
    private Request request;

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final Request getRequest() {
        return this.request;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadStarted(Drawable placeholderDrawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(this.width, this.height);
    }

    /**
     * Nothing to remove, because getSize never keeps a reference to the callback.
     */
    @Override
    public final void removeCallback(SizeReadyCallback cb) {
    }

    public SizedTarget(int width, int height) {
        if (!Util.isValidDimensions(width, height)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ");
            sb.append(width);
            sb.append(" and height: ");
            sb.append(height);
            throw new IllegalArgumentException(sb.toString());
        }
        this.width = width;
        this.height = height;
    }

    /**
     * Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, which passes validation and asks for the
     * image at its own size.
     */
    public SizedTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
