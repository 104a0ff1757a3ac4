package o;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.graphics.Bitmap;

public class LoadOptions extends BaseLoadOptions<LoadOptions> {
    private static LoadOptions instance;

    public static LoadOptions fromAdapter(DiskCacheStrategy adapter) {
        return new LoadOptions().withAdapter(adapter);
    }

    public static LoadOptions fromMode(LoadMode mode) {
        return new LoadOptions().withMode(mode);
    }

    /**
     * Lazily created and not synchronized, so concurrent first calls may each build an instance;
     * the result is frozen so callers share it unchanged.
     */
    public static LoadOptions sharedInstance() {
        if (instance == null) {
            instance = new LoadOptions().withDefaults().freeze();
        }
        return instance;
    }

    public static LoadOptions fromPadding(Padding<Bitmap> padding) {
        return new LoadOptions().withPadding(padding);
    }

    public static LoadOptions fromClass(Class<?> cls) {
        return new LoadOptions().withClass(cls);
    }

    @Override
    public boolean equals(Object obj) {
        // Requiring a LoadOptions keeps equality symmetric with other BaseLoadOptions subclasses.
        return (obj instanceof LoadOptions) && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
