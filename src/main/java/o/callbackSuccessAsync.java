package o;

import java.io.IOException;

  public abstract class callbackSuccessAsync {

  public static callbackSuccessAsync instance;


  /**
   * Reads from the given reader; the shared instance is set elsewhere.
   */
  public abstract void read(final checkAttribute in) throws IOException;
}
