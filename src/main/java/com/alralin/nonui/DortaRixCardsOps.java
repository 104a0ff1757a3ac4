/*
 * Offers the app's entry points for DortaRix card payments. initiate passes the merchant, account
 * and customer keys to the card manager, whose Boolean outcome comes back on a listener. The two
 * pay methods start DortaRixCardActivity for a result under the caller's requestCode.
 * getSavedCards sends a signed request to the saved-card fetcher. Each method first checks its
 * object parameters and throws on a null before doing anything. The base64 request and its
 * checksum are passed on unchanged.
 */
package com.alralin.nonui;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import com.alralin.cards.dortarix.DortaRixCardActivity;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardModel;

import java.util.List;

import o.DortarixCardsManager;
import o.SavedCardsFetcher;

public final class DortaRixCardsOps {
    /**
     * Created eagerly; AlraLin's static block reads this field so the class is initialized along
     * with the library.
     */
    public static final DortaRixCardsOps INSTANCE = new DortaRixCardsOps();

    private DortaRixCardsOps() {
    }

    /**
     * Arguments reach DortaRixInitializer.start in the reverse order, customer id first and merchant
     * key last, so keep that order when editing either side.
     */
    public final void initiate(String merchantKey, String accountKey, String merchantCustomerId, ResponseListener<Boolean> responseListener) {
        Intrinsics.checkNotNullParameter(merchantKey, "merchantKey");
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        Intrinsics.checkNotNullParameter(merchantCustomerId, "merchantCustomerId");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        DortarixCardsManager initializer = DortarixCardsManager.INSTANCE;
        initializer.initialize(merchantCustomerId, accountKey, merchantKey, responseListener);
    }

    /**
     * saveCard and consentType travel into the intent together, and the outcome arrives in the
     * caller's onActivityResult matched by requestCode.
     */
    public final void payWithSavedCard(Activity activity, int requestCode, String base64Request, String checksum, String cardToken, String cvv, ConsentType consentType, boolean saveCard) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        DortaRixCardActivity.Companion launcher = DortaRixCardActivity.Companion;
        // savedCardIntent takes cvv before cardToken, the reverse of this method's parameters, so
        // keep that mapping when editing either side.
        activity.startActivityForResult(launcher.savedCardIntent((Context) activity, base64Request, checksum, cvv, cardToken, consentType, saveCard), requestCode);
    }

    public final void payWithNewCard(Activity activity, int requestCode, String base64Request, String checksum, CardDetails cardDetails, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        DortaRixCardActivity.Companion launcher = DortaRixCardActivity.Companion;
        // New-card payments pass the whole CardDetails object instead of a token and CVV, and
        // carry no save flag.
        activity.startActivityForResult(launcher.newCardIntent((Context) activity, base64Request, checksum, cardDetails, consentType), requestCode);
    }

    public final void getSavedCards(String base64Request, String checksum, ResponseListener<List<SavedCardModel>> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        SavedCardsFetcher savedCardsFetcher = SavedCardsFetcher.INSTANCE;
        // The saved-card list is delivered to listener rather than returned.
        SavedCardsFetcher.fetch(base64Request, checksum, listener);
    }
}
