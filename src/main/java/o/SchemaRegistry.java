package o;

final class SchemaRegistry {

  /**
   * Resolved once during class initialisation, so a failed load stays null for the life of the
   * process.
   */
  private static final BitmapCompat$Api27Impl FULL_INSTANCE = loadFull();
  private static final BitmapCompat$Api27Impl LITE_INSTANCE = new createBitmapWithSourceColorspace();

  /**
   * Returns the instance loaded from com.google.protobuf.NewInstanceSchemaFull, or null if that
   * class could not be instantiated.
   */
  static BitmapCompat$Api27Impl getFull() {
    return FULL_INSTANCE;
  }

  /**
   * Returns the lite instance.
   */
  static BitmapCompat$Api27Impl getLite() {
    return LITE_INSTANCE;
  }

  private static BitmapCompat$Api27Impl loadFull() {
    try {
      return (BitmapCompat$Api27Impl)
          Class.forName("com.google.protobuf.NewInstanceSchemaFull")
              .getDeclaredConstructor()
              .newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
