package o;

import java.util.List;

/**
 * A batch of log requests together with the encoder setup used to serialize it.
 */
public abstract class LogRequestBatch {

  public abstract List<LogRequest> logRequests();

  /**
   * A null list throws NullPointerException when the batch is constructed.
   */
  public static LogRequestBatch of(List<LogRequest> items) {
    return new BatchedLogRequest(items);
  }

  /**
   * Every call builds a new encoder from LogRequestEncoderConfig with the flag set to true.
   */
  public static PayloadEncoder defaults() {
    return new PayloadEncoderBuilder().configure(LogRequestEncoderConfig.INSTANCE).setFlag(true).build();
  }
}
