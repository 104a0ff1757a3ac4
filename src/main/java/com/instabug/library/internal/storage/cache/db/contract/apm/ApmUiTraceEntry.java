package com.instabug.library.internal.storage.cache.db.contract.apm;

/**
 * The UI traces table: one row per traced screen of a session; a larger id is a newer trace.
 * Times are in microseconds.
 */
public final class ApmUiTraceEntry {
    public static final String TABLE_NAME = "apm_ui_traces";
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS apm_ui_traces ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "session_id TEXT NOT NULL, "
            + "screen_title TEXT, "
            + "screen_orientation TEXT, "
            + "start_time INTEGER, "
            + "start_time_micro INTEGER, "
            + "time_stamp_micro INTEGER, "
            + "duration INTEGER, "
            + "slow_frames_duration INTEGER, "
            + "frozen_frames_duration INTEGER, "
            + "refresh_rate INTEGER, "
            + "battery_level INTEGER, "
            + "end_battery_level INTEGER, "
            + "power_save_mode_enabled INTEGER, "
            + "end_power_save_mode_enabled INTEGER, "
            + "user_defined INTEGER)";

    private ApmUiTraceEntry() {
    }
}
