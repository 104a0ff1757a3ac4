/*
 * Supplies media extractors. The no-argument form returns DropDownListView.createDefaults(), and
 * the Uri form uses the ExtractorsFactory default, which calls the no-argument form.
 */
package o;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import java.util.Map;

public final class clearPressedItem implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return DropDownListView.createDefaults();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
