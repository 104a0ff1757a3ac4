package o

import android.content.Context

/** An action with its data, posted with its context on the app's event bus. */
class ActionMessage(val context: Context, val action: String, val data: String?)
