/*
 * Binds the saved card's three views, looking them up with FragmentCvvBinding.require. It is bound
 * only through FragmentCvvBinding.bind on the included card_layout, so it has no inflate method of
 * its own.
 */
package core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/**
 * Holds the saved card's logo, masked number and type label of layout_saved_card, included in the
 * CVV screen.
 */
public final class LayoutSavedCardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView cardLogo;
    public final TextView cardNumber;
    public final TextView cardType;

    private LayoutSavedCardBinding(LinearLayout rootView, ImageView cardLogo, TextView cardNumber, TextView cardType) {
        this.rootView = rootView;
        this.cardLogo = cardLogo;
        this.cardNumber = cardNumber;
        this.cardType = cardType;
    }

    public static LayoutSavedCardBinding bind(View rootView) {
        // The views are checked in the order logo, number, type. The first one missing throws,
        // with its resource name in the message.
        ImageView cardLogo = FragmentCvvBinding.require(rootView, R.id.card_logo);
        TextView cardNumber = FragmentCvvBinding.require(rootView, R.id.card_number);
        TextView cardType = FragmentCvvBinding.require(rootView, R.id.card_type);
        // The root is cast to LinearLayout, so the included layout's root must be a LinearLayout.
        return new LayoutSavedCardBinding((LinearLayout) rootView, cardLogo, cardNumber, cardType);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
