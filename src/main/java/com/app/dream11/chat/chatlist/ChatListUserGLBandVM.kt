/*
 * Turns a ChatListGLModel into bindable fields for a chat list band, each derived by mapping the
 * one data stream, so setting data updates them all together. setData publishes a model only when
 * it is the first one or its rank or rank change differs, and then raises shouldShowAnimation,
 * which animListener lowers when the animation ends.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import common.AnimationEndListener
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.ui.databinding.RxObservableField

class ChatListUserGLBandVM : BaseObservable() {
  var data = RxObservableField<ChatListGLModel>()
  /**
   * Before any model arrives, this and shouldShowGLEmptyBand both start false, so neither band
   * shows; afterwards exactly one is true.
   */
  val isActiveGl = RxObservableField(data.asObservable().map { it.rank != null }.startWith(false))
  val shouldShowGLEmptyBand =
    RxObservableField(data.asObservable().map { it.rank == null }.startWith(false))
  val tourName = RxObservableField(data.asObservable().map { it.tourName })
  /**
   * A null rank becomes an empty string rather than the text "null".
   */
  val rank = RxObservableField(data.asObservable().map { "${it.rank ?: ""}" })
  val rankChange = RxObservableField(data.asObservable().map<RankChange> { it.rankChange })
  // anim resource id
  val fadeInAnimation = 2130771999
  val shouldShowAnimation = ObservableBoolean(false)
  val animListener = object : AnimationEndListener {
    override fun onAnimationEnd() {
      shouldShowAnimation.set(false)
    }
  }
  val potStatusVisibility =
    RxObservableField(data.asObservable().map { !it.potStatus.isNullOrEmpty() })
  val showIncentivisation =
    RxObservableField(data.asObservable().map {
      // True only when incentivisation is enabled and a pot status or amount exists.
      it.enableIncentivisation.and(it.potStatus != null || it.potAmount != null)
    })
  val glPotAmount = RxObservableField(data.asObservable().map<String> { it.potAmount })
  val showWinningsPot = RxObservableField(data.asObservable().map {
    it.enableIncentivisation.and(it.potAmount != null)
  })
  val glPotDesc = RxObservableField(data.asObservable().map<String> { it.potStatus })
  val glIcon = RxObservableField(data.asObservable().map { it.glIcon })

  fun setData(groupData: ChatListGLModel) {
    // For example, rank 5 to 5 with the same rankChange rawValue is ignored, so changes to other
    // fields are not published, while 5 to 4 is set and animates.
    if (data.get() == null || (data.get()?.rank != groupData.rank ||
          data.get()?.rankChange?.rawValue != groupData.rankChange?.rawValue)
    ) {
      data.set(groupData)
      shouldShowAnimation.set(true)
    }
  }
}
