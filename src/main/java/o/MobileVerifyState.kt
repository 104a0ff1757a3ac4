package o

/** The mobile-verify sheet's page as its presenter (MobileVerifyPresenter) names it. */
typealias MobileVerifyState = OtpVerificationViewModel
