package o;

import android.net.Uri;

import java.util.Map;

/**
 * Both resolve methods delegate elsewhere. The Uri and header arguments are not used here.
 */
public final class positionSelectorLikeTouchCompat implements registerDataSetObserver {

    @Override
    public final setPromptText[] resolve() {
        return drawSelectorCompat.createDefaults();
    }

    @Override
    public setPromptText[] resolve(Uri uri, Map responseHeaders) {
        return AppCompatSpinner$DropdownPopup.resolveFor(this);
    }

}
