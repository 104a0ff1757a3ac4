/*
 * Exposes card operations as a singleton facade that forwards each call to CardRepository, passing
 * the base64 request and checksum through unchanged. Most methods are callback-based and hand
 * their ResponseListener straight to the repository. The pay methods instead take an Activity and
 * a request code, which are passed on as they are, and getCardDetails returns its result directly.
 * getBinInfo is the only method here that sets threading itself: it runs the repository's reactive
 * stream on the IO scheduler and reports the result or the error to the listener on the Android
 * main thread.
 */
package com.alralin.nonui

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import o.CardRepository

object CardOps {

  /*Get list of saved cards for the user*/
  fun getSavedCards(
      base64Request: String,
      checksum: String,
      listener: ResponseListener<List<SavedCardModel>>
  ) {
    CardRepository.getSavedCards(
        base64Request,
        checksum,
        listener
    )
  }


  /*Save a card against a user*/
  fun save(
      base64Request: String,
      checksum: String,
      cardDetails: CardDetails,
      consentType: ConsentType,
      listener: ResponseListener<String>
  ) {
    CardRepository.save(
        base64Request, checksum,
        cardDetails, consentType,
        listener
    )
  }

  /*Performs Pay action from SDK UI */
  fun saveAndPay(
      activity: Activity,
      requestCode: Int,
      base64Request: String,
      checksum: String,
      binMetaData: BinMetaData?,
      cardDetails: CardDetails,
      consentType: ConsentType
  ) {
    // With a null binMetaData, both issuer and brand reach the repository as null.
    CardRepository.saveAndPay(
        activity,
        requestCode,
        base64Request,
        checksum,
        binMetaData?.issuer,
        binMetaData?.brand,
        cardDetails,
        consentType
    )
  }

  /*Performs Pay action from SDK UI */
  fun payWithSavedCard(
      activity: Activity,
      requestCode: Int,
      base64Request: String,
      checksum: String,
      cvv: String,
      savedCardDetails: SavedCardDetails,
      consentType: ConsentType
  ) {
    // Unpacks issuer, brand, type and token from savedCardDetails into named arguments, so the
    // repository call is identical to the overload below.
    CardRepository.payWithSavedCard(
        activity = activity,
        requestCode = requestCode,
        base64encodedPayload = base64Request,
        checksum = checksum,
        cardIssuer = savedCardDetails.cardIssuer,
        cardBrand = savedCardDetails.cardBrand,
        cardType = savedCardDetails.cardType,
        cvv = cvv,
        cardToken = savedCardDetails.cardToken,
        consentType = consentType
    )
  }

  /**
   * Overload for callers that hold only the card token. Issuer, brand and type may each be null
   * and are forwarded unchanged.
   */
  fun payWithSavedCard(
      activity: Activity,
      requestCode: Int,
      base64Request: String,
      checksum: String,
      cvv: String,
      cardToken: String,
      consentType: ConsentType,
      cardIssuer: String?,
      cardBrand: String?,
      cardType: String?
  ) {
    CardRepository.payWithSavedCard(
        activity = activity,
        requestCode = requestCode,
        base64encodedPayload = base64Request,
        checksum = checksum,
        cardIssuer = cardIssuer,
        cardBrand = cardBrand,
        cardType = cardType,
        cvv = cvv,
        cardToken = cardToken,
        consentType = consentType
    )
  }

  fun getSavedCardDetails(
      base64Request: String,
      checksum: String,
      cardToken: String,
      listener: ResponseListener<SavedCardDetails>
  ) {
    CardRepository.getSavedCardDetails(
        base64Request, checksum, cardToken, listener
    )
  }

  /**
   * Synchronous call: it combines saved card data with the supplied cvv into a CardDetails, with
   * no listener and no request or checksum.
   */
  fun getCardDetails(savedCardDetails: SavedCardDetails, cvv: String): CardDetails {
    return CardRepository.getCardDetails(savedCardDetails, cvv)
  }

  fun delete(
      base64Request: String,
      checksum: String,
      cardToken: String,
      listener: ResponseListener<Boolean>
  ) {
    CardRepository.delete(
        base64Request,
        checksum,
        cardToken,
        listener
    )
  }

  /*get bin info for the card number, delivered on the main thread*/
  fun getBinInfo(
      base64Request: String,
      checksum: String,
      cardNumber: String,
      paymentFlow: BinDetailsPaymentFlow,
      listener: ResponseListener<BinInfo>
  ) {
    // The stream is subscribed on Schedulers.io() and observed on the main thread, so both
    // callbacks below run on the UI thread.
    CardRepository.binInfoFlow(
        base64Request,
        checksum,
        cardNumber,
        paymentFlow
    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
      // A successful emission is wrapped in Response.Complete.
      listener.onEvent(
          Response.Complete(it)
      )
    }, {
      // An error emitted by the stream is delivered as Response.Error rather than thrown, so the
      // listener sees failures through the same callback.
      listener.onEvent(
          Response.Error(it)
      )
    })
  }

}
