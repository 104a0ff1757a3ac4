/*
 * Pairs a mobile number with its validate token after sending an OTP.
 */
package com.alralin.commons.wallets

data class SendOtpResult(val mobileNumber: String, val validateToken: String)
