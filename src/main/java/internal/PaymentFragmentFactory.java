/*
 * Builds the screens of the payment flow, both fragments and bottom sheets. Each factory checks
 * its required arguments for null, creates the screen, attaches one argument object holding the
 * values and returns the screen. The argument objects come from several holders (UpiArguments,
 * FragmentArguments, WalletFragmentArgs, ScreenArguments and OnboardingArguments). They are
 * attached through applyArguments, bindArguments or setArguments, depending on the screen. The
 * class keeps no state, so the methods can be called in any order.
 */
package internal;

import alralin.FragmentArguments;
import app.ScreenArguments;
import core.UpiArguments;
import core.WalletFragmentArgs;
import kotlin.jvm.internal.Intrinsics;
import shared.OnboardingArguments;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.TokenizationEnforceData;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiCollectAvailability;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.ui.ActionBottomSheet;
import com.alralin.ui.bottomsheets.DPayBottomSheet;
import com.alralin.ui.bottomsheets.LoadingBottomSheet;
import com.alralin.ui.bottomsheets.TokenisationBottomSheet;
import com.alralin.ui.card.AddCardFragment;
import com.alralin.ui.card.CvvFragment;
import com.alralin.ui.onboarding.CreateWalletSuccessFragment;
import com.alralin.ui.onboarding.CreatingWalletFragment;
import com.alralin.ui.onboarding.RetryBottomSheet;
import com.alralin.ui.onboarding.WalletOnboardingFragment;
import com.alralin.ui.paylater.PayLaterCredentialInputFragment;
import com.alralin.ui.paylater.PayLaterVerifyInputFragment;
import com.alralin.ui.upi.UPICollectFragment;
import com.alralin.ui.upi.UPIIntentFragment;
import com.alralin.ui.wallets.WalletCredentialInputFragment;
import com.alralin.ui.wallets.WalletVerifyInputFragment;

import java.util.ArrayList;
import java.util.List;

public final class PaymentFragmentFactory {
    /**
     * Singleton holder; every factory method is static, so callers can use either the class or
     * this instance.
     */
    public static final PaymentFragmentFactory INSTANCE = new PaymentFragmentFactory();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private PaymentFragmentFactory() {
    }

    public static final UPICollectFragment upiCollectFragment(String base64Request, String checksum, UpiCollectAvailability upiCollectAvailability, int packageVersionCode) {
        // Kotlin's checkNotNullParameter throws at once for a null argument and names it in the
        // message; packageVersionCode is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(upiCollectAvailability, "upiCollectAvailability");
        UPICollectFragment contract = new UPICollectFragment();
        // The argument order differs from the parameter list: packageVersionCode goes third,
        // before upiCollectAvailability.
        contract.applyArguments(new UpiArguments.Collect(base64Request, checksum, packageVersionCode, upiCollectAvailability));
        return contract;
    }

