/*
 * Holds data-binding observables for a form screen: a title, countdown text, visibility, two
 * independent pairs of loading state, and a message. beginLoading and endLoading toggle enabled
 * and showProgress and pick a message string, while showLoading, finishLoading and reset move only
 * loading and loaded. buildText builds decorated text whose single link calls back into the
 * handler.
 */
package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import app.ResourceProvider as IResourceProvider
import o.StyledSpan as ClickableLink

class FormViewState(
    val handler: ClickHandler,
    private val resourceProvider: IResourceProvider
) : BaseObservable() {
    val title = ObservableField<String>()
    val timeLeft = ObservableField<String>()
    val loading = ObservableBoolean(false)
    val visible = ObservableBoolean(false)
    val loaded = ObservableBoolean(false)
    val message = ObservableField<String>()

    fun show() = visible.set(true)
    fun hide() = visible.set(false)

    private val icon = ObservableField(R.drawable.ic_checkbox_unchecked_square)

    val text = ObservableField<String>()

    fun clearFlag() {
        flag.set(false)
    }
    val enabled = ObservableBoolean(true)

    val showProgress = ObservableBoolean(false)

    /**
     * Clears text and sets the message to the non-success string; it stays there until endLoading
     * swaps in the success string.
     */
    fun beginLoading() {
        enabled.set(false)
        showProgress.set(true)
        text.set("")
        setMessage(false)
    }

    fun endLoading() {
        enabled.set(true)
        showProgress.set(false)
        setMessage(true)
    }

    /**
     * Both flag fields read FeatureFlags.isEnabled once, when the object is constructed, and
     * flagNegated starts as the inverse of that value.
     */
    val flag = ObservableBoolean(FeatureFlags.isEnabled)

    val flagNegated = RxObservableField(!FeatureFlags.isEnabled)

    /**
     * The same resource string serves as the base text and as the link's first argument, and the
     * link's callback forwards to handler.onLinkClick.
     */
    fun buildText(): CharSequence {
        val privacyPolicy = resourceProvider.getString(2131887432)
        val links = mutableListOf<ClickableLink>()
        links += ClickableLink(
            privacyPolicy,
            resourceProvider.getString(2131887433),
            onBeginLoading,
            2131886102,
            2131099885
        )
        return resourceProvider.applyDecorations(privacyPolicy, links)
    }

    private val onBeginLoading: () -> Unit = { handler.onLinkClick() }

    fun setTimeLeft(value: String) {
        timeLeft.set(value)
    }

    fun showLoading() {
        loading.set(true)
        loaded.set(false)
    }

    fun finishLoading() {
        loading.set(false)
        loaded.set(true)
    }

    fun reset() {
        loading.set(false)
        loaded.set(false)
    }

    fun setMessage(success: Boolean) {
        if(success) {
            message.set(resourceProvider.getString(2131887767))
        } else {
            message.set(resourceProvider.getString(2131887437))
        }
    }
}
