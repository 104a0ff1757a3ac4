package com.app.dream11.core.layoutmanagers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list that runs no predictive item animations (rows just appear and go). */
class Dream11NPALinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations() = false
}
