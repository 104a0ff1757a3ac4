package shared;

/**
 * Build-time switches of the app, read through its Application.
 */
public interface BuildFlagSource {
  boolean isProcessSetupSkipped();

  boolean isAlternateMode();
}
