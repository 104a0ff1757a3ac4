/*
 * Holds one shared instance of each payment-method operations object behind static getters, and
 * sets the library up at application start. The static block caches those singletons and also
 * forces DortaRixCardsOps to initialize, though that class has no getter here. init installs error
 * reporting, loads the class registry from the application context and only then initializes UPI
 * operations. wipe builds a new SharedPreferencesStorage over the given context and clears it.
 */
package com.alralin.nonui;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import com.alralin.commons.storage.SharedPreferencesStorage;

import o.Checks;
import o.ClassRegistry;
import o.ErrorReporter;

public final class AlraLin {
    private static final WalletOps wallet;
    private static final CardOps card;
    private static final UpiOps upi;
    private static final UpiDirectOps upiDirect;
    private static final NetBankingOps netBanking;
    private static final PayLaterOps payLater;

    static {
        wallet = WalletOps.INSTANCE;
        card = CardOps.INSTANCE;
        upi = UpiOps.INSTANCE;
        upiDirect = UpiDirectOps.INSTANCE;
        netBanking = NetBankingOps.INSTANCE;
        payLater = PayLaterOps.INSTANCE;
        // Touches DortaRixCardsOps so its class is initialized
        DortaRixCardsOps dortaRixCards = DortaRixCardsOps.INSTANCE;
    }

    public static final WalletOps getWallet() {
        return wallet;
    }

    public static final CardOps getCard() {
        return card;
    }

    public static final UpiOps getUpi() {
        return upi;
    }

    public static final UpiDirectOps getUpiDirect() {
        return upiDirect;
    }

    public static final NetBankingOps getNetBanking() {
        return netBanking;
    }

    public static final PayLaterOps getPayLater() {
        return payLater;
    }

    public static final void init(Application application) {

        // A null application throws before any setup is attempted.
        Intrinsics.checkNotNullParameter(application, "application");
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        ErrorReporter.install(application);
        ClassRegistry.Loader loader = ClassRegistry.INSTANCE;
        ClassRegistry.Loader.load((Context) application);
        // UPI setup comes last, after the error reporter is installed and the registry has loaded.
        upi.init(application);
    }

    public static final void wipe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferencesStorage storage = new SharedPreferencesStorage(context);
        storage.clear();
    }
}
