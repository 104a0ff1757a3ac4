/*
 * Downloads code artifacts (native libraries, dex files and zip archives) through the download
 * API, records their state as a JSON list in shared preferences, and loads them into the running
 * process. install resets counters, counts artifacts already recorded as downloaded as finished,
 * and starts the other downloads. Each download callback passes through handleDownloadState into
 * completeOne or failOne. When the last download is reported with no failures, finishInstall loads
 * the saved downloaded artifacts: first those with no entry in the dependencies map, then those
 * whose dependency is installed. In-memory key sets of the form "name:type" mirror the saved list,
 * and the lock guards only the chain of dex class loaders.
 */
package o

import android.content.Context
import com.app.dream11.dream11.ArtifactMetaData
import com.app.dream11.dream11.ArtifactMetaDataImpl
import com.app.dream11.dream11.ArtifactType
import com.garmeza.feature.downloader.DownloadState
import com.garmeza.feature.downloader.FileType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken as TypeHolder
import common.DownloadApi
import common.DownloadStateListener
import dalvik.system.BaseDexClassLoader
import dalvik.system.DexClassLoader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.locks.ReentrantLock
import java.util.zip.ZipInputStream
import kotlin.concurrent.withLock

class ArtifactInstaller(
    private val context: Context,
    private val downloadAPI: DownloadApi,
    private val baseUrl: String
) {
    /**
     * Preferences file that holds the saved artifact list under INSTALLED_KEY; MonitorImpl also
     * receives it.
     */
    private val prefs = run {
        context
            .getSharedPreferences(
                PREF_FILE,
                Context.MODE_PRIVATE
            )
    }

    private val gson = Gson()
    private val lock = ReentrantLock()
    /**
     * Head of a chain of loaders: each dex load wraps the current value as its parent and then
     * replaces it. Volatile makes the newest head visible to other threads.
     */
    @Volatile
    private var dexClassLoader: DexClassLoader? = null
    /**
     * Maps an artifact name to the single artifact name it depends on; replaced on every install
     * call and read in finishInstall.
     */
    private var dependencies = mapOf<String, String>()


    /**
     * Keys "name:type" of artifacts known to be installed or downloaded; checked before falling
     * back to the saved list.
     */
    private val installedKeys = mutableSetOf<String>()
    private val downloadedKeys = mutableSetOf<String>()

    /**
     * Loads still to report in the load phase; set in finishInstall and decremented by successStep
     * and failStep.
     */
    private var pendingCount = 0
    /**
     * Download phase counters: remainingCount reaching zero means every artifact in the current
     * install call has reported.
     */
    private var remainingCount = 0
    private var completedCount = 0
    private var failedCount = 0

    /**
     * Any failure here, including the URL check below, is printed and reported but not thrown, so
     * the instance is still created, possibly without its storage directory.
     */
    init {
        runCatching {
            val savedArtifacts = loadSavedArtifacts()
            // The preferences are handed to MonitorImpl before any download can start.
            MonitorImpl.initialize(prefs)
            savedArtifacts.forEach { artifact ->
                if (artifact.isInstalled) {
                    val key = "${artifact.artifactName}:${artifact.artifactType}"
                    installedKeys.add(key)
                }
                if (artifact.isDownloaded) {
                    val key = "${artifact.artifactName}:${artifact.artifactType}"
                    downloadedKeys.add(key)
                }
            }

            // Validates the base URL
            URL(baseUrl)

            val storageDir = File(storageRoot())
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
        }.onFailure {
            it.printStackTrace()
            it.report()
        }
    }

    /**
     * Ends with a slash, so callers can append storagePath directly. Callers that add their own
     * slash produce "//", which the file system treats as one separator.
     */
    private fun storageRoot(): String {
        val appFilesDir = context.filesDir.absolutePath

        return "${appFilesDir}/"
    }

    /**
     * The constructor value is passed unchanged as the base of every DownloadRequest.
     */
    private fun storageRootCopy(): String = baseUrl

    /**
     * Installs the specified artifacts one by one:
     * 1) Download
     * 2) Load (DEX/ZIP => create class-loader, SO => load in memory)
     */
    fun install(
        artifactInfo: List<ArtifactMetaData>,
        dependencies: Map<String, String>,
        successCallback: (String) -> Unit,
        failureCallback: (Throwable) -> Unit
    ) {
        // Counters are reset on each call. An empty list leaves remainingCount at zero, so neither
        // callback ever fires.
        remainingCount = artifactInfo.size
        completedCount = 0
        failedCount = 0

        this.dependencies = dependencies

        // Example with three artifacts, one already downloaded: its completeOne takes
        // remainingCount from 3 to 2. Loading starts only when the other two have also reported.
        // If all three were already downloaded, finishInstall runs synchronously inside this loop.
        artifactInfo.forEach { artifact ->
            if (isInstalledOrDownloaded(artifact.artifactName, artifact.artifactType)) {
                completeOne(successCallback, failureCallback)
            } else {
                download(artifact, successCallback, failureCallback)
            }
        }
    }

    private fun download(
        artifact: ArtifactMetaData,
        successCallback: (String) -> Unit,
        failureCallback: (Throwable) -> Unit
    ) {
        val config = buildConfig(artifact)
        // Every state change arrives here, but only COMPLETE and ERROR move the counters.
        downloadAPI.download(config, object : DownloadStateListener {
            override fun onStateChanged(state: DownloadState, error: String?) {
                config.safeCallback()
                handleDownloadState(
                    state = state,
                    artifact = artifact,
                    error = error,
                    successCallback = successCallback,
                    failureCallback = failureCallback
                )
            }
        })
    }

    /**
     * Targets the file "<name>.<type>" inside the artifact's storagePath, with the same name
     * pattern that installArtifact later reads.
     */
    private fun buildConfig(artifact: ArtifactMetaData): DownloadRequest {
        val outputDir = artifact.storagePath
        val baseUrlStr = storageRootCopy()
        val fileName = "${artifact.artifactName}.${artifact.artifactType}"
        val fileType = toFileType(artifact.artifactType)

        return DownloadRequest(
            context = context,
            baseUrl = baseUrlStr,
            destinationFolder = outputDir,
            outputFileName = fileName,
            fileType = fileType,
            isRequired = true,
            requestName = "Downloading ${artifact.artifactName}"
        )
    }

    /**
     * Matches on the lowercased enum name. Any other type throws IllegalArgumentException, which
     * leaves install uncaught because download is not wrapped.
     */
    private fun toFileType(type: ArtifactType) = when (type.name.lowercase()) {
        "so" -> FileType.SO
        "dex" -> FileType.DEX
        "zip" -> FileType.ZIP
        else -> throw IllegalArgumentException("Unsupported artifact type")
    }

    private fun handleDownloadState(
        state: DownloadState,
        artifact: ArtifactMetaData,
        error: String?,
        successCallback: (String) -> Unit,
        failureCallback: (Throwable) -> Unit
    ) {
        when (state) {
            DownloadState.COMPLETE -> {
                // Marked downloaded both in memory and in the saved list, so later calls and new
                // instances skip this download.
                artifact.isDownloaded = true
                val key = "${artifact.artifactName}:${artifact.artifactType}"
                downloadedKeys.add(key)

                persistInstalled(artifact)

                // Relative path "<storagePath>/<name>.<type>". Prefixed with storageRoot below, it
                // gives the absolute file path handed to MonitorImpl.
                val downloadedArtifactFullPath =
                    artifact.storagePath + "/" + artifact.artifactName + "." + artifact.artifactType

                val artifactRootDirectory = storageRoot()
                val artifactRootDirectoryPath =
                    "${artifactRootDirectory}/${artifact.storagePath}"
                val downloadedArtifactFullCompletePath =
                    "${storageRoot()}${downloadedArtifactFullPath}"
                // The JSON saved just above by persistInstalled, or the marker string when nothing
                // is saved.
                val getArtifactListToBeLoadedInOrder =
                    prefs.getString(INSTALLED_KEY, null) ?: "EMPTY_SHARED_PREF"
                val nativeLibraryDirectory: String = context.applicationInfo.nativeLibraryDir


                MonitorImpl.writeArtifactInfo(
                    nativeLibraryDirectory,
                    getArtifactListToBeLoadedInOrder,
                    downloadedArtifactFullCompletePath,
                    artifactRootDirectoryPath
                )
                completeOne(successCallback, failureCallback)
            }

            // Counted as a failure; the message reaches failureCallback only if this is the last
            // download to report.
            DownloadState.ERROR -> failOne(
                failureCallback,
                Throwable("Error downloading ${artifact.artifactName}: $error")
            )

            else -> Unit
        }
    }

    /**
     * Counts a finished download; once every download has succeeded,
     * starts installing the downloaded artifacts
     */
    private fun completeOne(
        successCallback: (String) -> Unit,
        failureCallback: (Throwable) -> Unit
    ) {
        // Each finished or skipped download moves one unit from remaining to completed.
        completedCount++
        remainingCount--

        val shouldInstallNow = remainingCount == 0 && failedCount == 0
        // Example: two downloads, the first fails (failed 1, remaining 1) and the second then
        // completes (remaining 0). Because failedCount is not zero, the count message is sent and
        // nothing is loaded.
        if (shouldInstallNow) {
            finishInstall(successCallback, failureCallback)
        } else if (remainingCount == 0) {
            failureCallback(Throwable("$failedCount artifact(s) failed to download"))
        }
    }

    /**
     * When the last download to report is a failure, its own error is sent instead of the count
     * message; earlier failures are only counted.
     */
    private fun failOne(failureCallback: (Throwable) -> Unit, errorMessage: Throwable) {
        failedCount++
        remainingCount--
        if (remainingCount == 0) {
            failureCallback(errorMessage)
        }
    }

    private fun finishInstall(
        successCallback: (String) -> Unit,
        failureCallback: (Throwable) -> Unit
    ) {
        // Everything has finished downloading
        val downloadedArtifactList = loadSavedArtifacts().filter { it.isDownloaded }
        // Loading works on every saved record marked downloaded, not only this call's list, so
        // artifacts from earlier calls are loaded again too.
        val artifactsWithoutDeps = mutableListOf<ArtifactMetaData>()
        val artifactsWithDeps = mutableListOf<ArtifactMetaData>()

        // Categorize artifacts into those with dependencies and those without
        for (artifact in downloadedArtifactList) {
            val deps = dependencies[artifact.artifactName]
            if (deps == null) {
                artifactsWithoutDeps.add(artifact)
            } else {
                artifactsWithDeps.add(artifact)
            }
        }

        // Covers both groups, including dependents that will fail the check, so each artifact
        // takes one step off the count. An empty list leaves it at zero, and no callback fires.
        pendingCount = artifactsWithoutDeps.size + artifactsWithDeps.size


        // Install artifacts without dependencies first
        for (artifact in artifactsWithoutDeps) {
            // Loads run synchronously in this order on the calling thread, so the dependency check
            // below sees keys added by this loop.
            installArtifact(artifact, successCallback, failureCallback)
        }

        // Install artifacts with dependencies
        for (artifact in artifactsWithDeps) {
            val deps = dependencies[artifact.artifactName]
            // The dependency must be installed with the dependent's own type. For example, a DEX
            // artifact depending on "base" needs "base" recorded as an installed DEX.
            if (deps != null && isInstalledWithType(deps, artifact.artifactType)) {
                installArtifact(artifact, successCallback, failureCallback)
            } else {
                // Uses failStep, not failOne, because the load phase counts with pendingCount.
                failStep(failureCallback, Throwable("Dependency $deps of ${artifact.artifactName} is not installed"))
            }
        }
    }

    private fun installArtifact(
        artifact: ArtifactMetaData,
        successCallback: (String) -> Unit,
        failureCallback: (Throwable) -> Unit
    ) {
        // Any throwable from loading goes to failStep, and the artifact is not marked installed.
        runCatching {
            val artifactPath = "${storageRoot()}${artifact.storagePath}/${artifact.artifactName}.${artifact.artifactType}"
            // SO is loaded directly, DEX becomes a class loader, and ZIP is extracted and its
            // contents loaded.
            when (artifact.artifactType) {
                ArtifactType.SO -> loadSo(artifact)
                ArtifactType.DEX -> loadDexFromPath(artifact, artifactPath)
                ArtifactType.ZIP -> extractAndLoad(artifact, artifactPath)
            }

            // Recorded only after loading returns normally, then persisted so dependency checks
            // and new instances see it.
            artifact.isInstalled = true
            val key = "${artifact.artifactName}:${artifact.artifactType}"
            installedKeys.add(key)
            persistInstalled(artifact)
            MonitorImpl.updateInstalled(prefs)
            successStep(successCallback)
        }.onFailure { error ->
            failStep(failureCallback, error)
        }
    }

    /**
     * Whichever of successStep or failStep takes pendingCount to zero decides which callback
     * fires, using only its own message.
     */
    private fun successStep(successCallback: (String) -> Unit) {
        pendingCount--
        if (pendingCount == 0) {
            successCallback("All artifacts successfully installed.")
        }
    }

    private fun failStep(failureCallback: (Throwable) -> Unit, error: Throwable) {
        pendingCount--
        if (pendingCount == 0) {
            failureCallback(error)
        }
    }

    /**
     * The type must match as well as the name; the in-memory set is checked first, then the saved
     * records' installed flag.
     */
    private fun isInstalledWithType(name: String, type: ArtifactType): Boolean {
        val key = "$name:$type"
        // Check in-memory first
        if (installedKeys.contains(key)) return true

        // Fall back to the saved artifact list
        val saved = loadSavedArtifacts()
        return saved.any {
            it.artifactName == name && it.artifactType == type && it.isInstalled
        }
    }

    /**
     * Checks if an artifact is already downloaded
     */
    private fun isInstalledOrDownloaded(name: String, type: ArtifactType): Boolean {
        val key = "$name:$type"
        // Check in-memory first
        if (downloadedKeys.contains(key)) return true

        // Fall back to the saved artifact list
        val saved = loadSavedArtifacts()
        return saved.any {
            it.artifactName == name && it.artifactType == type && it.isDownloaded
        }
    }

    /**
     * Registers [moduleName] for this app version: what an earlier version saved of it (its record
     * and files) is dropped, so that install fetches this version's build of it.
     */
    fun registerModule(moduleName: String) {
        runCatching {
            // A null versionName becomes an empty string. Records are stale when their appVersion
            // differs from this value.
            val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
            val saved = loadSavedArtifacts()
            val stale = saved.filter { it.artifactName == moduleName && it.appVersion != appVersion }
            // Because runCatching is inline, this returns from registerModule itself, leaving
            // nothing changed.
            if (stale.isEmpty()) return
            // The saved list is rewritten before any file is deleted. File.delete reports failure
            // by returning false rather than throwing.
            prefs.edit().putString(INSTALLED_KEY, gson.toJson(saved - stale.toSet())).apply()
            stale.forEach { artifact ->
                val key = "${artifact.artifactName}:${artifact.artifactType}"
                installedKeys.remove(key)
                downloadedKeys.remove(key)
                File(storageRoot(), "${artifact.storagePath}/${artifact.artifactName}.${artifact.artifactType}").delete()
            }
        }.onFailure { it.report() }
    }

    /**
     * Does nothing unless ARTIFACTS_KEY is present. Deletes every entry directly under the storage
     * root whose name contains artifactName as a substring, so "core" also matches "hardcore.dex".
     */
    fun removeArtifact(artifactName: String) {
        if (!prefs.contains(ARTIFACTS_KEY)) {
            return
        }

        File(storageRoot()).listFiles()?.forEach {
            if (it.name.contains(artifactName)) {
                it.delete()
                prefs.edit().remove(ARTIFACTS_KEY).apply()
                MonitorImpl.removeArtifactInfo(storageRoot(), artifactName)
            }
        }
    }


    /**
     * For ZIP artifacts: unzip then handle .so/.dex
     */
    private fun extractAndLoad(artifact: ArtifactMetaData, zipFilePath: String) {
        // Extracts into the artifact's own storagePath directory, which also holds the zip;
        // loadFromDir skips the zip because it ends in neither ".so" nor ".dex".
        val libSo = "${storageRoot()}/${artifact.storagePath}"
        unzip(zipFilePath, libSo)
        loadFromDir(artifact, libSo)
    }

    /**
     * For a directory (unzipped) that may have multiple .so or .dex files
     */
    private fun loadFromDir(artifact: ArtifactMetaData, dirPath: String) {
        // A null listing (missing directory or I/O error) loads nothing and raises no error. Only
        // top-level files are considered, in the order listFiles returns them.
        val files = File(dirPath).listFiles() ?: return
        for (file in files) {
            when {
                file.name.endsWith(".so") -> System.load(file.absolutePath)  // load .so in memory
                // Each dex file becomes the new head of the loader chain.
                file.name.endsWith(".dex") -> loadDexFromPath(
                    artifact,
                    file.absolutePath
                )   // create classloader
            }
        }
    }

    /**
     * Utility to unzip a .zip to a given destination path.
     */
    private fun unzip(zipFilePath: String, destinationPath: String) {
        runCatching {
            ZipInputStream(FileInputStream(zipFilePath)).use { zis ->
                val buffer = ByteArray(1024)
                // The trailing separator stops a sibling such as "dest2" from passing the prefix
                // check. Example: with destination "/d/x", the entry "../x2/a" resolves to
                // "/d/x2/a", which lacks the "/d/x/" prefix and is rejected.
                val destinationRoot = File(destinationPath).canonicalPath + File.separator
                var zipEntry = zis.nextEntry
                while (zipEntry != null) {
                    val newFile = File(destinationPath, zipEntry.name)
                    // Reject entries that would be written outside the destination
                    if (!newFile.canonicalPath.startsWith(destinationRoot)) {
                        throw SecurityException("Zip entry is outside of the target directory: ${zipEntry.name}")
                    }
                    if (zipEntry.isDirectory) {
                        newFile.mkdirs()
                    } else {
                    // Parent directories are created because a file entry may come before, or
                    // without, its directory entry.
                    File(newFile.parent).mkdirs()
                    FileOutputStream(newFile).use { fos ->
                        var len: Int
                        // read returns -1 at the end of the current entry; data is copied in
                        // chunks of up to 1024 bytes.
                        while (zis.read(buffer).also { len = it } > 0) {
                            fos.write(buffer, 0, len)
                        }
                    }
                    }
                    zipEntry = zis.nextEntry
                }
            }
        }.onFailure {
            // Reported and then rethrown, so installArtifact routes the error to failStep.
            it.report()
        }.getOrThrow()
    }

    /**
     * Loads a .so file from `artifact.storagePath` path (it must be fully unzipped or directly placed)
     */
    private fun loadSo(artifact: ArtifactMetaData) {
        runCatching {

            // Path of the library relative to the storage root
            val soPath =
                "${artifact.storagePath}/${artifact.artifactName}.${artifact.artifactType}"

            // This directory is added to the app loader's native search path before loading, so
            // libraries that this one links by name can be found there.
            val soDir = "${storageRoot()}/${artifact.storagePath}"
            val soFile = "${storageRoot()}${soPath}"
            val classLoader: ClassLoader = context.applicationContext.classLoader

            appendNativePaths(classLoader, soDir)
            System.load(soFile)
        }.onFailure { it.report() }.getOrThrow()
    }

    /**
     * Builds the new loader under the lock so that two concurrent loads cannot both read the same
     * parent. Classes from earlier dex files stay reachable through the newest loader.
     */
    private fun loadDexFromPath(artifact: ArtifactMetaData, dexPath: String) {
        val entryClass = artifact.storagePath
        lock.withLock {
            // Private "outdex" directory passed as the optimized-output directory; recent Android
            // releases ignore this argument.
            val outputDir = context.getDir("outdex", Context.MODE_PRIVATE).absolutePath
            val parentClassLoader = dexClassLoader ?: context.classLoader
            dexClassLoader = DexClassLoader(
                dexPath,
                outputDir,
                entryClass, // native library search path
                parentClassLoader
            )
        }

    }

    /**
     * Works through the hidden fields pathList and nativeLibraryPathElements. If either is missing
     * or inaccessible, the error is reported and swallowed, and loadSo still calls System.load.
     */
    private fun appendNativePaths(loader: ClassLoader, libDir: String) {
        runCatching {
            val pathListField = BaseDexClassLoader::class.java.getDeclaredField("pathList")
            pathListField.isAccessible = true
            val pathList = pathListField[loader]

            // Add the library directory to the class loader's native library path
            // so that linked .so files can be found.
            val libField =
                pathList.javaClass.getDeclaredField("nativeLibraryPathElements")
            libField.isAccessible = true
            val oldArray = libField[pathList] as Array<*>

            // The new element is built from the existing array's component type through its File
            // constructor, so it has the same element class.
            val elementType = oldArray.javaClass.componentType
            val constructElement = elementType?.getDeclaredConstructor(File::class.java)
            constructElement?.isAccessible = true

            val newElement =
                constructElement?.newInstance(File(libDir))

            val newArray = java.lang.reflect.Array.newInstance(
                elementType,
                oldArray.size + 1
            ) as Array<*>
            // The new directory goes last, so existing native directories are still searched
            // first.
            System.arraycopy(oldArray, 0, newArray, 0, oldArray.size)
            java.lang.reflect.Array.set(newArray, oldArray.size, newElement)

            // Replaces the loader's array with the extended copy; the old array is still passed to
            // MonitorImpl.
            libField[pathList] = newArray
            MonitorImpl.filterLibraries(
                context,
                newArray,
                oldArray
            )
        }.onFailure { it.report() }
    }

    /**
     * SharedPreferences utilities
     */
    private fun persistInstalled(artifact: ArtifactMetaData) {
        // Read-modify-write of the whole list: any record with the same name and type is removed
        // and the new one appended. apply updates the in-memory preferences at once, so the next
        // read sees the change.
        val savedList = loadSavedArtifacts().toMutableList<ArtifactMetaDataImpl>()
        savedList.removeAll(InstalledArtifactMatcher(artifact))
        val artifactImpl =
            artifact as? ArtifactMetaDataImpl ?: throw IllegalArgumentException("Expected artifact to be of type ArtifactMetaDataImpl")

        savedList.add(artifactImpl)
        val json = gson.toJson(savedList)
        prefs.edit().putString(INSTALLED_KEY, json).apply()
    }

    private fun loadSavedArtifacts(): List<ArtifactMetaDataImpl> {
        return runCatching {
            // Because runCatching is inline, this returns from loadSavedArtifacts directly when
            // nothing is saved.
            val json = prefs.getString(INSTALLED_KEY, null) ?: return emptyList()
            // TypeToken keeps the generic element type, which Gson needs in order to build
            // ArtifactMetaDataImpl objects.
            val listType = object : TypeHolder<List<ArtifactMetaDataImpl>>() {}.type
            val artifacts: List<ArtifactMetaDataImpl> = gson.fromJson(json, listType)
            artifacts
        }.onFailure {
            it.printStackTrace()
            it.report()
        }.getOrDefault(emptyList())
    }

    private companion object {
        const val PREF_FILE = "ArtifactsPrefs"
        const val INSTALLED_KEY = "installed_artifacts_so"
        const val ARTIFACTS_KEY = "installed_artifacts"
    }
}
