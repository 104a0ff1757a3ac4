// Stand-in for Firebase Performance's FirebasePerfProvider (not served by Maven Central). Like the
// SDK's, it is a content provider the manifest names, so it is created before the Application's
// onCreate: the time its class is loaded is the app's start time, and it registers the app start
// tracer (o.AppStartTracer, the SDK's tracer in the app) on the application. It serves no data.
package com.google.firebase.perf.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.google.firebase.perf.util.Timer;

import o.AppStartTracer;

public class FirebasePerfProvider extends ContentProvider {
    private static final Timer APP_START_TIME = new Timer();

    public static Timer getAppStartTime() {
        return APP_START_TIME;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        AppStartTracer.getInstance().register(context);
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
