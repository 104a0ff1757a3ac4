/*
 * Normalizes a composable screen trace name. It trims whitespace and rejects an empty result with
 * an error log and null. It cuts a longer name to its first maxLength characters after logging an
 * info message. For example, with maxLength 5, "  HomeScreen " trims to "HomeScreen" (10
 * characters) and comes back as "HomeS".
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.map.Mapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


public final class ScreenTraceNameMapper implements Mapper {

    /**
     * Upper bound on the length of the returned name, supplied by the caller.
     */
    private final int maxLength;
    private final InternalLogger logger;

    public ScreenTraceNameMapper(int maxLength, InternalLogger logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.maxLength = maxLength;
        this.logger = logger;
    }

    public String normalizeTraceName(final String from) {
        Intrinsics.checkNotNullParameter(from, "from");

        // Trimming comes before both checks, so a whitespace-only name counts as empty, and the
        // length limit applies to the trimmed text.
        String normalizedTraceName = StringsKt.trim((CharSequence) from).toString();

        if (normalizedTraceName.length() == 0) {
            logger.logError("Composable screen trace wasn't created. " +
                    "Composable screen trace name can't be empty or null.");
            return null;
        }

        if (normalizedTraceName.length() > maxLength) {
            String warningMessage = "Composable screen trace name \"$s\" was truncated as it was too long. " +
                    "Please limit composable names to $L characters.";

            // The placeholder gets the untrimmed input, while the truncation below works on the
            // trimmed text.
            warningMessage = StringsKt.replace(
                    warningMessage, "$s", from, false);
            warningMessage = StringsKt.replace(
                    warningMessage, "$L", String.valueOf(maxLength), false);

            logger.logInfo(warningMessage);
            normalizedTraceName = normalizedTraceName.substring(0, maxLength);
            Intrinsics.checkNotNullExpressionValue(normalizedTraceName, "this as java.lang.String…ing(startIndex, endIndex)");
        }

        return normalizedTraceName;
    }

    @Override
    public Object map(Object from) {
        return normalizeTraceName((String) from);
    }
}
