package o

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import java.io.File

/**
 * Keeps the record of the ML artifacts' environment (o.ArtifactInstaller's) in the artifact
 * preferences, under "artifact_info": the native library folder, the install-order list, each
 * downloaded artifact's file and folder, and the native path entries an install added; and the
 * time the installed list last changed, under "installed_updated_at".
 */
object MonitorImpl {
    private const val INFO_KEY = "artifact_info"
    private var prefs: SharedPreferences? = null

    fun initialize(prefs: SharedPreferences) {
        this.prefs = prefs
    }

    fun writeArtifactInfo(nativeLibraryDirectory: String, installedList: String, artifactPath: String, artifactDirectory: String) {
        val info = info()
        info.put("nativeLibraryDirectory", nativeLibraryDirectory)
        info.put("installedList", installedList)
        info.put(File(artifactPath).name, JSONObject().put("path", artifactPath).put("directory", artifactDirectory))
        save(info)
    }

    fun updateInstalled(prefs: SharedPreferences) {
        prefs.edit().putLong("installed_updated_at", System.currentTimeMillis()).apply()
    }

    /** Drops the record of each artifact file whose name holds [artifactName]. */
    fun removeArtifactInfo(storageRoot: String, artifactName: String) {
        val info = info()
        info.keys().asSequence().toList().filter { it.contains(artifactName) }.forEach { info.remove(it) }
        info.put("storageRoot", storageRoot)
        save(info)
    }

    /** Records the native library path entries that [newArray] adds to [oldArray]. */
    fun filterLibraries(context: Context, newArray: Array<*>, oldArray: Array<*>) {
        val added = newArray.filter { it !in oldArray }.joinToString(",")
        save(info().put("addedNativePaths", added).put("package", context.packageName))
    }

    private fun info(): JSONObject = JSONObject(prefs?.getString(INFO_KEY, null) ?: "{}")

    private fun save(info: JSONObject) {
        prefs?.edit()?.putString(INFO_KEY, info.toString())?.apply()
    }
}
