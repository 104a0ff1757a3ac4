/*
 * Overrides getIdentifier to return one fixed, hard-coded identifier string.
 */
package app;

public final class ApplicationIdentifier extends IdentifierSource {

  @Override
  public final String getIdentifier() {
    return "00000000-0000-0000-0000-000000000000";
  }
}
