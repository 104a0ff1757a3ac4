/*
 * Value holder around a possibly null File; its equality, hash and text form all come from that
 * file alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class PdfFile {
    private final File file;

    public PdfFile(File file) {
        this.file = file;
    }

    public final File getFile() {
        return this.file;
    }

    /** The file the viewer shows; null while no copy is kept. */
    public final File showMessage() {
        return this.file;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfFile)) {
            return false;
        }
        PdfFile pdfFile = (PdfFile) obj;
        // Intrinsics.areEqual treats two null files as equal.
        return Intrinsics.areEqual(this.file, pdfFile.file);
    }

    @Override
    public int hashCode() {
        File file = this.file;
        // A null file hashes to 0, which keeps hashCode consistent with equals for null.
        return file == null ? 0 : file.hashCode();
    }

    @Override
    public String toString() {
        return "PDF(file=" + this.file + ")";
    }
}
