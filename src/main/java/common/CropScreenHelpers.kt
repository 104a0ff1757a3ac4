package common

import android.content.Context
import android.widget.Toast

/** Shows the message in a short toast (the crop screen's load error). */
fun Context.toast(message: String) = showToast(message, Toast.LENGTH_SHORT)
