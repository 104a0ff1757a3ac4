package com.app.dream11.chat.viewmodels

import o.LinkPreview

/**
 * What the chat window's input bar asks of its screen: typing, sending a text (with the preview of
 * its link, if any) and the image, GIF and create-contest buttons.
 */
interface IChatInputBarHandler {
  fun onUserMessageTyping(text: String)

  fun onSendTextMessageRequested(text: String, linkPreview: LinkPreview?)

  fun onAddImageClick()

  fun onAddGIFClick()

  fun onCreateContestClick()
}
