/*
 * Operations a kill-switch parameter names; the storage handlers act only on the three REMOVE
 * values.
 */
package com.app.dream11.utils.killswitch;

public enum KillSwitchOperation {
    REMOVE_KEY,
    REMOVE_ALL,
    REMOVE_JSON_PATH,
    UNSAFE_UPDATE_JSON_PATH,
    UNSAFE_INSERT_JSON_PATH,
    UNSAFE_INSERT,
    UNSAFE_UPDATE
}
