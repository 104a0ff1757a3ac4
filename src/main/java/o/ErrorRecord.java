/*
 * Holds an error message with its Conviva severity; both are set in the constructor and then only
 * read through the getters.
 */
package o;

import com.conviva.api.ConvivaConstants;

public class ErrorRecord {
  private String message;
  private ConvivaConstants.ErrorSeverity severity;

  public ErrorRecord(String message, ConvivaConstants.ErrorSeverity severity) {
    this.message = message;
    this.severity = severity;
  }

  public String getMessage() {
    return message;
  }

  public ConvivaConstants.ErrorSeverity getSeverity() {
    return severity;
  }
}
