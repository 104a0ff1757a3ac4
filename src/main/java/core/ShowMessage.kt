package core

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message at the bottom of view's screen, under its title when one is given; an error
 * message stays until dismissed. Without a view nothing is shown.
 */
fun showMessage(view: View?, title: String, message: String, isError: Boolean) {
    if (view == null) return
    val text = if (title.isBlank()) message else "$title\n$message"
    Snackbar.make(view, text, if (isError) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG).show()
}
