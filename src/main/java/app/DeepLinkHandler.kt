package app

import android.content.Intent
import android.net.Uri
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity

/** Opens an app link in the app: its home screen, given the link as the intent's data, which opens the link's screen. */
object DeepLinkHandler {
    @JvmStatic
    fun handle(path: String) {
        val context = DreamApplication.getInstance()
        context.startActivity(
            Intent(context, ReactHomeActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(path))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
