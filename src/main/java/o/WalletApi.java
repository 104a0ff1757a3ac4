/*
 * Declares wallet operations. fetchWalletDetails reports its result for a currency and wallet type
 * through the given ResponseListener, and the other methods return helper objects.
 */
package o;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.WalletDetails;

public interface WalletApi extends BaseApi {

    MatchConstraints getMatchConstraints();

    void fetchWalletDetails(String currency, String walletType, ResponseListener<WalletDetails> responseListener);

    WalletDetailsFetcher getGuideline();

    CyclePosition getCyclePosition();

    RelativeBegin getRelativeBegin();

    RelativeBehaviour getRelativeBehaviour();

    DimensionRecomputer getDimensionRecomputer();

    AutoDebitAction getAutoDebitAction();
}
