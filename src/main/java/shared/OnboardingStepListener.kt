package shared

/**
 * The host of the wallet onboarding's screens, told of each OnboardingStep.
 */
interface OnboardingStepListener {
    fun onOnboardingStep(onboardingStep: OnboardingStep)
}
