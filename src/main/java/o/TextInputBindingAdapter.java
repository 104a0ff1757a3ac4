package o;

import com.google.android.material.textfield.TextInputLayout;

/** The text-input adapter the generated bindings call: the error text under a field. */
public final class TextInputBindingAdapter {
    private TextInputBindingAdapter() {
    }

    /** Shows the text as the field's error; no text (null or empty) clears the error. */
    public static void setErrorText(TextInputLayout layout, String errorText) {
        if (errorText == null || errorText.isEmpty()) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        } else {
            layout.setError(errorText);
        }
    }
}
