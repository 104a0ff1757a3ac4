/*
 * Shows a countdown to an end time, refreshed about once a second. Setting an end time builds a
 * new TimeCounter and restarts the RxJava interval. Attaching the view to a window restarts the
 * interval and detaching stops it. Each tick formats the counter's text, swaps in the days word
 * and the optional suffix, and once the counter returns null it stops ticking and passes the end
 * date to the listener.
 */
package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import com.app.dream11.R
import java.util.Date
import java.util.concurrent.TimeUnit
import o.CountDownTimerListener as CountDownListener
import o.TimeCounter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class CountDownTimerTextView : CustomTextView {

  private var timerDisposable = CompositeDisposable()
  private var isActive = false
  private var showSuffix = true
  private var endDate: Date? = null
  private var endTimeEpoch = 0L
  private var timeCounter: TimeCounter? = null
  private var suffixText = " left"
  private var daysText = "days"
  private var listener: CountDownListener? = null

  constructor(context: Context) : super(context) {
    suffixText = context.getString(R.string.timer_left)
    daysText = context.getString(R.string.days_left)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val values = context.obtainStyledAttributes(attrs, R.styleable.CountDownTimerTextView)
    try {
      // Set any attributes from xml if any
      setActive(values.getBoolean(R.styleable.CountDownTimerTextView_active, false))
      suffixText = context.getString(R.string.timer_left)
      daysText = context.getString(R.string.days_left)
    } finally {
      values.recycle()
    }

  }

  /**
   * A null end time is ignored, leaving any running countdown as it is.
   */
  fun setEndTime(endTime: Date?) {
    if (endTime == null) {
      return
    }

    endDate = endTime
    setEndTimeEpoch(endTime.time)
  }

  fun setShouldShowSuffix(showSuffix: Boolean) {
    this.showSuffix = showSuffix
  }

  fun setSuffixText(suffixText: String) {
    this.suffixText = suffixText
  }

  fun setDaysText(daysText: String) {
    this.daysText = daysText
  }

  /**
   * An epoch of zero or below leaves the timer stopped.
   */
  fun setEndTimeEpoch(endTimeEpoch: Long) {
    this.endTimeEpoch = endTimeEpoch
    stopTimer()
    timeCounter = TimeCounter(this.endTimeEpoch)
    startTimer()
  }

  fun setOnCountDownTimerListener(listener: CountDownListener?) {
    this.listener = listener
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    startTimer()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopTimer()
  }

  private fun setActive(active: Boolean) {
    this.isActive = active
    if (active) {
      startTimer()
    } else {
      stopTimer()
    }
  }

  private fun showText(text: String) {
    setText(text)
  }

  private fun startTimer() {
    if (isActive || endTimeEpoch <= 0) {
      stopTimer()
      return
    }

    // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is needed
    // before subscribing again.
    timerDisposable.dispose()
    timerDisposable = CompositeDisposable()
    // The first tick waits the millisecond part of the current time, e.g. 250 ms at 12:00:00.250,
    // then repeats every 1000 ms.
    val initialDelayMillis = Date().time % 1_000
    val intervalMillis = 1_000L
    timerDisposable.add(Observable.interval(initialDelayMillis, intervalMillis, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        updateText()
      })
  }

  private fun stopTimer() {
    try {
      timerDisposable.dispose()
    } catch (exception: Exception) {
      exception.printStackTrace()
    }
  }

   fun updateText() {
    val timeLeft = timeCounter?.format()
    // There is no early return: after completion the text still updates and shows "0s" plus any
    // suffix.
    if (timeLeft == null) {
      stopTimer()
      listener?.onTimerCompleted(endDate)
    }
    showText(formatRemaining(timeLeft))
  }

  private fun formatRemaining(timeLeft: String?): String {
    // For input "3 days", daysText "Tage" and suffix " left", the result is "3 Tage left"; a null
    // input becomes "0s".
    val formattedTime = (timeLeft ?: "0s").replace("days", daysText)
    return if (showSuffix) {
      "$formattedTime$suffixText"
    } else {
      formattedTime
    }
  }
}
