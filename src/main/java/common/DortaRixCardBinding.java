package common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The card-vault payment screen's layout: a progress view shown while the vault takes the payment.
 */
public final class DortaRixCardBinding implements ViewBinding {
    private final FrameLayout rootView;

    private DortaRixCardBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static DortaRixCardBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dortarix_card, null, false);
        return new DortaRixCardBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
