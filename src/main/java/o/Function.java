/*
 * Glide target base that gives size callbacks a fixed width and height set at construction; the
 * no-argument constructor uses Integer.MIN_VALUE for both.
 */
package o;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

@Deprecated
public abstract class Function<Z> extends BaseTarget<Z> {
    private final int height;
    private final int width;

    /**
     * getSize answers synchronously, so no callback is ever held and there is nothing to remove.
     */
    @Override // com.bumptech.glide.request.target.Target
    public void removeCallback(SizeReadyCallback sizeReadyCallback) {
    }

    public Function() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public Function(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override // com.bumptech.glide.request.target.Target
    public final void getSize(SizeReadyCallback sizeReadyCallback) {
        // isValidDimensions accepts only positive values or Glide's SIZE_ORIGINAL; for example, 0
        // by 100 throws here and never reaches the callback.
        if (!Util.isValidDimensions(this.width, this.height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + this.width + " and height: " + this.height + ", either provide dimensions in the constructor or call override()");
        }
        sizeReadyCallback.onSizeReady(this.width, this.height);
    }
}