    public static final UPIIntentFragment upiIntentFragment(String base64Request, String checksum, ArrayList<UpiApp> upiEnabledApps, UpiCollectAvailability upiCollectAvailability, int packageVersionCode) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        // The intent screen also needs the list of UPI apps, which must be non-null but may be
        // empty.
        Intrinsics.checkNotNullParameter(upiEnabledApps, "upiEnabledApps");
        Intrinsics.checkNotNullParameter(upiCollectAvailability, "upiCollectAvailability");
        UPIIntentFragment contract = new UPIIntentFragment();
        // Unlike the collect screen, this one takes FragmentArguments.UpiIntent through
        // bindArguments, with packageVersionCode last.
        contract.bindArguments(new FragmentArguments.UpiIntent(base64Request, checksum, upiEnabledApps, upiCollectAvailability, packageVersionCode));
        return contract;
    }

    public static final WalletCredentialInputFragment walletCredentialInputFragment(Wallet wallet, String base64Request, String checksum, boolean isAddInstrument) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        WalletCredentialInputFragment contract = new WalletCredentialInputFragment();
        // isAddInstrument is a primitive, so it carries no check; it travels along with the
        // wallet, request and checksum.
        contract.bindArguments(new WalletFragmentArgs.CredentialInput(wallet, base64Request, checksum, isAddInstrument));
        return contract;
    }

    public static final WalletVerifyInputFragment walletVerifyInputFragment(Wallet wallet, String base64Request, String checksum, String mobileNumber, String validateToken) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        // All five object arguments are required here, including mobileNumber and validateToken.
        Intrinsics.checkNotNullParameter(validateToken, "validateToken");
        WalletVerifyInputFragment contract = new WalletVerifyInputFragment();
        contract.applyArguments(new ScreenArguments.WalletVerifyInputFragmentArguments(wallet, base64Request, checksum, mobileNumber, validateToken));
        return contract;
    }

    public static final CvvFragment cvvFragment(String base64Request, String checksum, int enteredLength, String cardToken) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        // enteredLength is an int and is not checked; cardToken, base64Request and checksum must
        // be non-null.
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        CvvFragment contract = new CvvFragment();
        contract.applyArguments(new ScreenArguments.CvvFragmentArguments(base64Request, checksum, enteredLength, cardToken));
        return contract;
    }

    public static final AddCardFragment addCardFragment(String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        AddCardFragment contract = new AddCardFragment();
        // This overload passes 1 as the first argument and null in place of an input type. The
        // overload below passes 2 and its inputType, so the two build different argument objects
        // for the same fragment class.
        contract.applyArguments(new ScreenArguments.AddCardFragmentArguments(1, base64Request, checksum, null));
        return contract;
    }

    public static final AddCardFragment addCardFragment(String base64Request, String checksum, int inputType) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        AddCardFragment contract = new AddCardFragment();
        contract.applyArguments(new ScreenArguments.AddCardFragmentArguments(2, base64Request, checksum, inputType));
        return contract;
    }

    /**
     * The parameters are named text, errorTitle, s and s2, but the null checks report them as
     * title, message, primaryTitle and secondaryTitle. The int ERROR is passed through unchecked.
     */
    public static final DPayBottomSheet dPayBottomSheet(String text, String errorTitle, int ERROR, String s, String s2) {
        Intrinsics.checkNotNullParameter(text, "title");
        Intrinsics.checkNotNullParameter(errorTitle, "message");
        Intrinsics.checkNotNullParameter(s, "primaryTitle");
        Intrinsics.checkNotNullParameter(s2, "secondaryTitle");
        DPayBottomSheet dPayBottomSheet = new DPayBottomSheet();
        // This sheet receives its arguments through setArguments, not applyArguments or
        // bindArguments.
        dPayBottomSheet.setArguments(new ScreenArguments.DpayBottomsheetFragmentArguments(text, errorTitle, ERROR, s, s2));
        return dPayBottomSheet;
    }

    public static final TokenisationBottomSheet tokenisationBottomSheet(TokenizationEnforceData enforceData, ConsentType consentType, CardConsentFlowEnum consentFlowEnum) {
        Intrinsics.checkNotNullParameter(enforceData, "enforceData");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        Intrinsics.checkNotNullParameter(consentFlowEnum, "consentFlowEnum");
        // Unpacks the header text, long messages, bullet pointers and icon URL from enforceData,
        // and always sets linkAndCloseButton to true, so this public entry cannot build a sheet
        // with that flag false.
        return tokenisationBottomSheet(enforceData.getHeaderText(), enforceData.getLongMessages(), enforceData.getBulletPointers(), enforceData.getIconUrl(), consentType, true, consentFlowEnum);
    }

    /**
     * Private overload with no null checks of its own; consentType and consentFlowEnum were
     * checked by the public caller, while the strings and lists from enforceData's getters are not
     * checked.
     */
    private static TokenisationBottomSheet tokenisationBottomSheet(String headerText, List<String> bottomSheetMessages, List<String> bottomSheetPointers, String iconUrl, ConsentType consentType, boolean linkAndCloseButton, CardConsentFlowEnum consentFlowEnum) {
        TokenisationBottomSheet tokenisationBottomSheet = new TokenisationBottomSheet();
        tokenisationBottomSheet.bindArguments(new ScreenArguments.TokenisationBottomSheetArguments(headerText, bottomSheetMessages, bottomSheetPointers, iconUrl, consentType, linkAndCloseButton, consentFlowEnum));
        return tokenisationBottomSheet;
    }

    public static final ActionBottomSheet actionBottomSheet(int currency, com.alralin.ui.ActionMode amd, String s, String s2, ArrayList<String> arrayList, ArrayList<String> arrayList2, String s3, String s4, String s5, String s6) {
        // Only the action mode is required; the six strings and both lists may be null and are
        // passed on as given.
        Intrinsics.checkNotNullParameter(amd, "actionMode");
        ActionBottomSheet contract = new ActionBottomSheet();
        contract.setArguments(new ScreenArguments.ActionBottomSheetArguments(currency, amd, s, s2, arrayList, arrayList2, s3, s4, s5, s6));
        return contract;
    }

    public static final PayLaterCredentialInputFragment payLaterCredentialInputFragment(String base64Request, String checksum, String payLaterName, ArrayList<String> animTypes) {
        // animTypes is the only object argument left unchecked, so it may be null.
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(payLaterName, "payLaterName");
        PayLaterCredentialInputFragment contract = new PayLaterCredentialInputFragment();
        contract.bindArguments(new ScreenArguments.PayLaterCredentialInputFragmentArguments(base64Request, checksum, payLaterName, animTypes));
        return contract;
    }

    public static final PayLaterVerifyInputFragment payLaterVerifyInputFragment(String base64Request, String checksum, String payLaterName, String userIdentifier, String refId, String amount) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(payLaterName, "payLaterName");
        // The checks report userIdentifier as mobileNumber, refId as transactionRefNo and amount
        // as dueDate, so an error message names those and not the parameters.
        Intrinsics.checkNotNullParameter(userIdentifier, "mobileNumber");
        Intrinsics.checkNotNullParameter(refId, "transactionRefNo");
        Intrinsics.checkNotNullParameter(amount, "dueDate");
        PayLaterVerifyInputFragment contract = new PayLaterVerifyInputFragment();
        contract.bindArguments(new ScreenArguments.PayLaterVerifyInputFragmentArguments(base64Request, checksum, payLaterName, userIdentifier, refId, amount));
        return contract;
    }

    public static final WalletOnboardingFragment walletOnboardingFragment(String base64Request, String checksum, DreamXWalletInfo dreamXWalletInfo) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
        WalletOnboardingFragment contract = new WalletOnboardingFragment();
        // The onboarding screen needs the request, checksum and wallet info, all non-null, and
        // gets them through applyArguments.
        contract.applyArguments(new ScreenArguments.WalletOnboardingArguments(base64Request, checksum, dreamXWalletInfo));
        return contract;
    }

    public static final CreatingWalletFragment creatingWalletFragment(String base64Request, String checksum, WalletDetails walletDetails, boolean isOnboarded) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(walletDetails, "walletDetails");
        CreatingWalletFragment contract = new CreatingWalletFragment();
        // The argument object comes from OnboardingArguments, not ScreenArguments; isOnboarded is
        // a primitive and is not checked.
        contract.applyArguments(new OnboardingArguments.CreateWalletFragmentArguments(base64Request, checksum, walletDetails, isOnboarded));
        return contract;
    }

    public static final CreateWalletSuccessFragment createWalletSuccessFragment(String base64Request, PaymentResult paymentResult, WalletDetails walletDetails, DreamXWalletInfo dreamXWalletInfo) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        // Only base64Request and dreamXWalletInfo are checked; paymentResult and walletDetails may
        // be null and are passed through.
        Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
        CreateWalletSuccessFragment contract = new CreateWalletSuccessFragment();
        contract.applyArguments(new ScreenArguments.CreateWalletSuccessFragmentArguments(base64Request, paymentResult, walletDetails, dreamXWalletInfo));
        return contract;
    }

    public static final RetryBottomSheet retryBottomSheet() {
        // The retry sheet is created bare, with no argument object attached.
        return new RetryBottomSheet();
    }

    public static final LoadingBottomSheet loadingBottomSheet(String text, String errorTitle) {
        // Neither text nor errorTitle is checked, so both may be null when handed to
        // LoadingBottomsheetArguments.
        LoadingBottomSheet contract = new LoadingBottomSheet();
        contract.setArguments(new ScreenArguments.LoadingBottomsheetArguments(text, errorTitle));
        return contract;
    }
}
