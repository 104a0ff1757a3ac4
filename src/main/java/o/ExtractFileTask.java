/*
 * Extracts one zip entry, or every entry under a directory entry, to disk using zip4j helpers.
 * runTask leads to extract, and computeTotalWork leads to getEntrySize; both resolve the same
 * header list through findEntries, so the progress total matches the bytes written. extract opens
 * the archive through openZip, which stores the raw split stream in a field and wraps it with the
 * password. For each header it prepares that shared stream, resolves the output path and calls
 * extractFile with one reused buffer. The raw stream is closed in a finally block.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;
import net.lingala.zip4j.headers.HeaderUtil;
import net.lingala.zip4j.util.FileUtils;
import net.lingala.zip4j.util.UnzipUtil;
import net.lingala.zip4j.util.Zip4jUtil;

public class ExtractFileTask extends DrawerLayout$LayoutParams{
    /**
     * Handed to the stream wrapper on each openZip call.
     */
    private char[] password;
    /**
     * Assigned by openZip and closed by extract; it stays null until openZip runs, so
     * prepareForEntry can only be called after the archive is opened.
     */
    private findOpenDrawer inputStream;

    @Override
    protected void runTask(Object obj, ProgressMonitor progressMonitor) throws IOException {
        // The parameter object must be a TaskParameters; any other type fails the cast.
        extract((TaskParameters) obj, progressMonitor);
    }

    @Override
    protected long computeTotalWork(Object obj) throws ZipException {
        // Total work is the summed uncompressed size of the same headers that extract will write.
        return getEntrySize((TaskParameters) obj);
    }

    public ExtractFileTask(DrawerLayout$AccessibilityDelegate uncompressedInputStream, char[] password, DrawerLayout$1 messageDigest, AnimationHandler.Instrument aesDecrypterNative) {
        super(uncompressedInputStream, messageDigest, aesDecrypterNative);
        this.password = password;
    }

    protected void extract(TaskParameters extractAllFilesTaskParameters, ProgressMonitor progressMonitor) throws IOException {
        // Resolved before anything is opened, so a missing entry throws FILE_NOT_FOUND without
        // touching the archive stream.
        List<updateDrawerState> entries = findEntries(extractAllFilesTaskParameters.entryName);
        try (dispatchOnDrawerSlide zipInputStream = openZip(extractAllFilesTaskParameters.config)) {
            // One buffer, sized from the task config, is shared by every entry in the loop.
            byte[] buf = new byte[extractAllFilesTaskParameters.config.getBufferSize()];
            for (updateDrawerState header : entries) {
                // The shared raw stream is prepared for each header before that entry's data is
                // read through the wrapper.
                this.inputStream.prepareForEntry(header);
                String outputPath = resolveOutputPath(TaskParameters.getOutputDir(extractAllFilesTaskParameters), extractAllFilesTaskParameters.entryName, header);
                extractFile(zipInputStream, header, extractAllFilesTaskParameters.zipFileName, outputPath, progressMonitor, buf);
            }
        } finally {
            // Runs after try-with-resources has closed the wrapper and also closes the raw split
            // stream. It is null if openZip never assigned it.
            InputStream stream = this.inputStream;
            if (stream != null) {
                stream.close();
            }
        }
    }

    protected long getEntrySize(TaskParameters extractAllFilesTaskParameters) throws ZipException {
        return HeaderUtil.getTotalUncompressedSizeOfAllFileHeaders(findEntries(extractAllFilesTaskParameters.entryName));
    }

    private List<updateDrawerState> findEntries(String entryName) throws ZipException {
        // A plain file name yields exactly one header or a FILE_NOT_FOUND ZipException. A name
        // that zip4j treats as a directory yields every header beneath it, which may be an empty
        // list.
        if (!FileUtils.isZipEntryDirectory(entryName)) {
            updateDrawerState fileHeader = HeaderUtil.getFileHeader(getZipModel(), entryName);
            if (fileHeader == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("No file found with name ");
                stringBuilder.append(entryName);
                stringBuilder.append(" in zip file");
                throw new ZipException(stringBuilder.toString(), ZipException.Type.FILE_NOT_FOUND);
            }
            return Collections.singletonList(fileHeader);
        }
        // Searches the headers of the zip model's central directory for names under entryName.
        return HeaderUtil.getFileHeadersUnderDirectory(getZipModel().getDirectory().getHeaders(), entryName);
    }

    private dispatchOnDrawerSlide openZip(setScrimColor clearProgressMonitorBean) throws IOException {
        this.inputStream = UnzipUtil.createSplitInputStream(getZipModel());
        return new dispatchOnDrawerSlide(this.inputStream, this.password, clearProgressMonitorBean);
    }

    /**
     * The first argument is the task's output directory. If it is null or empty, or the entry is a
     * single file, it is returned unchanged, so a single file is written to exactly that path. For
     * a directory entry, the first occurrence of entryName in the header's string is replaced with
     * the output directory plus "/". Example: entryName "docs/", output "out", header string
     * "docs/a.txt" gives "out/a.txt".
     */
    private static String resolveOutputPath(String newName, String entryName, updateDrawerState fileHeader) {
        if (!Zip4jUtil.isStringNotNullAndNotEmpty(newName)) {
            return newName;
        }
        if (!FileUtils.isZipEntryDirectory(entryName)) {
            return newName;
        }
        // Avoids a doubled slash when the output directory already ends with "/", e.g. "out/"
        // stays "out/".
        String separator = newName.endsWith("/") ? "" : "/";
        // Literal prefix replacement: entry names and paths may contain regex characters
        return fileHeader.resetFetchTimestamp().replaceFirst(Pattern.quote(entryName), Matcher.quoteReplacement(newName + separator));
    }

    /**
     * Holds the archive name, the entry name and the output directory, plus the setScrimColor
     * config handed to the superclass; extract reads the config from it for buffer size and stream
     * setup.
     */
    public static class TaskParameters extends DrawerLayout$SimpleDrawerListener {
        private String entryName;
        private String outputDir;
        private String zipFileName;

        /**
         * Static accessor that lets ExtractFileTask read the private outputDir.
         */
        static String getOutputDir(TaskParameters extractAllFilesTaskParameters) {
            return extractAllFilesTaskParameters.outputDir;
        }

        public TaskParameters(String zipFileName, String entryName, String outputDir, setScrimColor clearProgressMonitorBean) {
            super(clearProgressMonitorBean);
            this.zipFileName = zipFileName;
            this.entryName = entryName;
            this.outputDir = outputDir;
        }
    }
}
