// Stand-in for the payment SDK's payment-result logger: it sends the wallet charge's outcome to the
// SDK maker's analytics service, which no registry serves and no caller shows the event of. The
// call sends and records nothing.
package o;

import com.alralin.commons.AuthModel;

public final class CLObject$CLObjectIterator {
    public static final CLObject$CLObjectIterator INSTANCE = new CLObject$CLObjectIterator();

    private CLObject$CLObjectIterator() {
    }

    public void logPaymentResult(AuthModel authModel, String walletName, boolean isSuccess, String message, Double amount) {
    }
}
