/*
 * Abstract binding base that exposes one Dream11GPHMediaView and a bindable GifCellModel; the
 * constructor only records the view, and setAnimations is implemented by a subclass such as the
 * VideoOnly binding in this package.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.Dream11GPHMediaView;

public abstract class ActivityResultContracts$PickVisualMedia$ImageOnly extends ViewDataBinding {
    @Bindable
    protected GifCellModel animations;
    public final Dream11GPHMediaView mediaView;

    protected ActivityResultContracts$PickVisualMedia$ImageOnly(Object bindingComponent, View root,
            int localFieldCount, Dream11GPHMediaView mediaView) {
        super(bindingComponent, root, localFieldCount);
        this.mediaView = mediaView;
    }

    public abstract void setAnimations(GifCellModel GifCellModel);
}
