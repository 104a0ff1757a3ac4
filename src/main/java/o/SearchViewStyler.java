/*
 * Styles an AppCompat SearchView by looking up its inner views by AppCompat ids on every call.
 * Text color and plate background remember the value present before their first override, so
 * passing null later restores it. Icon and hint colors only apply non-null values, and the
 * placeholder goes to either the query hint or the text field.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewStyler {

    private Integer textColor;

    private Drawable plateBackground;

    private SearchView searchView;

    public SearchViewStyler(SearchView searchView) {
        Intrinsics.checkNotNullParameter(searchView, "searchView");
        this.searchView = searchView;
    }

    private EditText findEditText() {
        View findView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // Returns null when the view is missing or is not an EditText, so every caller checks
        // before use.
        return (EditText) (findView instanceof EditText ? findView : null);
    }

    private View searchPlate() {
        View findView = searchView.findViewById(androidx.appcompat.R.id.search_plate);
        return findView;
    }

    private ImageView searchButton() {
        View findView = searchView.findViewById(androidx.appcompat.R.id.search_button);

        return (ImageView) findView;
    }

    private ImageView closeButton() {
        View findView = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);

        return (ImageView) findView;
    }

    public final void setTextColor(Integer color) {

        Integer saved = this.textColor;
        if (color != null) {

            // remember the original color once so it can be restored later
            if (saved == null) {
                EditText editText = this.findEditText();
                ColorStateList located;

                // saved was read before this branch, so only the first non-null call records the
                // EditText's default color, or null if there is no EditText. Example: with a black
                // default, red saves black, blue keeps black, then null restores black.
                this.textColor = editText != null && (located = editText.getTextColors()) != null ? located.getDefaultColor() : null;
            }

            EditText editText = this.findEditText();
            if (editText != null) {
                editText.setTextColor(color.intValue());
            }

        } else if (saved != null) {
            EditText editText = this.findEditText();
            if (editText != null) {
                editText.setTextColor(saved.intValue());
            }
        }

    }

    public final void setPlateBackgroundColor(Integer color) {

        Drawable saved = this.plateBackground;
        if (color != null) {

            if (saved == null) {
                // If the plate has no background drawable, nothing is saved, and a later null
                // leaves the color in place.
                this.plateBackground = searchPlate().getBackground();
            }

            this.searchPlate().setBackgroundColor(color.intValue());

        } else if (saved != null) {
            this.searchPlate().setBackground(saved);
        }

    }

    public final void setIconColor(Integer color) {
        if (color != null) {
            int color1 = color.intValue();

            // The search and close buttons get the same filter; a null color leaves both
            // unchanged.
            this.searchButton().setColorFilter(color1);
            this.closeButton().setColorFilter(color1);
        }

    }

    public final void setHintTextColor(Integer color) {
        if (color != null) {
            int color1 = color.intValue();

            EditText editText = this.findEditText();
            if (editText != null) {
                editText.setHintTextColor(color1);
            }
        }

    }

    public final void setPlaceholder(String placeholder, boolean useQueryHint) {
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        // With useQueryHint, the SearchView's own query hint is set. Otherwise the hint goes
        // straight onto the inner EditText and is skipped when that view is not found.
        if (useQueryHint) {
            searchView.setQueryHint((CharSequence) placeholder);
        } else {
            EditText editText = this.findEditText();
            if (editText != null) {
                editText.setHint((CharSequence) placeholder);
            }
        }

    }

}
