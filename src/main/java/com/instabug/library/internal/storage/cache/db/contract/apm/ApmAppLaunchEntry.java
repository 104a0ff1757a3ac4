package com.instabug.library.internal.storage.cache.db.contract.apm;

/**
 * The app's launches: one row per launch, under its APM session or with none while it waits for
 * one; and the launch events of each session (the launch time and uuid, and the launch id once
 * known).
 */
public final class ApmAppLaunchEntry {
    public static final String TABLE_NAME = "apm_app_launches";
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS apm_app_launches ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "session_id TEXT, "
            + "type TEXT, "
            + "start_time INTEGER NOT NULL, "
            + "duration INTEGER NOT NULL, "
            + "uuid TEXT)";
    public static final String EVENTS_TABLE_NAME = "apm_launch_events";
    public static final String CREATE_EVENTS_TABLE = "CREATE TABLE IF NOT EXISTS apm_launch_events ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "session_id TEXT NOT NULL, "
            + "launch_time INTEGER NOT NULL, "
            + "uuid TEXT NOT NULL, "
            + "launch_id INTEGER)";

    private ApmAppLaunchEntry() {
    }
}
