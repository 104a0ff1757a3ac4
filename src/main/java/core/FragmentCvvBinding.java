/*
 * Binds the views of the CVV screen layout into typed fields, with the saved-card block bound
 * through LayoutSavedCardBinding. inflate builds the layout and passes it to bind. bind looks up
 * each view through require, which throws on the first id it cannot find, and the nested card
 * binding uses the same check. A successful bind therefore means every field holds a view.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alralin.ui.commons.HyperLinkTextView;
import com.alralin.ui.commons.SecureEditText;
import com.alralin.ui.widgets.CardConsentView;
import com.google.android.material.button.MaterialButton;
import com.lib.dreampay.R;

/**
 * Holds the views of fragment_cvv that the saved card's CVV screen uses: the card, the CVV field,
 * the consent box, the terms link and the pay button.
 */
public final class FragmentCvvBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LayoutSavedCardBinding cardLayout;
    public final SecureEditText cvvInput;
    public final CardConsentView consentView;
    public final HyperLinkTextView termsText;
    public final MaterialButton payButton;

    private FragmentCvvBinding(ConstraintLayout rootView, LayoutSavedCardBinding cardLayout, SecureEditText cvvInput,
            CardConsentView consentView, HyperLinkTextView termsText, MaterialButton payButton) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.cvvInput = cvvInput;
        this.consentView = consentView;
        this.termsText = termsText;
        this.payButton = payButton;
    }

    /**
     * The layout is inflated with attachToParent false and added afterwards by hand. A non-null
     * parent still supplies the layout params. If attachToParent is true, parent must not be null,
     * or addView throws.
     */
    public static FragmentCvvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cvv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCvvBinding bind(View rootView) {
        // The card block is bound first, so a missing card_logo, card_number or card_type is
        // reported before any of this screen's own ids.
        LayoutSavedCardBinding cardLayout = LayoutSavedCardBinding.bind(require(rootView, R.id.card_layout));
        // The root is cast to ConstraintLayout, so binding a root of another type throws
        // ClassCastException.
        return new FragmentCvvBinding((ConstraintLayout) rootView, cardLayout, require(rootView, R.id.cvv_input),
                require(rootView, R.id.consent_view), require(rootView, R.id.terms_text), require(rootView, R.id.pay_button));
    }

    /** The view of rootView with id; a layout without it throws, naming the id. */
    static <T extends View> T require(View rootView, int id) {
        // findViewById searches the root and its descendants. T is taken from the caller's target
        // type, so a view of the wrong class fails with ClassCastException where the result is
        // assigned.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
