/*
 * Downloads one file from a request's URL into a folder on disk and reports START, PROGRESS,
 * ERROR, CANCEL and COMPLETE states to a StepCurve listener. The untyped callbacks of the compute
 * base forward to onStart, download, onProgress and onComplete. invoke(springConfig, StepCurve)
 * stores the listener before it hands the request to the base Instrument method. download opens
 * the connection, prepares both folders, checks the file path and streams the bytes through
 * copyStream, which ends in cleanUp. The failed flag is shared across these steps: download resets
 * it, an exception or an incomplete copy sets it, and onComplete reports COMPLETE only while it
 * stays false.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.garmeza.feature.downloader.DownloadState;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadAsyncTask extends compute implements StopEngine {
    /**
     * Null until invoke(springConfig, StepCurve) sets it; each use checks for null, so any report
     * made before then is skipped.
     */
    private StepCurve listener;
    private File appFolder;
    private File folder;
    /**
     * Reset at the start of each download and set by download's catch block or by cleanUp;
     * onComplete reads it to withhold COMPLETE after an ERROR or CANCEL.
     */
    private boolean failed;

    // Base task callbacks, forwarded to the typed handlers below.
    @Override
    public void $values(Object progress) {
        onProgress((String) progress);
    }

    @Override
    public void CampaignStorageManager$storage$2(Object result) {
        onComplete((springConfig) result);
    }

    @Override
    public Object invoke(Object params) {
        return download((springConfig) params);
    }

    @Override
    public void valueOf(Object params) {
        onStart((springConfig) params);
    }

    public void onStart(springConfig params) {
        Intrinsics.checkNotNullParameter(params, "params");
        super.valueOf(params);
        StepCurve curve = listener;
        if (curve != null) {
            StepCurve.values.CampaignStorageManager$storage$2(curve, DownloadState.START, null, 2, null);
        }
    }

    public springConfig download(springConfig request) {
        // The outer try lets IOExceptions from flush and close in the finally block escape through
        // sneakyThrow without a throws clause; errors in the main body are caught below and never
        // reach it.
        try {
            Intrinsics.checkNotNullParameter(request, "request");
            failed = false;
            OutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                URL url = new URL(request.InstrumentAction());
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                File rootFolder = GraphQlCalls.$values(request.$values());
                this.appFolder = rootFolder;
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it never runs; a null folder ends in the catch block as an ERROR report.
                if (rootFolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appFolder");
                    rootFolder = null;
                }
                if (!rootFolder.exists()) {
                    File file = this.appFolder;
                    if (file == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appFolder");
                        file = null;
                    }
                    // The result of mkdir is ignored; if the folder cannot be made,
                    // FileOutputStream fails later and that failure is also reported as an ERROR.
                    file.mkdir();
                }
                File targetFolder = GraphQlCalls.CampaignStorageManager$storage$2(
                    request.invoke(),
                    request.$values()
                );
                this.folder = targetFolder;
                if (targetFolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("folder");
                    targetFolder = null;
                }
                if (!targetFolder.exists()) {
                    File file2 = this.folder;
                    if (file2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("folder");
                        file2 = null;
                    }
                    file2.mkdir();
                }
                // The length and the bytes both come from the same connection. getContentLength
                // gives -1 when the length is unknown.
                int fileSize = urlConnection.getContentLength();
                InputStream urlStream = urlConnection.getInputStream();
                inputStream = new BufferedInputStream(urlStream, 8192);
                File resumeFile = this.folder;
                if (resumeFile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("folder");
                    resumeFile = null;
                }
                String folderPath = resumeFile.getAbsoluteFile().toString();
                String fileName = request.Instrument();
                String filePath = folderPath + '/' + fileName;
                String basePath = new File(folderPath).getCanonicalPath();
                String targetPath = new File(filePath).getCanonicalPath();
                // Rejects names that resolve outside the folder. For example, folder /d/dl with
                // the name ../x.bin becomes /d/x.bin in canonical form, which lacks the /d/dl/
                // prefix, so an IOException is thrown and reported as an ERROR. The appended
                // separator also keeps a sibling folder such as /d/dl2 from matching.
                if (!targetPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Invalid file name: " + fileName);
                }
                OutputStream fileStream = new FileOutputStream(filePath);
                outputStream = fileStream;
                copyStream(fileSize, inputStream, outputStream, request);
            }
            catch (Exception e) {
                // The request is still returned after this, and failed makes onComplete skip
                // COMPLETE.
                failed = true;
                StepCurve updateListener = listener;
                if (updateListener != null) {
                    updateListener.CampaignStorageManager$storage$2(DownloadState.ERROR, e.getMessage());
                }
            }
            finally {
                if (outputStream != null) {
                    outputStream.flush();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            return request;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final void copyStream(int fileSize, InputStream input, OutputStream output, springConfig request) throws IOException {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(request, "request");
        // Copies in 1024-byte chunks; totalProgress must end at exactly 100, or cleanUp deletes
        // the file.
        byte[] data = new byte[1024];
        long total = 0;
        int totalProgress = 0;
        while (true) {
            int count = input.read(data);
            if (count == -1) {
                // With an unknown length (-1), no percentage is ever computed, so reaching the end
                // of the stream alone counts as complete.
                if (fileSize < 0) {
                    totalProgress = 100;
                }
                break;
            }
            // The flag from Instrument() is checked before each chunk is written. Once it is not
            // true, the loop breaks, the chunk just read is dropped and progress stays below 100,
            // so cleanUp reports CANCEL.
            if (Intrinsics.areEqual(Instrument().get(), Boolean.valueOf(true))) {
                total += count;
                if (fileSize >= 0) {
                    // total is a long, so total * 100 stays out of int range. For example, a
                    // fileSize of 2048 gives 50 after the first 1024 bytes and 100 after the
                    // second.
                    totalProgress = (int)(total * 100 / fileSize);
                    values(String.valueOf(totalProgress));
                }
                output.write(data, 0, count);
            } else
              break;
        }
        // Also runs after a normal end, where progress is 100 and cleanUp does nothing.
        cleanUp(totalProgress, request);
    }

    public final void cleanUp(int totalProgress, springConfig request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // An incomplete download is removed and reported as cancelled.
        if (totalProgress != 100) {
            // Deletes the File that GraphQlCalls returns for the request's invoke(), Instrument()
            // and $values() values; the result of delete is ignored.
            GraphQlCalls.CampaignStorageManager$storage$2(
                request.invoke(),
                request.Instrument(),
                request.$values()
            ).delete();
            failed = true;
            StepCurve updateListener = listener;
            if (updateListener != null) {
                StepCurve.values.CampaignStorageManager$storage$2(updateListener, DownloadState.CANCEL, null, 2, null);
            }
        }
    }

    public void onProgress(String progress) {
        super.$values(progress);
        StepCurve updateListener2 = listener;
        if (updateListener2 != null) {
            updateListener2.CampaignStorageManager$storage$2(DownloadState.PROGRESS, progress);
        }
    }

    public void onComplete(springConfig downloadRequest) {
        super.CampaignStorageManager$storage$2(downloadRequest);
        StepCurve updateListener = listener;
        // A failed or cancelled download has already sent ERROR or CANCEL, so it gets no COMPLETE.
        if (updateListener != null && !failed) {
            StepCurve.values.CampaignStorageManager$storage$2(updateListener, DownloadState.COMPLETE, null, 2, null);
        }
        invoke();
    }

    @Override
    public void invoke(springConfig downloadRequest, StepCurve updater) {
        Intrinsics.checkNotNullParameter(downloadRequest, "downloadRequest");
        Intrinsics.checkNotNullParameter(updater, "updater");
        // Stored before the request is handed to Instrument, so any report raised from that call
        // finds the listener.
        listener = updater;
        Instrument(downloadRequest);
    }

    @Override
    public void $values() {
        invoke();
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
