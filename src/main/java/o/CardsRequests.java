/*
 * A stateless facade for card payments. Each static method rejects a null reference argument
 * through Kotlin's Intrinsics.checkNotNullParameter, then hands the same arguments, in the same
 * order, to the DortaRixCardsOps singleton. The checks run in parameter order, so the first null
 * one throws before anything is forwarded. INSTANCE and the private constructor only give the
 * class a singleton shape; all four methods are static.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.nonui.DortaRixCardsOps;

import java.util.List;

/**
 * Static entry points that check every reference argument with Preconditions.checkParameter before
 * passing the call to DortaRixCardsOps.INSTANCE. Each check is given the parameter's name so a
 * failure can identify which one it was.
 */
public final class CardsRequests {
    public static final CardsRequests INSTANCE = new CardsRequests();

    private CardsRequests() {
    }

    /**
     * All four arguments are required, including the listener that receives the Boolean result.
     */
    public static void initiate(String merchantKey, String accountKey, String merchantCustomerId, ResponseListener<Boolean> responseListener) {
        Intrinsics.checkNotNullParameter(merchantKey, "merchantKey");
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        Intrinsics.checkNotNullParameter(merchantCustomerId, "merchantCustomerId");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        DortaRixCardsOps.INSTANCE.initiate(merchantKey, accountKey, merchantCustomerId, responseListener);
    }

    /**
     * requestCode and shouldTokenize are primitives, so they pass through unchecked; the cvv
     * travels as a plain String beside the saved card's token.
     */
    public static void payWithSavedCard(Activity activity, int requestCode, String base64Request, String checksum, String cardToken, String cvv, ConsentType consentType, boolean shouldTokenize) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        DortaRixCardsOps.INSTANCE.payWithSavedCard(activity, requestCode, base64Request, checksum, cardToken, cvv, consentType, shouldTokenize);
    }

    /**
     * Only the presence of cardDetails is checked here, not its fields; there is no tokenize flag
     * on this path.
     */
    public static void payWithNewCard(Activity activity, int requestCode, String base64Request, String checksum, CardDetails cardDetails, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        DortaRixCardsOps.INSTANCE.payWithNewCard(activity, requestCode, base64Request, checksum, cardDetails, consentType);
    }

    /**
     * The saved-card list arrives asynchronously through the listener rather than as a return
     * value.
     */
    public static void getSavedCards(String base64Request, String checksum, ResponseListener<List<SavedCardModel>> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        DortaRixCardsOps.INSTANCE.getSavedCards(base64Request, checksum, listener);
    }
}
