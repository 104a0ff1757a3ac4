package common

import com.facebook.react.modules.core.PermissionListener

/** A fragment that asks for permissions on React's behalf; the result goes to the listener. */
interface PermissionAwareFragment {
    fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionListener)
}
