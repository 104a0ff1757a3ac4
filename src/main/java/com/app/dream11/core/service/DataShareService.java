/*
 * A ContentProvider that hands another app a read-only, single-row cursor of stored sign-in data:
 * tokens, user id, email, team name, mobile and full name. query answers only when a projection is
 * given and the whole URI string equals the authority string loaded in onCreate. buildCursor then
 * requires the SSO flag in preferences, a caller whose first package digest equals an expected
 * resource string, and a non-empty refresh token. Insert, update, delete and getType do nothing.
 * onCreate fills in the authority and the PreferenceStore that the other methods read.
 */
package com.app.dream11.core.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;

import common.AppComponent;
import common.PackageUtils;
import shared.PreferenceStore;
import common.StringChecks;

public class DataShareService extends ContentProvider
{
    /**
     * Compared with the entire uri.toString(), not just the URI's authority part.
     */
    private String authority;
    private PreferenceStore prefs;
    
    public DataShareService() {
        this.authority = "";
    }
    
    /**
     * Returns null whenever any gate fails; otherwise the cursor's columns are named exactly as in
     * the projection, in the same order.
     */
    private Cursor buildCursor(final String[] projection) {
        if (!this.isSsoEnabled() || !this.isCallerAllowed()) {
            return null;
        }
        final PreferenceStore prefs = this.prefs;
        if (prefs != null) {
            // An empty or missing refresh token means no cursor at all, even when the caller is
            // allowed.
            if (!StringChecks.isNullOrEmpty(prefs.getString("refresh_token", ""))) {
                final MatrixCursor matrixCursor = new MatrixCursor(projection);
                final int length = projection.length;
                final String[] row = new String[length];
                // Unknown column names leave a null cell. For example, the projection {"user_id",
                // "foo"} with a stored id of 42 gives the row {"42", null}.
                for (int i = 0; i < length; ++i) {
                    try {
                        final String s = projection[i];
                        switch (s) {
                            case "access_token": {
                                row[i] = this.prefs.getString("access_token", "");
                                break;
                            }
                            case "refresh_token": {
                                row[i] = this.prefs.getString("refresh_token", "");
                                break;
                            }
                            case "user_id": {
                                // The int preference becomes a string, and "0" when no user id is
                                // stored.
                                row[i] = new StringBuilder().append(this.prefs.getInt("user_id", 0)).append("").toString();
                                break;
                            }
                            case "email_id": {
                                row[i] = this.prefs.getString("email_id", "");
                                break;
                            }
                            case "team_name": {
                                row[i] = this.prefs.getString("team_name", "");
                                break;
                            }
                            case "mobile": {
                                row[i] = this.prefs.getString("mobile", "");
                                break;
                            }
                            case "user_full_name": {
                                row[i] = this.prefs.getString("user_full_name", "");
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    catch (Exception ex) {
                        // A failure on one column leaves only that cell null; the loop goes on
                        // with the next column.
                        ex.printStackTrace();
                        ex.getMessage();
                    }
                }
                // The cursor always holds exactly one row.
                matrixCursor.addRow((Object[])row);
                return (Cursor)matrixCursor;
            }
        }
        return null;
    }
    
    private boolean isCallerAllowed() {
        try {
            final String expected = this.getContext().getString(2131886712);
            if (this.getCallingPackage() == null) {
                return false;
            }
            final ArrayList<String> digests = PackageUtils.getPackageDigests(this.getContext(), this.getCallingPackage());
            // Only the first digest is compared; an empty digest list, a null caller or any
            // exception denies access.
            return digests.size() > 0 && expected.equals(digests.get(0));
        }
        catch (Exception ex) {
            ex.getMessage();
            return false;
        }
    }
    
    private boolean isSsoEnabled() {
        // Missing flag counts as disabled.
        return this.prefs.getBoolean("is_sso_enabled", false);
    }
    
    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        // No rows are ever deleted; the data is read-only from outside.
        return 0;
    }
    
    @Override
    public String getType(final Uri uri) {
        return null;
    }
    
    @Override
    public Uri insert(final Uri uri, final ContentValues contentValues) {
        return null;
    }
    
    @Override
    public boolean onCreate() {
        try {
            // Resource and preference failures are swallowed; the authority then stays empty and
            // prefs stays null.
            this.authority = this.getContext().getResources().getString(2131886459);
            this.prefs = AppComponent.from(this.getContext()).storage().getPreferences().get();
            return false;
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        // Null URI or projection returns null without touching preferences.
        if (uri != null && projection != null && this.authority.equals(uri.toString())) {
            return this.buildCursor(projection);
        }
        return null;
    }
    
    @Override
    public int update(final Uri uri, final ContentValues contentValues, final String selection, final String[] selectionArgs) {
        return 0;
    }
}
