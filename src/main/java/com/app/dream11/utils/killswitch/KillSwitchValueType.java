/*
 * Types telling the update helpers how to parse a string value before storing it, with JSON parsed
 * as an object.
 */
package com.app.dream11.utils.killswitch;

public enum KillSwitchValueType {
    STRING,
    BOOLEAN,
    JSON,
    FLOAT,
    INT,
    LONG
}
