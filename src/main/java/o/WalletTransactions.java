package o;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.constants.Constants;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.wallets.WalletOrderType;
import com.alralin.wallets.WalletActivity;
import com.alralin.wallets.models.WalletFlow;

import java.util.ArrayList;
import java.util.List;

import core.AlraLinOperation;
import core.AmazonPayOperation;
import core.MobiKwikOperation;
import core.PaytmOperation;
import core.PhonePeOperation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Entry point for wallet operations; picks the handler that matches each wallet.
 *
 */
public final class WalletTransactions {

    /**
     * Single shared instance; the private constructor below keeps it the only one.
     */
    public static final WalletTransactions INSTANCE = new WalletTransactions();

    private WalletTransactions() {}

    /**
     * Starts WalletActivity in the link account flow.
     * @param activity The activity that starts WalletActivity.
     * @param requestCode Request code for the activity result.
     * @param wallet The wallet to link.
     * @param base64Request The encoded request.
     * @param checksum Checksum of the request.
     */
    public final void linkAccount(Activity activity, int requestCode, Wallet wallet, final String base64Request,
                                  final String checksum) {

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");

        startWalletActivity(activity, requestCode, base64Request, checksum, WalletFlow.LINK_ACCOUNT, wallet, null, null, null);

    }

    /**
     * Calls {@link #charge}, clearing orderId when bit 4 of the mask is set and providedAmount
     * when bit 0x80 is set.
     */
    public static void charge$default(WalletTransactions walletTransaction, Activity activity, int requestCode,
                                      String orderId, Wallet wallet, String base64Request, String checksum,
                                      List phoneNumbers, Double providedAmount, int mask) {

        // Only bits 4 and 0x80 are examined; every other bit of the mask is ignored, and the
        // method does not use walletTransaction.
        if ((mask & 4) != 0) {
            orderId = null;
        }

        if ((mask & 0x80) != 0) {
            providedAmount = null;
        }

        charge(activity, requestCode, orderId, wallet, base64Request, checksum, phoneNumbers, providedAmount);

    }

