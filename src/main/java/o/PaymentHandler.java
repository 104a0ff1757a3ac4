package o;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;

/**
 * Charges a wallet from an activity and reports the outcome to the listener; dispose stops any
 * work still under way.
 */
public interface PaymentHandler {
    void charge(Activity activity, ResponseListener<PaymentResult> chargeWalletListener);

    void dispose();
}
