/*
 * Forwards focus changes from a view to AddCardFragment's static handler, passing the fragment
 * given at construction and the new focus state.
 */
package o;

import android.view.View;

import com.alralin.ui.card.AddCardFragment;

public final class AddCardFocusListener implements View.OnFocusChangeListener {
    public final AddCardFragment fragment;

    public AddCardFocusListener(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddCardFragment.handleFocusChange(this.fragment, hasFocus);
    }
}
