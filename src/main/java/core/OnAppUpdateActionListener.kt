package core

/** Hears the user's answer to the app update prompt: take the update, decline it, or no prompt could be shown. */
interface OnAppUpdateActionListener {
    fun onSuccess()

    fun onCancel()

    fun onError()
}
