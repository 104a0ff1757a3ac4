package o;

/**
 * A visualization of the hint.
 */
public interface HintProvider {
  /**
   * Returns a visual representation of the hint.
   *
   * @return the converted hint string.
   */
  String toHintString();
}
