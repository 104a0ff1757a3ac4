package o

/** The mobile-verify sheet's view events (MobileVerifyPresenter posts them as ViewEvent). */
typealias MobileVerifyEvent = PresenterViewEvent
