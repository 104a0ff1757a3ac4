/*
 * Tests ChatWindowInputBarVM against a handler that records sends in sent and typing reports in
 * typed. The view model is built with a connection state given as a BehaviorSubject, so a test can
 * switch the connection during the test. The derived send and GIF states are read after a no-op
 * callback is registered on each.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.Observable
import io.reactivex.subjects.BehaviorSubject
import o.LinkPreview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatWindowInputBarVMTest {
  private val sent = mutableListOf<Pair<String, LinkPreview?>>()
  private val typed = mutableListOf<String>()
  private val handler = object : IChatInputBarHandler {
    override fun onUserMessageTyping(text: String) { typed += text }
    override fun onSendTextMessageRequested(text: String, linkPreview: LinkPreview?) { sent += text to linkPreview }
    override fun onAddImageClick() {}
    override fun onAddGIFClick() {}
    override fun onCreateContestClick() {}
  }
  private val noOp = object : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {}
  }

  @Test
  fun sendingPassesTheTrimmedTextWithItsPreviewAndClearsTheBar() {
    // The connection subject starts at true, meaning connected.
    val vm = ChatWindowInputBarVM(true, BehaviorSubject.createDefault(true), handler)
    val preview = LinkPreview("Title", "About", null, "example.org", "https://example.org")
    vm.currentUrlPreview.set(UrlPreviewVM(preview, null))

    // The text has spaces on both sides.
    vm.typedText = "  hello "
    vm.onSendButtonClicked()

    // The handler gets the trimmed text, "hello", together with the preview set on
    // currentUrlPreview.
    assertEquals(listOf("hello" to preview), sent)
    assertEquals("", vm.typedText)
    // The typing reports are the trimmed "hello" and then "" from the bar being cleared after the
    // send.
    assertEquals(listOf("hello", ""), typed)
  }

  @Test
  fun sendNeedsNonBlankTextAndAConnectionWhileGifNeedsEmptyTextAndNoReply() {
    val connected = BehaviorSubject.createDefault(true)
    val vm = ChatWindowInputBarVM(true, connected, handler)
    val canSend = vm.isMessageSendingEnabled().also { it.addOnPropertyChangedCallback(noOp) }
    val canGif = vm.isGifEnabled().also { it.addOnPropertyChangedCallback(noOp) }
    // With empty text, sending is off and GIF is on.
    assertFalse(canSend.get()!!)
    assertTrue(canGif.get()!!)

    // A single space turns GIF off even though the trimmed text is blank, so GIF needs truly empty
    // text.
    vm.typedText = " "
    assertFalse(canSend.get()!!)
    assertFalse(canGif.get()!!)

    vm.typedText = "hi"
    assertTrue(canSend.get()!!)
    // A lost connection turns sending off even though the text is "hi".
    connected.onNext(false)
    assertFalse(canSend.get()!!)

    connected.onNext(true)
    vm.typedText = ""
    // An open reply preview turns GIF off even with empty text; resetReplyMessage turns it back
    // on.
    vm.isInputReplyPreviewVisible().set(true)
    assertFalse(canGif.get()!!)
    vm.resetReplyMessage()
    assertTrue(canGif.get()!!)
  }
}
