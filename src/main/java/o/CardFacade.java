/*
 * Exposes the card payment operations as static methods. Three of them build an intent through
 * CardActivity's companion and start it with startActivityForResult, so the result comes back to
 * the calling activity under requestCode. The others forward their arguments unchanged to the card
 * client returned by getCard(); those calls report back through a ResponseListener or, for
 * payWithSavedCard and saveAndPay, through the activity and requestCode they receive. Each method
 * first passes its required parameters to Intrinsics.checkNotNullParameter, which throws on null
 * before anything is started or forwarded.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.card.CardActivity;

import java.util.List;

public final class CardFacade {
    public static final CardFacade INSTANCE = new CardFacade();

    private CardFacade() {
    }

    /**
     * Starts CardActivity with the save-card intent built from the encoded request and its
     * checksum.
     */
    public static final void startCardActivity(Activity activity, int requestCode, String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intent intent = CardActivity.Companion.createSaveCardIntent(activity, base64Request, checksum);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startCardActivity, but uses the intent from createIntent.
     */
    public static final void startCardFlow(Activity activity, int requestCode, String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intent intent = CardActivity.Companion.createIntent(activity, base64Request, checksum);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Only the card token is read from savedCardModel and passed into the intent from
     * createAcsIntent.
     */
    public static final void startSavedCardActivity(Activity activity, int requestCode, String base64Request, String checksum, SavedCardModel savedCardModel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(savedCardModel, "savedCardModel");
        Intent intent = CardActivity.Companion.createAcsIntent(activity, base64Request, checksum, savedCardModel.getCardToken());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The mask bits pick which consents become null: 128 for consent1, 256 for consent2, 512 for
     * consent3. For example, mask 384 (128 + 256) nulls consent1 and consent2 and keeps consent3;
     * other bits change nothing here.
     */
    public static void payWithSavedCard$default(Activity activity, int requestCode, String base64Request, String checksum, String cvv, String cardToken, ConsentType consentType, String consent1, String consent2, String consent3, int mask) {
        payWithSavedCard(activity, requestCode, base64Request, checksum, cvv, cardToken, consentType, (mask & 128) != 0 ? null : consent1, (mask & 256) != 0 ? null : consent2, (mask & 512) != 0 ? null : consent3);
    }

    /**
     * The three consent strings are not checked and may be null; all other arguments are required.
     */
    public static final void payWithSavedCard(Activity activity, int requestCode, String base64Request, String checksum, String cvv, String cardToken, ConsentType consentType, String consent1, String consent2, String consent3) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        AlraLin.getCard().payWithSavedCard(activity, requestCode, base64Request, checksum, cvv, cardToken, consentType, consent1, consent2, consent3);
    }

    /**
     * The saved cards come back through the listener as a List of SavedCardModel.
     */
    public static void fetchSavedCards(String base64Request, String checksum, ResponseListener<List<SavedCardModel>> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        AlraLin.getCard().getSavedCards(base64Request, checksum, listener);
    }

    /**
     * The listener receives a Boolean result for the delete request for cardToken.
     */
    public static void deleteSavedCard(String base64Request, String checksum, String cardToken, ResponseListener<Boolean> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(listener, "listener");
        AlraLin.getCard().delete(base64Request, checksum, cardToken, listener);
    }

    /**
     * cardNumber and paymentFlow go to the card client together with the request; the BinInfo
     * result comes back through the listener.
     */
    public static void fetchBinInfo(String base64Request, String checksum, String cardNumber, BinDetailsPaymentFlow paymentFlow, ResponseListener<BinInfo> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(paymentFlow, "paymentFlow");
        Intrinsics.checkNotNullParameter(listener, "listener");
        AlraLin.getCard().getBinInfo(base64Request, checksum, cardNumber, paymentFlow, listener);
    }

    /**
     * binMetaData is the only parameter not checked for null, so it may be passed as null.
     */
    public static void saveAndPay(Activity activity, int requestCode, String base64Request, String checksum, BinMetaData binMetaData, CardDetails cardDetails, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        AlraLin.getCard().saveAndPay(activity, requestCode, base64Request, checksum, binMetaData, cardDetails, consentType);
    }
}
