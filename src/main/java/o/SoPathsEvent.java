/*
 * Value object holding where native libraries are stored, downloaded and loaded from, which invoke
 * turns into an event map named SoDownloadEvent. The four path holders are fixed at construction.
 * They drive equality, hashing and the text form, so two events with equal holders compare equal
 * and hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class SoPathsEvent implements optimize {
    private final CurrentLocalStorage currentLocalStorage;
    private final NativeLibDir nativeLibDir;
    private final SoDownloadPath soDownloadPath;
    private final SoLoadPathValue soLoadPath;

    public SoPathsEvent(CurrentLocalStorage currentLocalStorage, NativeLibDir nativeLibDir, SoDownloadPath soDownloadPath, SoLoadPathValue soLoadPath) {
        // Null arguments are rejected at once, which is what lets hashCode call hashCode on every
        // field without checks.
        Intrinsics.checkNotNullParameter(currentLocalStorage, "_currentLocalStorage");
        Intrinsics.checkNotNullParameter(nativeLibDir, "_nativelibdir");
        Intrinsics.checkNotNullParameter(soDownloadPath, "_soDownloadPath");
        Intrinsics.checkNotNullParameter(soLoadPath, "_soloadPath");
        this.currentLocalStorage = currentLocalStorage;
        this.nativeLibDir = nativeLibDir;
        this.soDownloadPath = soDownloadPath;
        this.soLoadPath = soLoadPath;
    }

    @Override
    public final Map<String, Object> invoke() {
        // A new map is built on each call. It holds the event name plus each holder's getValue()
        // result under the keys below, and nothing else keeps a reference to it.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "SoDownloadEvent");
        map.put("currentLocalStorage", this.currentLocalStorage.getValue());
        map.put("nativelibdir", this.nativeLibDir.getValue());
        map.put("soDownloadPath", this.soDownloadPath.getValue());
        map.put("soloadPath", this.soLoadPath.getValue());
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoPathsEvent)) {
            return false;
        }
        SoPathsEvent row = (SoPathsEvent) obj;
        if (!Intrinsics.areEqual(this.currentLocalStorage, row.currentLocalStorage) || !Intrinsics.areEqual(this.nativeLibDir, row.nativeLibDir) || !Intrinsics.areEqual(this.soDownloadPath, row.soDownloadPath) || !Intrinsics.areEqual(this.soLoadPath, row.soLoadPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in field order. Holder hashes 1, 2, 3 and 4 give
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.currentLocalStorage.hashCode() * 31) + this.nativeLibDir.hashCode()) * 31) + this.soDownloadPath.hashCode()) * 31) + this.soLoadPath.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is SoDownloadEvent rather than the class name, matching the eventName
        // that invoke emits.
        StringBuilder sb = new StringBuilder("SoDownloadEvent(_currentLocalStorage=");
        sb.append(this.currentLocalStorage);
        sb.append(", _nativelibdir=");
        sb.append(this.nativeLibDir);
        sb.append(", _soDownloadPath=");
        sb.append(this.soDownloadPath);
        sb.append(", _soloadPath=");
        sb.append(this.soLoadPath);
        sb.append(')');
        return sb.toString();
    }
}
