package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A pager that, with auto-scroll on, turns to the next page every interval and from the last back
 * to the first; the callback hears the page shown.
 */
class LoopingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    var isAutoScroll: Boolean = false
    private var autoScrollTimeInterval: Long = 0
    private var callback: Callback? = null

    val realCount: Int
        get() = adapter?.count ?: 0

    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (isAutoScroll && realCount > 1) {
                setCurrentItem((currentItem + 1) % realCount, true)
                postDelayed(this, autoScrollTimeInterval)
            }
        }
    }

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                callback?.onPageChanged(position)
            }
        })
    }

    fun setAutoScrollTimeInterval(interval: Long) {
        autoScrollTimeInterval = interval
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /** Shows the adapter's current pages from the first and restarts the auto-scroll. */
    fun refresh() {
        adapter?.notifyDataSetChanged()
        setCurrentItem(0, false)
        removeCallbacks(autoScrollRunnable)
        if (isAutoScroll && autoScrollTimeInterval > 0) {
            postDelayed(autoScrollRunnable, autoScrollTimeInterval)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(autoScrollRunnable)
        if (isAutoScroll && autoScrollTimeInterval > 0) {
            postDelayed(autoScrollRunnable, autoScrollTimeInterval)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoScrollRunnable)
        super.onDetachedFromWindow()
    }

    interface Callback {
        fun onPageChanged(i: Int)
    }
}
