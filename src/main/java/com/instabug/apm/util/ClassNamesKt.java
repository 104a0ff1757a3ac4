package com.instabug.apm.util;

/**
 * Class name helpers.
 */
public final class ClassNamesKt {
    private ClassNamesKt() {
    }

    /**
     * The fully qualified name of the class, which tells the module a screen belongs to.
     */
    public static String getClassName(Class<?> cls) {
        return cls.getName();
    }
}
