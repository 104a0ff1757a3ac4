/*
 * Holds the state for a head-to-head score banner that is bound through data binding. The two
 * score fields feed combineLatest streams, which derive the winner flags, a background drawable
 * and a text colour for each side. The team names are plain observable fields. A click passes the
 * current scores and names to the injected interaction. refreshData makes the bindings re-read
 * their values and applies the configured visibility.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import app.ResourceProvider
import io.reactivex.Observable

/**
 * As a data class, its equality and hashCode use only the three constructor values, not the scores
 * or the team names.
 */
data class H2hBannerVm(
  val resourceProvider: ResourceProvider,
  private val h2HInteraction: H2HInteraction,
  val shouldShowH2HBannerConfig: Boolean
) : BaseObservable() {
  var opponentTeamName: ObservableField<String> = ObservableField("")
  var selfTeamName: ObservableField<String> = ObservableField("")
  var opponentScore: RxObservableField<Int> = RxObservableField(0)
  val selfScore: RxObservableField<Int> = RxObservableField(0)
  val shouldShowH2HBanner: RxObservableField<Boolean> = RxObservableField(false)
  /**
   * Recomputed from both score streams through Observable.combineLatest, so setting either score updates
   * this flag.
   */
  @Bindable
  val isOpponentWinning: RxObservableField<Boolean> =
      RxObservableField(
          Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable()) {
              opponentScore: Int,
            selfScore: Int ->
            opponentScore > selfScore
          })
  @Bindable
  val isSelfWinning: RxObservableField<Boolean> =
      RxObservableField(
          Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable()) {
              opponentScore: Int,
            selfScore: Int ->
            opponentScore < selfScore
          })
  @Bindable
  val background: RxObservableField<Int> =
      RxObservableField(
          Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable()) {
              opponentScore: Int,
            selfScore: Int ->
            when {
              // The background follows the leader; for example, opponent 3 and self 1 give the
              // other-win drawable, while equal scores give the tie drawable.
              opponentScore > selfScore -> R.drawable.h2h_score_other_win_bg
              opponentScore < selfScore -> R.drawable.h2h_score_self_win_bg
              else -> R.drawable.h2h_score_tie_bg
            }
          })
  @Bindable
  val selfScoreFontColor: RxObservableField<Int> =
      RxObservableField(
          Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable()) {
              opponentScore: Int,
            selfScore: Int ->
            when {
              // The trailing side's score is drawn in gold, and the leading side and ties are
              // drawn in white; for example, opponent 5 and self 2 make the self score gold and
              // the opponent score white.
              opponentScore > selfScore -> resourceProvider.getColor(R.color.gold)
              opponentScore < selfScore -> resourceProvider.getColor(R.color.white)
              else -> resourceProvider.getColor(R.color.white)
            }
          })
  @Bindable
  val opponentScoreFontColor: RxObservableField<Int> =
      RxObservableField(
          Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable()) {
              opponentScore: Int,
            selfScore: Int ->
            when {
              opponentScore > selfScore -> resourceProvider.getColor(R.color.white)
              opponentScore < selfScore -> resourceProvider.getColor(R.color.gold)
              else -> resourceProvider.getColor(R.color.white)
            }
          })
  /**
   * Null field values fall back to 0 and an empty string, so the interaction always receives
   * non-null arguments.
   */
  val onH2HClicked: () -> Unit = {
    h2HInteraction.onH2HClicked(
        selfScore.get() ?: 0,
        opponentScore.get() ?: 0,
        selfTeamName.get() ?: "",
        opponentTeamName.get() ?: "")
  }

  /**
   * notifyChange runs first and signals that every bindable property has changed; then the banner
   * visibility is copied from the constructor flag.
   */
  fun refreshData() {
    notifyChange()
    shouldShowH2HBanner.set(shouldShowH2HBannerConfig)
  }

  /**
   * The owner of this view model implements this to handle taps on the banner.
   */
  interface H2HInteraction {
    fun onH2HClicked(
        selfScore: Int,
        opponentScore: Int,
        selfTeamName: String,
        opponentTeamName: String
    )
  }
}
