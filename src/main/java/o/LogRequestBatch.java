/*
 * Offers two static entry points: one wraps a LogRequest list in a BatchedLogRequest, and the
 * other builds a JSON DataEncoder.
 */
package o;

import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder;
import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.List;

public abstract class LogRequestBatch {

  public abstract List<LogRequest> logRequests();

  public static LogRequestBatch of(List<LogRequest> items) {
    return new BatchedLogRequest(items);
  }

  /**
   * Uses AutoBatchedLogRequestEncoder.CONFIG and drops null values from the output. Each call
   * builds a new encoder.
   */
  public static DataEncoder defaults() {
    return new JsonDataEncoderBuilder().configureWith(AutoBatchedLogRequestEncoder.CONFIG).ignoreNullValues(true).build();
  }
}
