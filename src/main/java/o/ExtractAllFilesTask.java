/*
 * Extracts every entry of a zip archive through one input stream opened over the archive's split
 * parts. Entries under __MACOSX are skipped, but their size still counts toward progress. extract
 * casts its argument to NamedSource and walks the directory's headers in order. openStream creates
 * the shared zipFile stream, positions it on the first header and wraps it with the password. The
 * zipFile field is shared by openStream, by the loop that prepares it for each header, and by the
 * finally block that closes it. valueOf(Object) reports the total uncompressed size, which is used
 * for progress.
 */
package o;

import java.io.IOException;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;
import net.lingala.zip4j.headers.HeaderUtil;
import net.lingala.zip4j.util.UnzipUtil;

public class ExtractAllFilesTask extends ExtractTask {
    private final char[] password;
    private findOpenDrawer zipFile;

    public ExtractAllFilesTask(ZipArchiveModel fileHeaders, char[] password, UnzipOptions date, AnimationHandler.Instrument rawIOFactory) {
        super(fileHeaders, date, rawIOFactory);
        this.password = password;
    }

    @Override
    protected void extract(Object t, ProgressMonitor progressMonitor) throws IOException {

        // The cast throws ClassCastException if the task argument is not a NamedSource.
        extractEntries((NamedSource) t, progressMonitor);
    }

    @Override
    protected long valueOf(Object t) throws ZipException {

        return computeTotalSize();
    }

    protected void extractEntries(NamedSource namedSource, ProgressMonitor progressMonitor) throws IOException {
        // try-with-resources closes the wrapping stream, and the finally block also closes
        // zipFile, which openStream assigns before building the wrapper.
        try (dispatchOnDrawerSlide inputStream = openStream(namedSource.invoke)) {
            for (updateDrawerState header : valueOf().getDirectory().getHeaders()) {
                // macOS metadata entries are not extracted; only their progress is reported.
                if (header.getName().startsWith("__MACOSX")) {
                    progressMonitor.$values(header.getSize());
                    continue;
                }
                // Each header re-positions the shared stream before its data is read, so entries
                // must be processed in directory order.
                zipFile.prepare(header);
                // A fresh buffer is allocated for each entry, sized by the source's invoke()
                // value.
                byte[] buff = new byte[namedSource.invoke.invoke()];
                valueOf(inputStream, header,
                        namedSource.name,
                        null,
                        progressMonitor,
                        buff);
                finishEntry();
            }
        } finally {
            // zipFile is still null if createSplitInputStream threw before the assignment.
            if (zipFile != null) {
                zipFile.close();
            }
        }
    }

    protected long computeTotalSize() {
        return HeaderUtil.getTotalUncompressedSizeOfAllFileHeaders(valueOf().getDirectory().getHeaders());
    }

    private dispatchOnDrawerSlide openStream(setScrimColor setScrimColor) throws IOException {
        zipFile = UnzipUtil.createSplitInputStream(valueOf());
        updateDrawerState localFileHeader = getFirstHeader(valueOf());
        if (localFileHeader != null) {
            zipFile.prepare(localFileHeader);
        }
        return new dispatchOnDrawerSlide(zipFile, password, setScrimColor);
    }

    /**
     * Returns null when the directory or its header list is missing or empty, so openStream then
     * skips the initial prepare.
     */
    private static updateDrawerState getFirstHeader(ZipArchiveModel fileHeaders) {
        if (fileHeaders.getDirectory() != null && fileHeaders.getDirectory().getHeaders() != null && fileHeaders.getDirectory().getHeaders().size() != 0) {
            return (updateDrawerState) fileHeaders.getDirectory().getHeaders().get(0);
        } else {
            return null;
        }
    }

    /**
     * Pairs a name, passed to the per-entry valueOf call, with the source handed to
     * TaskParameters.
     */
    public static class NamedSource extends TaskParameters {
        private final String name;

        public NamedSource(String name, setScrimColor namedSource) {
            super(namedSource);
            this.name = name;
        }

    }
}
