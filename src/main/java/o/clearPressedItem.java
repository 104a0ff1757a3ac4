package o;

import android.net.Uri;

import java.util.Map;

/**
 * Both methods return preset arrays, and invoke ignores uri and map.
 */
public final class clearPressedItem implements registerDataSetObserver {
    @Override
    public final setPromptText[] create() {
        return DropDownListView.createDefaults();
    }

    @Override
    public setPromptText[] invoke(Uri uri, Map map) {
        return FactoryDefaults.valueOf(this);
    }
}
