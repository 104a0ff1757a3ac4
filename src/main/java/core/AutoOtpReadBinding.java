/*
 * Inflates the OTP sheet's layout and finds its helper view by id, failing at once if the layout
 * lacks it. inflate is the only way to get an instance, because there is no separate bind step.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.alralin.cards.otp.OTPHelperView;

/**
 * Holds the OTP sheet's helper view, looked up in the sheet's layout.
 */
public final class AutoOtpReadBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final OTPHelperView otpHelperView;

    private AutoOtpReadBinding(FrameLayout rootView, OTPHelperView otpHelperView) {
        this.rootView = rootView;
        this.otpHelperView = otpHelperView;
    }

    public static AutoOtpReadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; with attachToParent true the root is added by hand, so parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.auto_otp_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        OTPHelperView otpHelperView = root.findViewById(R.id.otp_helper_view);
        if (otpHelperView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.otp_helper_view)));
        }
        // The cast expects the layout root to be a FrameLayout.
        return new AutoOtpReadBinding((FrameLayout) root, otpHelperView);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
