/*
 * Glide request options subclass. Each static factory starts from a fresh instance and applies one
 * setting: disk cache strategy, priority, transformation or decode class.
 */
package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import android.graphics.Bitmap;

public class LoadOptions extends BaseRequestOptions<LoadOptions> {
    private static LoadOptions instance;

    public static LoadOptions fromAdapter(DiskCacheStrategy adapter) {
        return new LoadOptions().diskCacheStrategy(adapter);
    }

    public static LoadOptions fromMode(Priority mode) {
        return new LoadOptions().priority(mode);
    }

    public static LoadOptions sharedInstance() {
        // Built lazily on first call and then reused; autoClone makes later modifications work on
        // a copy, leaving the shared instance unchanged.
        if (instance == null) {
            instance = new LoadOptions().centerCrop().autoClone();
        }
        return instance;
    }

    public static LoadOptions fromPadding(Transformation<Bitmap> padding) {
        return new LoadOptions().transform(padding);
    }

    public static LoadOptions fromClass(Class<?> cls) {
        return new LoadOptions().decode(cls);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality requires another LoadOptions and then defers to BaseRequestOptions.equals.
        return (obj instanceof LoadOptions) && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
