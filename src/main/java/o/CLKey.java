/*
 * Gives wallet events a shared set of base analytics keys, built from an AuthModel into a new
 * mutable map on each call.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.AuthModel;

import java.util.HashMap;

public interface CLKey {
    public static final class EventParams {
        public static HashMap<String, Object> build(AuthModel authModel) {
            Intrinsics.checkNotNullParameter(authModel, "authModel");
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("merchantKey", authModel.getMerchantKey());
            hashMap.put("accountKey", authModel.getAccountKey());
            hashMap.put("userID", authModel.getCustomer().getId());
            String orderNumber = authModel.getOrderNumber();
            // A missing order number becomes an empty string, so merchantOrderId is present in
            // every map this builds.
            if (orderNumber == null) {
                orderNumber = "";
            }
            hashMap.put("merchantOrderId", orderNumber);
            hashMap.put("amount", authModel.getAmount());
            hashMap.put("appVersionSource", "website");
            return hashMap;
        }
    }
}
