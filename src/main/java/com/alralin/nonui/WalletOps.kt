package com.alralin.nonui

/**
 * Entry point for the wallet flows. Its calls (pay, link, unlink, payOrAutoDebit,
 * fetchWalletDetails, sendOtp, verifyOtp, autoOrder) come in with their callers and the wallet
 * requests they run on, which are not built yet.
 */
object WalletOps
