/*
 * Shows a countdown to endTimeEpoch in a React text view and refreshes it once per second on the
 * main thread. scheduleTicker starts an Rx interval aligned to whole wall-clock seconds. Each tick
 * formats the remaining time against the app's synced clock, adds the optional prefix and suffix,
 * and sets the text. When the formatter returns null, the ticker stops and an onTimerEnd event
 * goes to JS. onMeasure sizes the view to the shown string, and when updateKey is set the width in
 * dp goes to JS as onWidthChanged.
 */
package com.garmeza.react.adjustableTimer.view

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import android.text.TextPaint
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.text.ReactTextView
import shared.PerformanceTracker as ClockProvider
import o.AccessibilityConfig as FlagsProvider
import o.TimeFormatter as TimerFormatter
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.ceil

class AdjustableTimerTextView(context: Context) : ReactTextView(context) {

    //Member variables from JS View
    var shouldShowSeconds = false
        set(value) {
            // Changing the seconds mode restarts the ticker so the new format applies from the
            // next whole second.
            field = value
            cancelTicker()
            scheduleTicker()
        }
    var showColonInTimer = false
    var shouldShowSuffix = true
    var shouldShowPrefix = true
    var showSecondsWithFormat = false
    var suffixText = " left"
    var prefixText = ""
    var shouldSetTimeOnEachTicker =true
    /**
     * Width reports are sent only while this is non-empty, and it is echoed back in each
     * onWidthChanged event.
     */
    var updateKey:String? = null

    /**
     * In dp: a new width is reported only when it differs from the last report by 3 or more, so
     * small digit-width changes send no event.
     */
    private val minWidthDelta = 3
    private var lastReportedWidth:Int = 0
    private val contentDescriptionEnabled:Boolean
    private var timerText:String = ""
    /**
     * Must be above 0 for the ticker to run; setting it does not restart the ticker, which reads
     * it at the next attach or seconds-mode change.
     */
    var endTimeEpoch:Long = 0L
    private var timerFormatter = TimerFormatter()
    private var tickerDisposable = CompositeDisposable()

    init {
       // Read once from the application at construction.
       contentDescriptionEnabled = (this.context.applicationContext as? FlagsProvider)?.isAccessibilityEnabled as Boolean
       setSingleLine(true)
       ellipsize = null
       includeFontPadding = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshText()
        scheduleTicker()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTicker()
    }

    private fun showText(text:String) {
        timerText = text
        setText(text)
        tag = "timer"
        if (contentDescriptionEnabled) {
            contentDescription = "timer"
        }
        if (updateKey != null) {
            // onMeasure sizes the view from timerText, so a new string needs a new layout pass.
            requestLayout()
            reportWidth()
        }
    }

    private fun reportWidth() {
        try {
            val context = context ?: return
            val paint = TextPaint()
            paint.textSize = textSize
            paint.typeface = typeface
            val textWidthPx = paint.measureText(timerText).toInt()

            val displayMetrics = context.resources?.displayMetrics
            val density = displayMetrics?.density ?: 1f
            // Example: 101 px at density 2.5 is 40.4 dp, rounded up to 41 and padded to 42.
            val widthDp = ceil(textWidthPx / density).toInt()

            val safeWidth = widthDp + 1

            // With lastReportedWidth at 40, a safeWidth of 42 is not sent but 43 is; from the
            // starting 0, the first report goes out once the width reaches 3.
            if (abs(safeWidth - lastReportedWidth) >= minWidthDelta) {
                lastReportedWidth = safeWidth

                if (!updateKey.isNullOrEmpty()) {
                    (context as? ReactContext)
                        ?.getJSModule(RCTEventEmitter::class.java)
                        ?.receiveEvent(
                            id,
                            "onWidthChanged",
                            Arguments.createMap().apply {
                                putString("updateKey", updateKey)
                                putInt("width", safeWidth)
                            }
                        )
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            // Copies the view's paint so changing size and typeface here leaves the drawing paint
            // untouched.
            val paint = TextPaint(paint)
            paint.textSize = textSize
            paint.typeface = typeface

            val textWidth = paint.measureText(timerText).toInt()
            val textHeight = paint.fontMetrics?.let {
                it.bottom - it.top
            } ?: 0f

            // Width is forced to the text plus horizontal padding, whatever the parent allows;
            // height is the font's top-to-bottom extent plus vertical padding, resolved against
            // the parent's spec.
            val desiredWidth = textWidth + paddingLeft + paddingRight
            val newWidthSpec = MeasureSpec.makeMeasureSpec(
                desiredWidth.coerceAtLeast(0),
                MeasureSpec.EXACTLY
            )
            super.onMeasure(newWidthSpec, heightMeasureSpec)
            setMeasuredDimension(
                desiredWidth.coerceAtLeast(0),
                ReactTextView.resolveSize(
                    (textHeight.toInt() + paddingTop + paddingBottom).coerceAtLeast(0),
                    heightMeasureSpec
                )
            )
        }catch (ex:Exception){
            // Any error while measuring falls back to the default TextView measurement.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun scheduleTicker(){
     if(endTimeEpoch > 0){
         // Disposing drops any running ticker; a fresh composite is needed because a disposed one
         // immediately disposes anything added to it.
         tickerDisposable.dispose()
         tickerDisposable = CompositeDisposable()
         // The first tick fires at the next whole second, e.g. after 650ms when the time
         // is x.350s. Later ticks follow every 1000ms.
         val startDelay = 1000 - Date().time % 1000
         val disposable = Observable.interval(startDelay, 1000, TimeUnit.MILLISECONDS)
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe {updateTimerText()}
         tickerDisposable.add(disposable)
     }else{
         cancelTicker()
     }
    }

    private fun refreshText() {
        updateTimerText()
    }

    private fun updateTimerText() {
        val clockProvider = ((context)?.applicationContext as? ClockProvider)
        // Uses the application's synced time when it provides one, otherwise the device clock.
        var currentTime = clockProvider?.syncedTime ?: System.currentTimeMillis()

        val text =  timerFormatter.format(endTimeEpoch, shouldShowSeconds, currentTime, showSecondsWithFormat, showColonInTimer)
        // Null marks the end; this branch runs on every call after that, including the refresh on
        // each attach, so onTimerEnd can be sent more than once.
        if(text == null) {
            cancelTicker()
            notifyTimerEnd()
        }
        // When false, ticks still run and still detect the end but leave the text unchanged.
        if(shouldSetTimeOnEachTicker) {
            showText(formatText(text))
        }
    }

    private fun formatText(text: String?):String{
        // Example: with the default empty prefix and " left" suffix, 5m becomes "5m left" and a
        // null result becomes "0s left".
        var finalText = text?:"0s"

        if(shouldShowPrefix){
            finalText =  "$prefixText$finalText"
        }
        if(shouldShowSuffix){
            finalText =  "$finalText$suffixText"
        }
        return finalText
    }

    private fun cancelTicker(){
        try{
            // The composite stays disposed until scheduleTicker replaces it.
            tickerDisposable.dispose()
        }catch (ex:java.lang.Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Sends no payload, and sends nothing when the context is not a ReactContext.
     */
    private fun notifyTimerEnd(){
       (context as? ReactContext)?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(this.id, "onTimerEnd", null)
    }
}
