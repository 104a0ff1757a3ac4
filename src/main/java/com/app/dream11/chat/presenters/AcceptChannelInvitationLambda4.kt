package com.app.dream11.chat.presenters

// Результат принятия приглашения игнорируется.
internal object AcceptChannelInvitationLambda4 : Function1<Boolean?, Unit> {
    /**
     * Takes a nullable result and does nothing, so every outcome, including null, is dropped.
     */
    override fun invoke(success: Boolean?) {}
}
