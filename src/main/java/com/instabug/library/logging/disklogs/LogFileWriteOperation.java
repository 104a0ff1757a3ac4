/*
 * Appends one encrypted log message to a given file and reports the file's Uri as the result.
 * execute does this on the calling thread and executeAsync on an orchestrator worker thread. Both
 * share writeLogEntry, which skips the write without error when there is no context or memory is
 * low.
 */
package com.instabug.library.logging.disklogs;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.encryption.EncryptionManager;
import com.instabug.library.internal.orchestrator.Action;
import com.instabug.library.internal.orchestrator.ActionsOrchestrator;
import com.instabug.library.internal.storage.operation.DiskOperation;
import com.instabug.library.internal.storage.operation.DiskOperationCallback;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.memory.MemoryUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class LogFileWriteOperation implements DiskOperation<Uri, Context> {

    private String logMessage;
    private final File logFile;

    LogFileWriteOperation(File logFile, String logMessage) {
        this.logFile = logFile;
        this.logMessage = logMessage;
    }

    /**
     * IOExceptions are swallowed here, so the Uri is returned whether or not anything was written.
     */
    @Override
    public Uri execute(Context context) {
        try {
            writeLogEntry(logMessage, context);
        } catch (IOException ignored) {

        }
        return Uri.fromFile(logFile);
    }

    @Override
    public void executeAsync(final Context context, final DiskOperationCallback diskOperationCallback) {
        // A skipped write (no context or low memory) throws nothing, so the callback still gets
        // onSuccess.
        ActionsOrchestrator.obtainOrchestrator()
                .addWorkerThreadAction(new Action() {
                    @Override
                    public void run() {
                        // On an IOException, only onFailure runs; onSuccess runs only when the
                        // write did not throw.
                        try {
                            writeLogEntry(logMessage, context);
                        } catch (IOException e) {
                            if (diskOperationCallback != null) {
                                diskOperationCallback.onFailure(e);
                            }
                            return;
                        }
                        if (diskOperationCallback != null) {
                            diskOperationCallback.onSuccess(Uri.fromFile(logFile));
                        }
                    }

                }).orchestrate();
    }

    private void writeLogEntry(String logMessage, Context context) throws IOException {
        // Skips writing when there is no context or the device is low on memory
        if (context != null && !MemoryUtils.isLowMemory(context)) {
            OutputStream out;
            // Opened in append mode so earlier entries are kept. A failure to open throws out of
            // this method, and that is how an async caller ends up in onFailure.
            out = new FileOutputStream(logFile, true);
            try {
                String encryptedMessage = EncryptionManager.encryptWithStaticKey(logMessage);
                if (encryptedMessage != null) {
                    out.write(encryptedMessage.getBytes("UTF-8"));
                    // Each entry is followed by the two-character separator "\n\r".
                    out.write("\n\r".getBytes("UTF-8"));
                } else {
                    // When encryption returns null, nothing is written and a non-fatal is reported
                    // instead of an exception being thrown.
                    IBGDiagnostics.reportNonFatal(new Exception("Error writing logs exception"), "Couldn't write logs to file due to error in encryption");
                }

            } catch (Throwable throwable) {
                // Errors while encrypting or writing are logged and not rethrown, so only opening
                // or closing the stream can pass an IOException to the caller.
                InstabugSDKLogger.e("IBG-Core", "Error while attamp to write log disk operator" + throwable.getMessage());
                throwable.getMessage();
            } finally {
                // Closed on every path, so the file handle is released even after an error.
                out.close();
            }
        }
    }
}
