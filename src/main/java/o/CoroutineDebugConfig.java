/*
 * Reads the kotlinx.coroutines debug system properties once, when the class loads, into static
 * flags and exposes them through getters, along with one shared AtomicLong counter that starts at
 * zero. Stack-trace recovery can be on only when debug mode is on, and it defaults to on in that
 * case.
 */
package o;

import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.concurrent.atomic.AtomicLong;

public final class CoroutineDebugConfig {
    private static final boolean checksEnabled = false;
    private static final AtomicLong atomicLong = new AtomicLong(0L);
    /**
     * Computed once when the class loads; an unrecognized property value makes readDebugFlag
     * throw, which fails class initialization.
     */
    private static final boolean IS_DEBUG = readDebugFlag();
    /**
     * Must stay below IS_DEBUG: static fields initialize in textual order, so if moved above it
     * readStackTraceRecovery would still see IS_DEBUG as false.
     */
    private static final boolean IS_STACK_TRACE_RECOVERY = readStackTraceRecovery();

    // An empty value or "on" enables debug mode, "off" and "auto" leave it disabled; anything else is rejected.
    private static boolean readDebugFlag() {
        String readString = SystemPropsKt.systemProp("kotlinx.coroutines.debug");
        if (readString != null) {
            // Dispatches on the hash code first and then confirms with equals, since distinct
            // strings can share a hash; a hash match with a different string falls through to the
            // error.
            int hashCode = readString.hashCode();
            if (hashCode != 0) {
                if (hashCode != 3551) {
                    if (hashCode == 109935) {
                        if (readString.equals("off")) {
                            return false;
                        }
                    } else if (hashCode == 3005871) {
                        if (readString.equals("auto")) {
                            return false;
                        }
                    }
                } else if (readString.equals("on")) {
                    return true;
                }
            } else if (readString.equals("")) {
                return true;
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("System property 'kotlinx.coroutines.debug' has unrecognized value '");
            stringBuilder.append(readString);
            stringBuilder.append('\'');
            throw new IllegalStateException(stringBuilder.toString().toString());
        }
        // Property not set at all: debug mode stays off.
        return false;
    }

    private static boolean readStackTraceRecovery() {
        // The recovery property defaults to true when unset, but it is ignored entirely unless
        // debug mode is on.
        return IS_DEBUG && SystemPropsKt.systemProp("kotlinx.coroutines.stacktrace.recovery", true);
    }

    public static final boolean isChecksEnabled() {
        return checksEnabled;
    }

    public static final boolean isDebug() {
        return IS_DEBUG;
    }

    public static final boolean isStackTraceRecovery() {
        return IS_STACK_TRACE_RECOVERY;
    }

    /**
     * Hands out the single shared counter instance itself, so every caller increments the same
     * sequence.
     */
    public static final AtomicLong getSequence() {
        return atomicLong;
    }
}
