package o;

import android.view.View;

import com.app.dream11.core.ui.PrefixEditTextView;

/** Hands a prefixed field's focus changes to the field, which shows or drops its prefix. */
public final class PrefixFocusListener implements View.OnFocusChangeListener {
    private final PrefixEditTextView view;

    public PrefixFocusListener(PrefixEditTextView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        view.onFocusChanged(hasFocus);
    }
}
