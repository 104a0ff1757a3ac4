/*
 * Deletes the "VideoCache" folder inside the app's cache directory as a WorkManager job, then
 * broadcasts an "AppSizeReport" event to the app's own analytics receiver. The constructor reads a
 * worker id and schedule days from the input data. doWork removes the folder through
 * deleteRecursively, and sendCleanReport passes those two values back in the broadcast.
 */
package com.alneren.video.players.alneren.network.cache;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;

public class CacheCleanWorker extends Worker {

     private int workerId = 0;
     private int scheduleDays = 0;
    public CacheCleanWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // If a key is missing from the input data, its field stays 0.
        workerId = workerParams.getInputData().getInt("WorkerId", 0);
        scheduleDays = workerParams.getInputData().getInt("ScheduleDays", 0);
    }

    @NonNull
    @Override
    public Result doWork() {
        File cacheDir = new File(getApplicationContext().getCacheDir(), "VideoCache");
        // A missing folder is not an error: the report is still sent and the job still succeeds.
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            deleteRecursively(cacheDir);
        }
        sendCleanReport();
        return Result.success();
    }

    private void deleteRecursively(File f) {
        // Children go first because File.delete fails on a non-empty directory; if listFiles
        // returns null, the children are skipped.
        if (f.isDirectory()) {
            File[] contents = f.listFiles();
            if (contents != null) {
                for (File child : contents) {
                    deleteRecursively(child);
                }
            }
        }
        f.delete();
    }
    public void sendCleanReport() {
        Intent intent = new Intent();
        intent.setClassName( getApplicationContext().getPackageName(), "com.alneren.analytics.EventsBroadcastReceiver");
        intent.setAction("com.alneren.analytics.SEND_EVENT");
        intent.putExtra("eventType", "AppSizeReport");
        intent.putExtra("reportType", "VideoCacheClean");
        intent.putExtra("ScheduleDays", this.scheduleDays);
        intent.putExtra("WorkerId", this.workerId);
        getApplicationContext().sendBroadcast(intent);

    }
}
