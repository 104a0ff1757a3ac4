package app

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

/**
 * The recommended-profiles section as its view binds it: the profiles, whether the section shows
 * and whether more profiles than it holds exist; its taps go to [listener] and [navListener].
 */
class ProfileViewModel(
    private val listener: Listener,
    private val navListener: NavItemSelectedListener,
    private val longKeys: Boolean
) {
    interface Listener {
        fun onProfileClicked(recommendedProfile: RecommendedProfile)

        fun onProfileMessageClicked(item: RecommendedProfile)

        fun onLoadingFinished()
    }

    private val profiles = ObservableArrayList<RecommendedProfile>()
    private val visible = ObservableBoolean(false)
    private val hasMore = ObservableBoolean(false)

    fun profileItems(): List<RecommendedProfile> = profiles

    /** Replaces the profiles shown; the view has finished loading once they are in. */
    fun setProfiles(items: List<RecommendedProfile>) {
        profiles.clear()
        profiles.addAll(items)
        listener.onLoadingFinished()
    }

    fun setVisible(isVisible: Boolean) = visible.set(isVisible)

    fun isVisible(): ObservableBoolean = visible

    fun hasMore(): ObservableBoolean = hasMore

    fun useLongKeys(): Boolean = longKeys

    fun onViewAllClicked() = navListener.onSecondaryAction()
}
