package o;

/**
 * Time source; the single shared instance reads createMessage.currentTime.
 */
public abstract class calculateTopPadding {

  private static final calculateTopPadding instance = new calculateTopPadding() {
    @Override
    public long now() {
      return createMessage.currentTime();
    }
  };

  public static calculateTopPadding getInstance() {
    return instance;
  }

  /**
   * Returns the current time.
   */
  public abstract long now();
}
