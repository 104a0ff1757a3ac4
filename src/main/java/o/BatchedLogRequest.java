/*
 * Immutable wrapper around a non-null list of LogRequest values. It exposes the list through
 * getLogRequests and compares, hashes and prints itself by that list alone.
 */
package o;

import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.List;

final class BatchedLogRequest
    extends com.google.android.datatransport.cct.internal.BatchedLogRequest {
  private final List<LogRequest> logRequests;

  /**
   * Fails fast with a NullPointerException that names the field, so getLogRequests, equals and
   * hashCode can use the list without null checks.
   */
  BatchedLogRequest(List<LogRequest> logRequests) {
    if (logRequests != null) {
      this.logRequests = logRequests;
      return;
    } else {
      NullPointerException exception = new NullPointerException("Null logRequests");
      throw exception;
    }
  }

  @Override
  public List<LogRequest> getLogRequests() {
    return this.logRequests;
  }

  @Override
  public String toString() {
    return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else {
      boolean result;
      // Equality is against any BatchedLogRequest, not only this class, so other implementations
      // compare by their list alone.
      if (other instanceof com.google.android.datatransport.cct.internal.BatchedLogRequest) {
        com.google.android.datatransport.cct.internal.BatchedLogRequest that = (com.google.android.datatransport.cct.internal.BatchedLogRequest) other;
        result = this.logRequests.equals(that.getLogRequests());
      } else {
        result = false;
      }

      return result;
    }
  }

  /**
   * Mixes the list hash with 1000003. An empty list hashes to 1, which gives 1 ^ 1000003 =
   * 1000002.
   */
  @Override
  public int hashCode() {
    return this.logRequests.hashCode() ^ 1000003;
  }
}
