package o

/**
 * The presenter behind a form's clickable parts: a tap on the form's link comes here. The
 * mobile-verify sheet's presenter (MobileVerifyPresenter) takes its steps' taps here too; its
 * binding (OtpVerificationBindingImpl) calls them by its views' names: the close icon logs out, the
 * link edits the number, the checkbox toggles the page's consent, submit sends the code to the
 * number, help contacts support and the action text resends the code.
 */
interface ClickHandler {
    fun onLinkClick() = onEditNumberClick()

    fun onResendOtpClick()

    fun onLogoutClick()

    fun onVerifyClick()

    fun onEditNumberClick()

    fun onContactSupportClick()

    fun toggleVisibility(vm: MobileVerifyState)

    fun onCloseClick() = onLogoutClick()

    fun onCheckboxClick(vm: MobileVerifyState) = toggleVisibility(vm)

    fun onSubmitClick() = onVerifyClick()

    fun onHelpClick() = onContactSupportClick()

    fun onActionClick() = onResendOtpClick()
}
