package o;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

/**
 * View manager delegate that passes every property on to {@link BaseViewManagerDelegate}.
 */
public class ViewDelegate<T extends View, U extends BaseViewManagerInterface<T>>
        extends BaseViewManagerDelegate<T, U> {
    /**
     * Every property goes to the base delegate unchanged, so this class adds no property handling
     * of its own.
     */
    public ViewDelegate(U u) {
        super(u);
    }

    @Override
    public void setProperty(T t, String str, Object obj) {
        super.setProperty(t, str, obj);
    }
}
