package com.instabug.bug.onboardingbugreporting.utils

/** Shows the bug reporter's welcome message: scheduled after the SDK starts, or shown in a given state. */
internal interface OnboardingMessageHandler {
    fun scheduleWelcomeMessage()

    fun showWelcomeMessage(welcomeMessageState: Int)
}
