package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

/**
 * The one-to-one chat window's toolbar: the other user's name, a subtitle and picture, and the
 * menu and minimize buttons, whose taps (and a tap on the bar) go to the handler.
 */
class ChatToolbarVM(
  chatTitle: String,
  subtitle: String,
  chatPic: String,
  minimizeButtonVisible: Boolean,
  val handler: Handler?,
  showMenuIcon: Boolean
) : BaseObservable() {
  val chatTitle = ObservableField(chatTitle)
  val subtitle = ObservableField(subtitle)
  val chatPic = ObservableField(chatPic)
  val isMinimizeButtonVisible = ObservableField(minimizeButtonVisible)
  val showMenuIcon = ObservableField(showMenuIcon)

  val onClick: () -> Unit = { handler?.onToolBarClick() }

  interface Handler {
    fun onMenuItemClicked()

    fun onBackClicked()

    fun onMinimizeClick()

    fun onToolBarClick()
  }
}
