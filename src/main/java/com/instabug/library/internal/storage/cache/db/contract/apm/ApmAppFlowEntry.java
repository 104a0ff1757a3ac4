/*
 * Keeps the SQL for the app flow tables in private constants that can be read only through getters
 * on the single INSTANCE. DatabaseManager reads them when it creates the database.
 */
package com.instabug.library.internal.storage.cache.db.contract.apm;

/**
 * The app flow tables: apm_flow holds one row per flow, apm_flow_attribute its key/value
 * attributes, removed with their flow.
 */
public final class ApmAppFlowEntry {
    /**
     * The only instance; the private constructor keeps any other from being made.
     */
    public static final ApmAppFlowEntry INSTANCE = new ApmAppFlowEntry();

    /**
     * end_time_mu is the one time column that may be null. end_reason, is_background and is_ended
     * take 0 when an insert leaves them out.
     */
    private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS apm_flow ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "name TEXT NOT NULL, "
            + "start_time_stamp_mu INTEGER NOT NULL, "
            + "start_time_mu INTEGER NOT NULL, "
            + "end_time_mu INTEGER, "
            + "end_reason INTEGER NOT NULL DEFAULT 0, "
            + "is_background INTEGER NOT NULL DEFAULT 0, "
            + "is_ended INTEGER NOT NULL DEFAULT 0, "
            + "app_launch_id TEXT NOT NULL, "
            + "apm_session_id TEXT, "
            + "first_core_session_id TEXT)";

    /**
     * When foreign keys are on, flow_id must name an existing apm_flow id, so a flow's row has to
     * be inserted before its attributes.
     */
    private static final String CREATE_ATTRIBUTES_TABLE = "CREATE TABLE IF NOT EXISTS apm_flow_attribute ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "flow_id INTEGER NOT NULL REFERENCES apm_flow(id) ON DELETE CASCADE, "
            + "key TEXT NOT NULL, "
            + "value TEXT NOT NULL)";

    /**
     * With no WHERE clause this empties apm_flow. On a connection with foreign keys enabled, the
     * cascade empties apm_flow_attribute as well.
     */
    private static final String DELETE_ALL = "DELETE FROM apm_flow";

    private ApmAppFlowEntry() {
    }

    public String getCREATE_TABLE() {
        return CREATE_TABLE;
    }

    public String getCREATE_ATTRIBUTES_TABLE() {
        return CREATE_ATTRIBUTES_TABLE;
    }

    public String getDELETE_ALL() {
        return DELETE_ALL;
    }
}
