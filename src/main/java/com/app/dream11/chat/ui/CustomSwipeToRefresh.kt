package com.app.dream11.chat.ui

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The chat list's pull-to-refresh container (its layout's swipe view); the list binds its refresh
 * callback through the onRefresh binding adapter.
 */
class CustomSwipeToRefresh @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs)
