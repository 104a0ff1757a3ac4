/*
 * Shows a live countdown in a React Native text view. While the view is attached, an Rx interval
 * on the main thread rebuilds the text about once per second from endTimeEpoch and the current
 * time. Setting endTimeEpoch while the view is attached, or setting shouldShowSeconds, restarts
 * the ticker, and detaching disposes it. When the formatter returns null, the ticker stops and an
 * onTimerEnd event is sent to JavaScript.
 */
package com.garmeza.react.countdowntimer.view

import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.text.ReactTextView
import java.util.Date
import java.util.concurrent.TimeUnit
import o.AccessibilityConfig
import shared.PerformanceTracker as ClockProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import o.TimeFormatter

class CountDownTimerTextView(context: Context) : ReactTextView(context) {

    var showSecondsWithFormat = false
    var showColonInTimer = false
    var shouldShowSeconds = false
        set(value) {
            field = value
            // Restarting makes later ticks use the new setting; when endTimeEpoch is not positive,
            // startTicker only cancels.
            cancelTicker()
            startTicker()
        }

    //    Millisecond
    var endTimeEpoch: Long = 0
        set(value) {
            field = value
            // A new end time on a shown timer ticks again, even after an earlier countdown ended.
            if (isAttachedToWindow) startTicker()
        }
    /**
     * Read once at construction from the application context.
     */
    private val accessibilityEnabled: Boolean
    private var timeFormatter = TimeFormatter()
    /**
     * Holds the single live interval subscription, which startTicker replaces with a new one.
     */
    private var ticker = CompositeDisposable()

    var shouldShowSuffix = true
    var shouldShowPrefix = true
    /**
     * When false, ticks still run and can end the timer, but the displayed text is left unchanged.
     */
    var shouldSetTimeOnEachTicker = true

    var suffixText: String = " left"
    var prefixText: String = ""

    init {
        this.accessibilityEnabled =
                (context.applicationContext as? AccessibilityConfig)?.isAccessibilityEnabled as Boolean
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Draws the text at once instead of waiting up to a second for the first tick.
        refreshTimer()
        startTicker()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTicker()
    }

    private fun setTimerText(text: String) {
        setText(text)
        tag = "timer"
        if (accessibilityEnabled) {
            contentDescription = "timer"
        }
    }

    private fun startTicker() {
        if (endTimeEpoch > 0) {
            //            update the timer in every second
            ticker.dispose()
            ticker = CompositeDisposable()
            ticker.add(
                    Observable.interval(
                                    (1000 - Date().time % 1000) % 1000,
                                    1000.toLong(),
                                    TimeUnit.MILLISECONDS
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { updateTimerText() }
            )
        } else {
            cancelTicker()
        }
    }

    private fun refreshTimer() {
        updateTimerText()
    }

    private fun updateTimerText() {
        // Uses syncedTime when the application context provides it, otherwise the device clock.
        val currentTime: Long =
                (context?.applicationContext as? ClockProvider)?.syncedTime
                        ?: System.currentTimeMillis()
        val timerText: String? =
                timeFormatter.format(
                        endTimeEpoch,
                        shouldShowSeconds,
                        currentTime,
                        showSecondsWithFormat,
                        showColonInTimer
                )

        // A null result is treated as the countdown having finished.
        if (timerText == null) {
            cancelTicker()
            notifyTimerEnd()
        }

        if (shouldSetTimeOnEachTicker) {
            // After the end, formatText falls back to "0s", so the view shows "0s left" with the
            // default suffix.
            setTimerText(formatText(timerText))
        }
    }

    private fun formatText(timeText: String?): String {
        var formatText = timeText ?: "0s"
        if (shouldShowPrefix) {
            formatText = "${prefixText}$formatText"
        }
        if (shouldShowSuffix) {
            formatText = "$formatText$suffixText"
        }
        return formatText
    }

    /**
     * Sends nothing unless the context is a ReactContext; the event targets this view's id.
     */
    private fun notifyTimerEnd() {
        (context as? ReactContext)
                ?.getJSModule(RCTEventEmitter::class.java)
                ?.receiveEvent(id, "onTimerEnd", null)
    }

    private fun cancelTicker() {
        try {
            ticker.dispose()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }
}
