/*
 * Turns one ChatH2HModel into display fields for a head-to-head score band. setData pushes the
 * model into data, and every other field maps or combines that stream. shouldShowAnimation is set
 * on each accepted update and cleared by animListener when the animation ends.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import common.AnimationEndListener

class ChatListH2HBandVM : BaseObservable() {

  val boldFont = R.font.d11_font_normal__700
  val mediumFont = R.font.d11_font_normal__500
  val regularFont = R.font.d11_font_normal__400

  val data = RxObservableField<ChatH2HModel>()

  val opponentTeamName = RxObservableField(data.asObservable()
    .map {
      it.teamName
    }
    .startWith(""))

  /**
   * The -1 start value means neither band shows before data arrives, because -1 is neither above
   * nor equal to 0.
   */
  val opponentScore = RxObservableField<Int>(data.asObservable()
    .map {
      it.opponentScore
    }.startWith(-1))

  val selfScore = RxObservableField<Int>(data.asObservable()
    .map {
      it.selfScore
    }.startWith(-1))

  /**
   * No startWith is needed here: both inputs start with -1, so this emits false at once. Scores 0
   * and 3 give true.
   */
  val shouldShowH2HBand = RxObservableField<Boolean>(Observable.combineLatest(opponentScore.asObservable(),
    selfScore.asObservable(),
    BiFunction<Int, Int, Boolean> { opponentScore, selfScore ->
      opponentScore > 0 || selfScore > 0
    }))

  /**
   * Only two zero scores give the empty band; the -1 start values keep it hidden.
   */
  val shouldShowH2HEmptyBand = RxObservableField<Boolean>(Observable.combineLatest(opponentScore.asObservable(),
    selfScore.asObservable(),
    BiFunction<Int, Int, Boolean> { opponentScore, selfScore ->
      opponentScore == 0 && selfScore == 0
    }).startWith(false))

  /**
   * A tie, such as 2 against 2, leaves both winning flags false.
   */
  val isOpponentWinning = RxObservableField<Boolean>(data.asObservable()
    .map {
      it.opponentScore > it.selfScore
    }.startWith(false))

  val isSelfWinning = RxObservableField<Boolean>(data.asObservable()
    .map {
      it.selfScore > it.opponentScore
    }.startWith(false))

  val fadeInAnimation = R.anim.fade_in_animation
  val shouldShowAnimation = ObservableBoolean(false)

  val animListener: AnimationEndListener = object : AnimationEndListener {
    override fun onAnimationEnd() {
      shouldShowAnimation.set(false)
    }
  }

  // Skips the update (and the animation) when both scores are unchanged
  fun setData(dmData: ChatH2HModel) {
    if (data.get() != null) {
      // Only the scores are compared, so a model that changes just teamName is dropped when both
      // scores match.
      if (data.get()?.opponentScore == dmData.opponentScore && data.get()?.selfScore == dmData.selfScore) {
        return
      }
    }
    data.set(dmData)
    // Runs only after new scores are stored, so the animation plays once per score change.
    shouldShowAnimation.set(true)
  }
}
