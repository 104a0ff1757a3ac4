package o

/** The mobile-verify sheet's page as the sheet (MobileVerifyBottomSheet) names it. */
typealias MobileVerifyPageVM = OtpVerificationViewModel
