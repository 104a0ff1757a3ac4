package common

import app.AnalyticsEvent
import o.ArtifactName

/*
 * The on-device ML runtime's environment events (MlEdgeHelper's reports): each value is a named
 * string, each event sends its values under their names.
 */

class AllAbis(val value: String)

class AbiNativeLibDirPath(val value: String)

class Architecture(val value: String)

class SupportedAbis(val value: String)

class AllSupportedAbis(val value: String)

class InstalledAbi(val value: String)

class NativeLibDirPath(val value: String)

class AbiName(val value: String)

class SoDeleteDir(val value: String)

class SoElementsNativeLibDirPath(val value: String)

class NewElements(val value: String)

class NativeLibraryElements(val value: String)

class InstalledSo(val value: String)

/** The device's ABIs and the app's native library folder. */
class AbiInfoEvent(private val allAbis: AllAbis, private val nativeLibDirPath: AbiNativeLibDirPath) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "MlAbiInfo",
        "allAbis" to allAbis.value,
        "nativeLibDirPath" to nativeLibDirPath.value,
    )
}

/** A device whose ABI matches no architecture the runtime is built for. */
class ArchitectureEvent(private val architecture: Architecture, private val supportedAbis: SupportedAbis) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "MlUnknownArchitecture",
        "architecture" to architecture.value,
        "supportedAbis" to supportedAbis.value,
    )
}

/** The architecture whose runtime library is fetched, with the ABIs it was chosen from. */
class PlatformArchitectureEvent(
    private val allSupportedAbis: AllSupportedAbis,
    private val installedAbi: InstalledAbi,
    private val nativeLibDirPath: NativeLibDirPath,
    private val abiName: AbiName,
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "MlPlatformArchitecture",
        "allSupportedAbis" to allSupportedAbis.value,
        "installedAbi" to installedAbi.value,
        "nativeLibDirPath" to nativeLibDirPath.value,
        "abiName" to abiName.value,
    )
}

/** An artifact's files deleted from a folder. */
class SoDeleteEvent(private val artifactName: ArtifactName, private val soDeleteDir: SoDeleteDir) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "SoDelete",
        "artifactName" to artifactName.value,
        "soDeleteDir" to soDeleteDir.value,
    )
}

/** The native library path entries before and after a library folder was added. */
class SoElementsEvent(
    private val nativeLibDirPath: SoElementsNativeLibDirPath,
    private val newElements: NewElements,
    private val nativeLibraryElements: NativeLibraryElements,
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "SoElements",
        "nativeLibDirPath" to nativeLibDirPath.value,
        "newElements" to newElements.value,
        "nativeLibraryElements" to nativeLibraryElements.value,
    )
}

/** The runtime libraries recorded as installed. */
class InstalledSoEvent(private val installedSo: InstalledSo) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "InstalledSo",
        "installedSo" to installedSo.value,
    )
}
