package common

import android.content.pm.ApplicationInfo
import com.app.dream11.dream11.DreamApplication

/** True in a debuggable build of the app. */
fun isDebugBuild(): Boolean =
  (DreamApplication.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
