/*
 * Builds the log messages for misuse of the flow API and sends each to an InternalLogger, at error
 * level except for one info message and one warning. Each helper fills placeholders such as %R or
 * %R1 in a fixed template with StringsKt.replace, which matches exact case because ignoreCase is
 * false, and then makes a single logger call. The logger comes first and is null-checked under the
 * name "<this>", so the static methods act as extension-style helpers. Nullable flow and attribute
 * names become empty strings before substitution, while non-null name parameters are checked and a
 * null one throws.
 */
package com.instabug.apm.appflow.log;

import com.instabug.apm.logger.internal.InternalLogger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


public abstract class FlowLogMessages {

    public static final void logApmNotEnabled(InternalLogger logger, String apiName) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(apiName, "apiName");
        // Every occurrence of %R is replaced by apiName, so the API name appears in place of the
        // placeholder at the start of the message.
        logger.logError(StringsKt.replace("%R wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.sample.example/reference#enable-or-disable-apm", "%R", apiName, false));
    }

    public static final void logInvalidAttributeKey(InternalLogger logger, String flowName) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        // A null flowName is substituted as an empty string, so the message then shows empty
        // quotes instead of failing.
        logger.logError(StringsKt.replace("Flow attribute wasn't added to \"%R\". Flow attribute key can't be null or empty string.", "%R", flowName == null ? "" : flowName, false));
    }

    public static final void logEmptyAttributeValue(InternalLogger logger, String flowName, String attributeName) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        // The inner replace runs first and its output is scanned by the outer one, so an attribute
        // name that itself contains "%R2" would also get the flow name put into it.
        logger.logError(StringsKt.replace(StringsKt.replace("Flow attribute \"%R1\" wasn't added to \"%R2\". Flow attribute value can't be empty string.", "%R1", attributeName == null ? "" : attributeName, false), "%R2", flowName == null ? "" : flowName, false));
    }

    public static final void logAttributeKeyTooLong(InternalLogger logger, String flowName, String attributeName) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        // The 30-character limit appears only in the text; this method only reports and enforces
        // no length.
        logger.logError(StringsKt.replace(StringsKt.replace("Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute key names to 30 characters.", "%R1", attributeName == null ? "" : attributeName, false), "%R2", flowName == null ? "" : flowName, false));
    }

    public static final void logAttributeValueTooLong(InternalLogger logger, String flowName, String attributeName) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        // As with the key message, the 60-character figure is text only, and nothing here measures
        // the value.
        logger.logError(StringsKt.replace(StringsKt.replace("Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute value names to 60 characters.", "%R1", attributeName == null ? "" : attributeName, false), "%R2", flowName == null ? "" : flowName, false));
    }

    public static final void logSetAttributeNoFlow(InternalLogger logger, String name) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        logger.logError(StringsKt.replace("Can’t set flow attribute, No flow existing with name %R, please start the flow by calling startFlow first.", "%R", name, false));
    }

    public static final void logMaxAttributesReached(InternalLogger logger, String flowName, String attributeName, int maxAttributes) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        // Three passes replace %R1, %R2 and %R3 in turn; for example, maxAttributes 5 becomes "5"
        // through String.valueOf and ends the sentence as "up to 5 attributes".
        logger.logError(StringsKt.replace(StringsKt.replace(StringsKt.replace("Flow attribute \"%R1\" wasn't added to \"%R2\". Max allowed trace attributes reached. Please note that you can add up to %R3 attributes to the same flow", "%R1", attributeName == null ? "" : attributeName, false), "%R2", flowName == null ? "" : flowName, false), "%R3", String.valueOf(maxAttributes), false));
    }

    public static final void logDroppedFlowsCount(InternalLogger logger, int count) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        // Logged at info level; a count of 3 yields "Flows dropped count: 3", and 0 or negative
        // counts are printed as they are.
        logger.logInfo(StringsKt.replace("Flows dropped count: %R", "%R", String.valueOf(count), false));
    }

    public static final void logEmptyFlowName(InternalLogger logger) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        // There are no placeholders, so the fixed text is logged unchanged whatever caused the
        // empty name.
        logger.logError("flow wasn't created. flow name can't be empty or null.");
    }

    public static final void logFeatureDisabled(InternalLogger logger, String apiName) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(apiName, "apiName");
        // Same substitution pattern as logApmNotEnabled, but with the disabled-feature text.
        logger.logError(StringsKt.replace("%R wasn't called as the feature seems to be disabled for your Sample company account. Please contact support for more information.", "%R", apiName, false));
    }

    public static final void logFlowNameTruncated(InternalLogger logger, String name) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        // Logged at warning level, unlike the error messages around it; name is inserted as
        // passed, so the caller decides whether the full or truncated name is shown.
        logger.logWarning(StringsKt.replace("Flow %R was truncated as it was too long. Please limit trace names to 150 characters. please refer to the docs (https://docs.sample.example/docs/android-app-flows)", "%R", name, false));
    }

    public static final void logEndFlowNoFlow(InternalLogger logger, String name) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        logger.logError(StringsKt.replace("Can’t end flow, No flow existing with name %R, please start the flow by calling startFlow first.", "%R", name, false));
    }

    public static final void logFlowAlreadyStarted(InternalLogger logger, String name) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        // Reported at error level even though the text describes the old flow being replaced, not
        // a rejected call.
        logger.logError(StringsKt.replace("A flow with name %R already started, It will be abandoned and a new flow with the same name will be started.", "%R", name, false));
    }
}
