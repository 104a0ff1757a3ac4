package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

/**
 * A check box row bound by CheckBoxBinding: the badge text beside it and its checked state, both
 * observed by the binding, and the action a tap on the row runs (none: the row takes no tap).
 */
class CheckBoxItem(
    val badgeText: ObservableField<String>,
    val state: ObservableField<Boolean>,
    val action: Action?
) : BaseObservable() {
    fun interface Action {
        fun run()
    }
}
