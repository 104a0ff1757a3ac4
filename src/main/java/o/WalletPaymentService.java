package o;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.WalletOrderType;

/**
 * Payment service for wallet orders.
 */
public interface WalletPaymentService extends Wrap {
    /**
     * Requests a payment for the given order.
     *
     * @param orderType        the order to pay
     * @param responseListener receives the payment result
     */
    void requestPayment(WalletOrderType orderType, ResponseListener<PaymentResult> responseListener);
}
