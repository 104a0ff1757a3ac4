package o;

/**
 * Time source; the single shared instance reads WallClockTime.currentTime.
 */
public abstract class SharedTimeSource {

  private static final SharedTimeSource instance = new SharedTimeSource() {
    @Override
    public long now() {
      return WallClockTime.currentTime();
    }
  };

  public static SharedTimeSource getInstance() {
    return instance;
  }

  /**
   * Returns the current time.
   */
  public abstract long now();
}
