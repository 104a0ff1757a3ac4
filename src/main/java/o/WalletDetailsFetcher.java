/*
 * Contract that fetches wallet details for a user and wallet id, using a wallet-info object, and
 * reports the result to a ResponseListener.
 */
package o;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.WalletDetails;

public interface WalletDetailsFetcher extends Wrap {
    void fetchWalletDetails(String userId, String walletId, DreamXWalletInfo dreamXWalletInfo, ResponseListener<WalletDetails> responseListener);
}
