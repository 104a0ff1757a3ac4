package o;

/**
 * Accepts values and ignores them.
 */
public final class positionChild implements findItem.valueOf {
  /**
   * All three arguments are discarded. No state is kept.
   */
  public positionChild(
    getGravity.values values,
    compareTo compareTo,
    sort sort
  ) {
  }

  @Override
  public final void accept(Object value) {
  }
}