    /**
     * Starts WalletActivity in the charge flow.
     * @param activity The activity that starts WalletActivity.
     * @param requestCode Request code for the activity result.
     * @param orderId The order id, may be null.
     * @param wallet The wallet to charge.
     * @param base64Request The encoded request.
     * @param checksum Checksum of the request.
     * @param phoneNumbers Phone numbers passed on to the wallet, may be null.
     * @param providedAmount The amount passed on to the wallet, may be null.
     */
    public static void charge(Activity activity, int requestCode, String orderId, Wallet wallet, String base64Request,
                              String checksum, List<String> phoneNumbers, Double providedAmount) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        startWalletActivity(activity, requestCode, base64Request, checksum, WalletFlow.CHARGE,
                wallet, phoneNumbers, orderId, providedAmount);

    }

    /**
     * Runs auto-debit through the wallet's handler, or reports an unsupported error (FE005)
     * when the wallet has none.
     * @param activity The activity passed to the wallet handler.
     * @param requestCode The request code passed to the wallet handler.
     * @param wallet The wallet to debit.
     * @param amount The amount passed to the wallet handler.
     * @param base64Request The encoded request.
     * @param checksum Checksum of the request.
     * @param phoneNumbers Phone numbers passed to the wallet handler.
     * @param autoDebitListener Receives the result of the auto-debit.
     */
    private final void executeAutoDebit(Activity activity, int requestCode, final Wallet wallet, final double amount,
                                        final String base64Request, final String checksum, final List<String> phoneNumbers,
                                        final ResponseListener<PaymentResult> autoDebitListener) {

        WalletHandler walletHandler = createHandler(activity, requestCode, wallet, amount,
                base64Request, checksum, phoneNumbers);

        // Stays null unless a handler and its auto-debit action both exist, and that decides
        // whether the error below is reported.
        Unit result = null;

        if (walletHandler != null) {
            AutoDebitAction autoDebit = walletHandler.getAutoDebit();

            if (autoDebit != null) {
                autoDebit.execute(autoDebitListener);
                result = Unit.INSTANCE;
            }
        }

        // The listener is reached either by the action or by this error, never by both.
        if (result == null) {
            String message = Constants.ErrorMessages.INSTANCE.unsupported("AutoDebit", wallet.name());
            Throwable error = new ErrorResult("FE005", message);
            autoDebitListener.onEvent(new Response.Error(error));
        }
    }

    /**
     * Unlinks the given wallet, or reports an unsupported error (FE005) when the wallet cannot be
     * unlinked.
     * @param wallet The wallet to unlink.
     * @param base64Request The encoded request.
     * @param checksum Checksum of the request.
     * @param unlinkWalletListener Receives the result of the unlinking.
     */
    public final void unlinkWallet(final Wallet wallet, final String base64Request,
                                   final String checksum, final ResponseListener<UnlinkResult> unlinkWalletListener) {
        Unit result;

        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(unlinkWalletListener, "unlinkWalletListener");

        result = null;

        // Unlinking needs no activity, request code, amount or phone numbers, so only the request
        // and checksum reach the handler.
        WalletHandler walletHandler = createHandler(null, null, wallet, null,
                base64Request, checksum, null);

        if (walletHandler != null) {

            WalletUnlinker unlink = walletHandler.getUnlink();
            if (unlink != null) {
                unlink.unlink(unlinkWalletListener);
                result = Unit.INSTANCE;

            }
        }

        // This covers both a wallet with no handler and a handler that returns no unlink support.
        if (result == null) {
            String message = Constants.ErrorMessages.INSTANCE.unsupported("Unlink", wallet.name());
            Throwable error = new ErrorResult("FE005", message);
            unlinkWalletListener.onEvent(new Response.Error(error));
        }

    }

    /**
     * Sends an OTP through the given wallet, or reports an unsupported error (FE005) when the
     * wallet has no OTP support.
     * @param wallet The wallet to send the OTP through.
     * @param mobileNumber The mobile number to send the OTP to.
     * @param base64Request The encoded request.
     * @param checksum Checksum of the request.
     * @param canResend Passed on to the wallet's OTP handler.
     * @param sendOtpListener Receives the result of the sending.
     */
    public final void sendOtp(final Wallet wallet, final String mobileNumber, final String base64Request,
                              final String checksum, boolean canResend, final ResponseListener<SendOtpResult> sendOtpListener) {
        Unit result;

        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(sendOtpListener, "sendOtpListener");

        result = null;

        // The same handler type serves both sending and verifying an OTP; each call builds a fresh
        // handler.
        WalletHandler walletHandler = createHandler(null, null, wallet, null,
                base64Request, checksum, null);

        if (walletHandler != null) {

            WalletOtpGateway otp = walletHandler.getOtp();
            if (otp != null) {
                otp.sendOtp(mobileNumber, canResend, sendOtpListener);
                result = Unit.INSTANCE;

            }
        }

        // This error is reported whether the wallet has no handler at all or has a handler without
        // OTP support.
        if (result == null) {
            String message = Constants.ErrorMessages.INSTANCE.unsupported("Sending OTP", wallet.name());
            Throwable error = new ErrorResult("FE005", message);
            sendOtpListener.onEvent(new Response.Error(error));
        }

    }

    /**
     * Verifies an OTP entered by the user, or reports an unsupported error (FE005) when the
     * wallet has no OTP support.
     * @param wallet The wallet the OTP belongs to.
     * @param otp The OTP entered by the user.
     * @param validateToken The token used to validate the OTP.
     * @param base64Request The encoded request.
     * @param checksum Checksum of the request.
     * @param verifyOtpListener Receives the result of the verification.
     */
    public final void verifyOtp(final Wallet wallet, final String otp, final String validateToken,
                                final String base64Request, final String checksum, final ResponseListener<WalletDetails> verifyOtpListener) {
        Unit result;

        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(validateToken, "validateToken");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(verifyOtpListener, "verifyOtpListener");

        result = null;

        WalletHandler walletHandler = createHandler(null, null, wallet, null,
                base64Request, checksum, null);

        if (walletHandler != null) {

            WalletOtpGateway otpHandler = walletHandler.getOtp();
            if (otpHandler != null) {
                // Verification goes through the same OTP handler as sending, so a wallet that
                // supports one also supports the other.
                otpHandler.verifyOtp(otp, validateToken, verifyOtpListener);
                result = Unit.INSTANCE;

            }
        }

        if (result == null) {
            String message = Constants.ErrorMessages.INSTANCE.unsupported("Verifying OTP", wallet.name());
            Throwable error = new ErrorResult("FE005", message);
            verifyOtpListener.onEvent(new Response.Error(error));
        }

    }

    /**
     * Verifies an OTP together with KYC information, or reports an unsupported error (FE005)
     * when the wallet has no support for it.
     * @param wallet The wallet the OTP belongs to.
     * @param otp The OTP entered by the user.
     * @param validateToken The token used to validate the OTP.
     * @param base64Request The encoded request.
     * @param checksum Checksum of the request.
     * @param dreamXWalletInfo The KYC information passed to the wallet handler.
     * @param verifyOtpListener Receives the result of the verification.
     */
    public final void verifyOtpWithKyc(final Wallet wallet, final String otp, final String validateToken,
                                       final String base64Request, final String checksum, final DreamXWalletInfo dreamXWalletInfo,
                                       final ResponseListener<WalletDetails> verifyOtpListener) {
        Unit result;

        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(validateToken, "validateToken");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
        Intrinsics.checkNotNullParameter(verifyOtpListener, "verifyOtpListener");
        result = null;

        WalletHandler walletHandler = createHandler(null, null, wallet, null,
                base64Request, checksum, null);

        if (walletHandler != null) {

            WalletOtpValidator verifyOtpKycHandler = walletHandler.getVerifyOtpKyc();
            if (verifyOtpKycHandler != null) {
                // This uses a separate handler from plain OTP verification, so a wallet can
                // support one without the other.
                verifyOtpKycHandler.verifyOtp(otp, validateToken, dreamXWalletInfo, verifyOtpListener);
                result = Unit.INSTANCE;
            }
        }

        if (result == null) {
            String message = Constants.ErrorMessages.INSTANCE.unsupported("Verifying OTP With KYC", wallet.name());
            Throwable error = new ErrorResult("FE005", message);
            verifyOtpListener.onEvent(new Response.Error(error));
        }

    }

    /**
     * Calls {@link #autoOrder}, clearing the activity when bit 1 of the mask is set and the
     * request code when bit 2 is set.
     */
    public static void autoOrder$default(WalletTransactions walletTransactions, Activity activity,
                                         Integer requestCode, String base64Request, String checksum,
                                         Wallet wallet, WalletOrderType orderType,
                                         ResponseListener<PaymentResult> autoOrderListener, int mask) {

        // The activity and request code are the only parameters that can be defaulted; all other
        // bits of the mask are ignored.
        if ((mask & 1) != 0) {
            activity = null;
        }

        if ((mask & 2) != 0) {
            requestCode = null;
        }

        walletTransactions.autoOrder(activity, requestCode, base64Request, checksum,
                wallet, orderType, autoOrderListener);
    }

    /**
     * Places an automatic order through the given wallet, or reports an unsupported error (FE005)
     * when the wallet has no support for it.
     * @param activity The activity passed to the wallet handler, may be null.
     * @param requestCode The request code passed to the wallet handler, may be null.
     * @param base64Request The encoded request.
     * @param checksum Checksum of the request.
     * @param wallet The wallet to order with.
     * @param orderType The type of the order.
     * @param autoOrderListener Receives the result of the order.
     */
    public final void autoOrder(Activity activity, Integer requestCode, final String base64Request,
                                final String checksum, final Wallet wallet, final WalletOrderType orderType,
                                final ResponseListener<PaymentResult> autoOrderListener) {
        Unit result;
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        Intrinsics.checkNotNullParameter(autoOrderListener, "autoOrderListener");

        result = null;

        // The activity and request code may be null here, and the handler receives them exactly as
        // given.
        WalletHandler walletHandler = createHandler(activity, requestCode, wallet, null,
                base64Request, checksum, null);

        if (walletHandler != null) {

            AutoOrderHandler autoOrderHandler = walletHandler.getAutoOrder();

            if (autoOrderHandler != null) {
                // The listener gets the result only from placeOrder when a handler exists;
                // otherwise it gets the error below.
                autoOrderHandler.placeOrder(orderType, autoOrderListener);
                result = Unit.INSTANCE;

            }
        }

        if (result == null) {
            String message = Constants.ErrorMessages.INSTANCE.unsupported("Auto Order", wallet.name());
            Throwable error = new ErrorResult("FE005", message);
            autoOrderListener.onEvent(new Response.Error(error));
        }

    }

    /**
     * Fetches the details of the given wallet. Nothing happens when the wallet has no handler.
     * @param base64Request The encoded request.
     * @param checksum Checksum of the request.
     * @param wallet The wallet to fetch details for.
     * @param listener Receives the wallet details.
     */
    public final void fetchWalletDetails(final String base64Request, final String checksum, final Wallet wallet,
                                         ResponseListener<WalletDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(listener, "listener");

        WalletHandler walletHandler = createHandler(null, null, wallet, null, base64Request,
                checksum, null);

        // Unlike the other operations, a wallet without a handler gets no error, so the listener
        // is never called.
        if (walletHandler != null) {

            // The request and checksum are passed again here even though the handler was already
            // built with them.
            walletHandler.fetchWalletDetails(base64Request, checksum, listener);
        }
    }

    /**
     * Creates the handler for the given wallet, or returns null for a wallet without one.
     * @param activity The activity passed to the handler, may be null.
     * @param requestCode The request code passed to the handler, may be null.
     * @param wallet The wallet to create the handler for.
     * @param amount The amount passed to the handler, may be null.
     * @param base64Request The encoded request.
     * @param checksum Checksum of the request.
     * @param phoneNumbers Phone numbers passed to the handler; must be an ArrayList or null.
     */
    private static WalletHandler createHandler(Activity activity, Integer requestCode, Wallet wallet, Double amount,
                                               String base64Request, String checksum, List<String> phoneNumbers) {
        // Wallets missing from the mapping table map to 0 and land in the default branch, so a
        // newly added Wallet value yields null until it is mapped.
        switch (WalletTransactions.WhenMappings.walletOrdinals[wallet.ordinal()]) {
            case 1:
                return (WalletHandler) createAmazonPayHandler(base64Request, checksum, phoneNumbers, amount);
            case 2:
                return (WalletHandler) createPaytmHandler(base64Request, checksum, phoneNumbers, amount);
            case 3:
                return (WalletHandler) createMobikwikHandler(activity, requestCode, base64Request, checksum, phoneNumbers, amount);
            case 4:
                return (WalletHandler) createPhonePeHandler(base64Request, checksum, phoneNumbers, amount);
            case 5:
                // AlraLin and Mobikwik are the only handlers that receive the activity and
                // request code.
                return (WalletHandler) new AlraLinOperation(activity, requestCode, base64Request, checksum,
                        (ArrayList<String>) phoneNumbers, null, amount);
            default:
                return null;
        }
    }

    private static AmazonPayOperation createAmazonPayHandler(String base64Request, String checksum,
                                                                 List<String> phoneNumbers, Double amount) {
        // The cast fails with ClassCastException for any List that is not an ArrayList; null
        // passes through.
        return new AmazonPayOperation(base64Request, checksum, (ArrayList<String>) phoneNumbers, amount);
    }

    private static PaytmOperation createPaytmHandler(String base64Request, String checksum, List<String> phoneNumbers,
                                                         Double amount) {
        return new PaytmOperation(base64Request, checksum, (ArrayList<String>) phoneNumbers, amount);
    }

    private static MobiKwikOperation createMobikwikHandler(Activity activity, Integer requestCode,
                                                               String base64Request, String checksum, List<String> phoneNumbers, Double amount) {
        return new MobiKwikOperation(activity, requestCode, base64Request, checksum, null,
                (ArrayList<String>) phoneNumbers, amount);
    }

    private static PhonePeOperation createPhonePeHandler(String base64Request, String checksum, List<String> phoneNumbers,
                                                             Double amount) {
        return new PhonePeOperation(base64Request, checksum, (ArrayList<String>) phoneNumbers, amount);
    }

    private static void startWalletActivity(Activity activity, int requestCode, String base64Request,
                                            String checksum, WalletFlow walletFlow, Wallet wallet, List<String> phoneNumbers, String orderId, Double providedAmount) {
        WalletActivity.Companion companion = WalletActivity.Companion;
        // The activity itself is the Context for the intent; the result comes back to that
        // activity under requestCode.
        activity.startActivityForResult(companion.newIntent((Context) activity, base64Request, checksum, walletFlow,
                wallet, phoneNumbers, orderId, providedAmount), requestCode);
    }

    /**
     * Runs auto-debit when {@link #shouldAutoDebit} allows it, otherwise starts the charge flow
     * with the balance as provided amount.
     * @param wallet The wallet to debit.
     * @param activity The activity used by either flow.
     * @param requestCode The request code used by either flow.
     * @param base64Request The encoded request.
     * @param checksum Checksum of the request.
     * @param phoneNumbers Phone numbers passed on to either flow.
     * @param balance The wallet balance compared with the amount of the request.
     * @param autoDebitListener Receives the result of the auto-debit.
     */
    public final void autoDebit(Wallet wallet, Activity activity, int requestCode, String base64Request,
                                String checksum, List<String> phoneNumbers, double balance, ResponseListener<PaymentResult> autoDebitListener) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(autoDebitListener, "autoDebitListener");
        // The amount comes from the decoded request, not from the caller, so a request that cannot
        // be decoded fails here before any flow starts.
        boolean shouldAutoDebit = shouldAutoDebit(wallet, balance, ExtensionsKt.asAuthModel(base64Request).getAmount());
        if (shouldAutoDebit) {
            // The balance, not the request amount, is handed to the handler as its amount.
            executeAutoDebit(activity, requestCode, wallet, balance, base64Request, checksum, phoneNumbers,
                    autoDebitListener);
        } else {
            // Mask 4 clears orderId, so the charge flow always starts without an order id; bit
            // 0x80 is not set, so the balance goes through as providedAmount.
            charge$default(this, activity, requestCode, null, wallet, base64Request, checksum, phoneNumbers, balance,
                    4);
        }
    }

    /**
     * Auto-debit is never used for Amazon Pay; it is always used for Mobikwik and AlraLin, and
     * for the other wallets only when the balance covers the amount.
     * @param wallet The wallet to check.
     * @param balance The wallet balance.
     * @param amount The amount of the request.
     */
    private static boolean shouldAutoDebit(Wallet wallet, double balance, double amount) {
        // Amazon Pay is ruled out before the balance is checked. For example, with a balance of
        // 50.0 and an amount of 100.0, Paytm and PhonePe fall back to the charge flow, while
        // Mobikwik and AlraLin still auto-debit.
        return wallet != Wallet.AMAZONPAY && (
                amount <= balance || wallet == Wallet.MOBIKWIK || wallet == Wallet.ALRALIN);
    }

    /**
     * Maps each Wallet ordinal to a stable case number, so the switch in createHandler does not
     * depend on the order the enum values are declared in.
     */
    public static final class WhenMappings {
        public static final int[] walletOrdinals;

        static {
            // Sized from values(), so any Wallet value left unlisted stays 0.
            int[] ordinals = new int[Wallet.values().length];
            ordinals[Wallet.AMAZONPAY.ordinal()] = 1;
            ordinals[Wallet.PAYTM.ordinal()] = 2;
            ordinals[Wallet.MOBIKWIK.ordinal()] = 3;
            ordinals[Wallet.PHONEPE.ordinal()] = 4;
            ordinals[Wallet.ALRALIN.ordinal()] = 5;
            walletOrdinals = ordinals;
        }
    }
}
