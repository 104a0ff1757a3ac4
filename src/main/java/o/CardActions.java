package o;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.nonui.AlraLin;

import java.util.List;

/**
 * Static entry points for card flows. Required arguments are checked for null before delegating to
 * the AlraLin card module.
 */
public final class CardActions {
    public static final CardActions INSTANCE = new CardActions();

    private CardActions() {
    }

    /**
     * binMetaData may be null; the issuer and brand then go to the server as null.
     */
    public static void payWithNewCard(Activity activity, int requestCode, String base64Request, String checksum, BinMetaData binMetaData, CardDetails cardDetails, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        AlraLin.getCard().saveAndPay(activity, requestCode, base64Request, checksum, binMetaData, cardDetails, consentType);
    }

    /**
     * A token alone carries no issuer, brand or type; they go to the bank page as null.
     */
    public static void payWithCardToken(Activity activity, int requestCode, String base64Request, String checksum, String cvv, String cardToken, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        AlraLin.getCard().payWithSavedCard(activity, requestCode, base64Request, checksum, cvv, cardToken, consentType, null, null, null);
    }

    /**
     * Pays with a card of the saved list as it is, with no CVV entered (the list's CVV-less
     * cards) and no new consent: its category is the card type and its network the brand.
     */
    public static void payWithSavedCard(Activity activity, int requestCode, String base64Request, String checksum, SavedCardModel savedCard) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(savedCard, "savedCard");
        AlraLin.getCard().payWithSavedCard(activity, requestCode, base64Request, checksum, "", savedCard.getCardToken(), ConsentType.NONE, savedCard.getIssuer(), savedCard.getCardType(), savedCard.getCategory());
    }

    public static void fetchSavedCards(String base64Request, String checksum, ResponseListener<List<SavedCardModel>> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        AlraLin.getCard().getSavedCards(base64Request, checksum, listener);
    }

    /**
     * A token is valid when the server holds a saved card for it: the listener gets Loading, then
     * true, or the lookup's error.
     */
    public static void verifyToken(String base64Request, String checksum, String token, ResponseListener<Boolean> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(listener, "listener");
        AlraLin.getCard().getSavedCardDetails(base64Request, checksum, token, new TokenCheck(token, listener));
    }

    public static void fetchBinInfo(String base64Request, String checksum, String cardNumber, BinDetailsPaymentFlow paymentFlow, ResponseListener<BinInfo> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(paymentFlow, "paymentFlow");
        Intrinsics.checkNotNullParameter(listener, "listener");
        AlraLin.getCard().getBinInfo(base64Request, checksum, cardNumber, paymentFlow, listener);
    }

    /** Turns the saved card lookup's answer into the token check's. */
    static final class TokenCheck implements ResponseListener<SavedCardDetails> {
        private final String token;
        private final ResponseListener<Boolean> listener;

        TokenCheck(String token, ResponseListener<Boolean> listener) {
            this.token = token;
            this.listener = listener;
        }

        @Override
        public void onEvent(Response<? extends SavedCardDetails> response) {
            if (response instanceof Response.Complete) {
                SavedCardDetails details = ((Response.Complete<SavedCardDetails>) response).getData();
                listener.onEvent(new Response.Complete<>(token.equals(details.getCardToken()) && !details.isExpired()));
            } else if (response instanceof Response.Error) {
                listener.onEvent(new Response.Error<>(((Response.Error<SavedCardDetails>) response).getThrowable()));
            } else {
                listener.onEvent(Response.Loading.INSTANCE);
            }
        }
    }
}
