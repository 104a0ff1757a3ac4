package com.app.dream11.core.device.store.database

/** The type a stored value is read back as; the stores keep numbers as text and parse them by it. */
enum class ValueType {
    BOOLEAN,
    INT,
    LONG,
    FLOAT,
    STRING
}
