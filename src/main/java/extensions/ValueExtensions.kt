package extensions

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources

/** A number, or a text holding one, as an Int; anything else (null included) gives the default. */
fun Any?.parseIntOr(default: Int): Int = when (this) {
    is Number -> toInt()
    null -> default
    else -> toString().trim().toIntOrNull() ?: default
}

/** Shows a drawable resource in the view, when there is one. */
fun loadIcon(context: Context, resId: Int, icon: ImageView?) {
    icon?.setImageDrawable(AppCompatResources.getDrawable(context, resId))
}
