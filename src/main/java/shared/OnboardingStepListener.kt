package shared

/**
 * The host of the wallet onboarding's screens (the onboarding, the wallet's creation and its result),
 * told of each OnboardingStep.
 */
interface OnboardingStepListener {
    fun onOnboardingStep(onboardingStep: OnboardingStep)
}
