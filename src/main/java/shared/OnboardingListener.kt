package shared

/**
 * The host of the wallet-creating screen, told of each OnboardingEvent.
 */
interface OnboardingListener {
    fun onOnboardingEvent(event: OnboardingEvent)
}
