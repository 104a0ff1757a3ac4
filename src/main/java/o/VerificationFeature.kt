package o

import app.BaseFeature
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.model.SendOtpRequest
import io.reactivex.Observable

/**
 * The feature of verifying the user's mobile number: a one-time code is sent to the number and
 * checked for it through the GraphQL mutations; a verified number is kept in the device's
 * preferences (the flag BaseFeature.isMobileNumberVerified reads, and the number).
 */
class VerificationFeature(provider: IAppDataProvider, serviceProvider: ServiceProvider) : BaseFeature(provider, serviceProvider) {
    private val api get() = serviceProvider.getServiceRegistry().getApi()

    fun sendOtp(mobileNumber: String): Observable<VerifyMobileSendOTPMutation.Data> {
        val request = GetOtpRequest(dataProvider.device, dataProvider.eventData)
        request.mobileNum = mobileNumber
        return api.verifyMobileSendOtp(request)
    }

    fun verifyOtp(mobileNumber: String, otp: String?): Observable<VerifyMobileValidateOTPMutation.Data> {
        val request = SendOtpRequest(dataProvider.device, dataProvider.eventData)
        request.mobileNum = mobileNumber
        request.otp = otp ?: ""
        return api.verifyMobileValidateOtp(request)
    }

    /** Forgets the number kept as verified, and its flag. */
    fun clearSession() {
        database.preferences.putBoolean(KEY_VERIFIED, false)
        database.preferences.putString(KEY_NUMBER, "")
    }

    /** Keeps the number as the user's verified one. */
    fun saveNumber(mobileNumber: String) {
        database.preferences.putString(KEY_NUMBER, mobileNumber)
        database.preferences.putBoolean(KEY_VERIFIED, true)
    }

    /** A bottom sheet of the verify flow was shown, in the sign-in variant, from the utm source. */
    fun trackBottomSheet(variant: String?, screen: String, utmRedirection: String?) {
        trackEvent(NewEvents("BottomSheetViewed")
            .addProperty("screen", screen)
            .addProperty("variant", variant)
            .addProperty("utm_redirection", utmRedirection))
    }

    /** A bottom sheet of the verify flow showed an error; category is an EventCategory's name. */
    fun trackBottomSheetError(screen: String, errorMessage: String, variant: String?, flowType: String, category: String) {
        trackEvent(NewEvents("BottomSheetError", EventCategory.valueOf(category))
            .addProperty("screen", screen)
            .addProperty("errorMessage", errorMessage)
            .addProperty("variant", variant)
            .addProperty("flowType", flowType))
    }

    companion object {
        const val KEY_VERIFIED = "is_mobile_number_phone_verified"
        const val KEY_NUMBER = "verified_mobile_number"
    }
}
