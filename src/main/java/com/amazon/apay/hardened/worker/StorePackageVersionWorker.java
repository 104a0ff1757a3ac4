/*
 * Background work task that records this app's package name and the installed version of a fixed
 * shopping app into EventRecorder. The constructor stores the context's package name and package
 * manager in static fields, and doWork reads them from there. So a worker must be constructed
 * before doWork runs, and the latest constructed worker's values win.
 */
package com.amazon.apay.hardened.worker;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.EventRecorder;

public class StorePackageVersionWorker extends Worker
{
    public static PackageManager packageManager;
    public static String packageName;
    
    public StorePackageVersionWorker(final Context context, final WorkerParameters workerParameters) {
        super(context, workerParameters);
        StorePackageVersionWorker.packageName = context.getPackageName();
        StorePackageVersionWorker.packageManager = context.getPackageManager();
    }
    
    @Override
    public Result doWork() {
        EventRecorder.put("appId", StorePackageVersionWorker.packageName);
        String versionName = null;
        try {
            versionName = StorePackageVersionWorker.packageManager.getPackageInfo("in.amazon.mShop.android.shopping", 0).versionName;
        }
        catch (PackageManager.NameNotFoundException ex) {}
        EventRecorder.put("amazonShoppingIndiaAppVersion", versionName);
        return ListenableWorker.Result.success();
    }
}
