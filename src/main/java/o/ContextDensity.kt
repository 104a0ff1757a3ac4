package o

import android.content.Context

/** The screen's density (pixels per dp) that a view's sizes in dp are scaled by. */
val Context.density: Float
    get() = resources.displayMetrics.density
