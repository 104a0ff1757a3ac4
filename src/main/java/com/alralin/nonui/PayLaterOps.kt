/*
 * Offers pay-later operations as a singleton facade over PayLaterRepository, and each result comes
 * back through the listener rather than as a return value. Each method maps onto one repository
 * call: availability, unlinking, initiating a payment, resending an OTP, paying with an OTP and
 * auto-debit. The request, checksum and listener are forwarded unchanged. The resend and OTP
 * payment calls also carry a transaction reference number.
 */
package com.alralin.nonui

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import core.PayLaterRepository

object PayLaterOps {

  fun getEligibility(
      base64Request: String,
      checksum: String,
      listener: ResponseListener<PayLaterAvailbilityDetails>,
      payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
  ) {
    // Maps onto checkAvailability, and the listener receives PayLaterAvailbilityDetails.
    PayLaterRepository.checkAvailability(
        base64Request, checksum, listener
    )
  }

  fun unLink(
      base64Request: String,
      checksum: String,
      isDeLinkedListener: ResponseListener<Boolean>,
      payLaterEnum: PayLaterEnum
  ) {
    PayLaterRepository.unlink(base64Request, checksum, isDeLinkedListener)
  }


  fun initiatePayment(
      base64Request: String,
      checksum: String,
      list: List<String>?,
      listener: ResponseListener<PayLaterInitiatePaymentResult>,
      payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
  ) {
    // The list may be null and is forwarded as it is.
    PayLaterRepository.initiate(base64Request, checksum, list, listener)
  }


  fun initiatePaymentWithResendOtp(
      transactionRefNo: String,
      base64Request: String,
      checksum: String,
      listener: ResponseListener<PayLaterInitiatePaymentResendResult>,
      payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
  ) {
    PayLaterRepository.resend(
        transactionRefNo, base64Request, checksum, listener
    )
  }


  /**
   * The transactionRefNo and otp go ahead of the request and checksum, matching the repository's
   * own argument order.
   */
  fun payWithOtp(
      transactionRefNo: String,
      otp: String,
      base64Request: String,
      checksum: String,
      listener: ResponseListener<PaymentResult>,
      payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
  ) {
    PayLaterRepository.payWithOtp(
        transactionRefNo,
        otp,
        base64Request,
        checksum,
        listener
    )
  }


  /**
   * The autoDebitDataList may be null and is forwarded as it is. The outcome arrives as a
   * PaymentResult, the same type payWithOtp reports.
   */
  fun autoDebit(
      base64Request: String,
      checksum: String,
      autoDebitDataList: List<String>?,
      listener: ResponseListener<PaymentResult>,
      payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
  ) {
    PayLaterRepository.autoDebitPay(
        base64Request, checksum, autoDebitDataList, listener
    )
  }
}
