/*
 * Abstract value that ties a Crashlytics report to its session id and file; create builds the
 * AutoValue implementation, passing report, session id and file in that order.
 */
package o;

import com.google.firebase.crashlytics.internal.common.AutoValue_CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

public abstract class ReportFileInfo {
    public abstract CrashlyticsReport getReport();

    public abstract File getFile();

    public abstract String getSessionId();

    public static ReportFileInfo create(CrashlyticsReport report, String sessionId, File file) {
        return new AutoValue_CrashlyticsReportWithSessionId(report, sessionId, file);
    }
}
