/*
 * Event object describing native library setup. toMap reads each of the four suppliers at call
 * time and puts the values under fixed keys, plus an eventName entry. equals and hashCode compare
 * the supplier objects themselves, not the values they return, so two events with equal suppliers
 * match even if those values differ between calls.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class SoInstallTriggerEvent implements MapProvider {
    private final AllAbisSupplier allSupportedAbis;
    private final InstalledAbiSupplier installedAbi;
    private final NativeLibDirSupplier nativeLibDirPath;
    private final ArchitectureSupplier platformArchitecture;

    /**
     * All four suppliers are required, so a null argument fails here rather than later inside
     * toMap.
     */
    public SoInstallTriggerEvent(AllAbisSupplier _allSupportedAbis, InstalledAbiSupplier _installedAbi, NativeLibDirSupplier _nativelibDirPath, ArchitectureSupplier _platformArchitecture) {
        Intrinsics.checkNotNullParameter(_allSupportedAbis, "_allSupportedAbis");
        Intrinsics.checkNotNullParameter(_installedAbi, "_installedAbi");
        Intrinsics.checkNotNullParameter(_nativelibDirPath, "_nativelibDirPath");
        Intrinsics.checkNotNullParameter(_platformArchitecture, "_platformArchitecture");
        this.allSupportedAbis = _allSupportedAbis;
        this.installedAbi = _installedAbi;
        this.nativeLibDirPath = _nativelibDirPath;
        this.platformArchitecture = _platformArchitecture;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new HashMap is built on every call, so changes a caller makes to the result do not
        // affect later calls.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "SoInstallTriggerEvent");
        // get is called on every toMap invocation, so repeated calls can give different values if
        // what the suppliers return changes.
        map.put("allSupportedAbis", this.allSupportedAbis.get());
        map.put("installedAbi", this.installedAbi.get());
        // The key is spelled nativelibDirPath with a lowercase l, and readers of the map must use
        // that spelling.
        map.put("nativelibDirPath", this.nativeLibDirPath.get());
        map.put("platformArchitecture", this.platformArchitecture.get());
        return map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoInstallTriggerEvent)) {
            return false;
        }
        SoInstallTriggerEvent event = (SoInstallTriggerEvent) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.allSupportedAbis, event.allSupportedAbis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installedAbi, event.installedAbi)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nativeLibDirPath, event.nativeLibDirPath)) {
            return false;
        }
        return Intrinsics.areEqual(this.platformArchitecture, event.platformArchitecture);
    }

    public int hashCode() {
        // Combines the four supplier hashes as ((a*31 + b)*31 + c)*31 + d. For example, hashes 1,
        // 2, 3 and 4 give 31810.
        return (((((this.allSupportedAbis.hashCode() * 31) + this.installedAbi.hashCode()) * 31) + this.nativeLibDirPath.hashCode()) * 31) + this.platformArchitecture.hashCode();
    }

    public String toString() {
        AllAbisSupplier allAbisSupplier = this.allSupportedAbis;
        InstalledAbiSupplier installedAbiSupplier = this.installedAbi;
        NativeLibDirSupplier nativeLibDirSupplier = this.nativeLibDirPath;
        ArchitectureSupplier architectureSupplier = this.platformArchitecture;
        // Labels use the constructor parameter names with leading underscores, unlike the keys
        // written by toMap.
        StringBuilder sb = new StringBuilder("SoInstallTriggerEvent(_allSupportedAbis=");
        sb.append(allAbisSupplier);
        sb.append(", _installedAbi=");
        sb.append(installedAbiSupplier);
        sb.append(", _nativelibDirPath=");
        sb.append(nativeLibDirSupplier);
        sb.append(", _platformArchitecture=");
        sb.append(architectureSupplier);
        sb.append(')');
        return sb.toString();
    }
}
