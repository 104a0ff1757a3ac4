package o;

import com.google.protobuf.NewInstanceSchema;
import com.google.protobuf.NewInstanceSchemaLite;

final class SchemaRegistry {

  /**
   * Resolved once during class initialisation, so a failed load stays null for the life of the
   * process.
   */
  private static final NewInstanceSchema FULL_INSTANCE = loadFull();
  private static final NewInstanceSchema LITE_INSTANCE = new NewInstanceSchemaLite();

  /**
   * Returns the instance loaded from com.google.protobuf.NewInstanceSchemaFull, or null if that
   * class could not be instantiated.
   */
  static NewInstanceSchema getFull() {
    return FULL_INSTANCE;
  }

  /**
   * Returns the lite instance.
   */
  static NewInstanceSchema getLite() {
    return LITE_INSTANCE;
  }

  private static NewInstanceSchema loadFull() {
    try {
      return (NewInstanceSchema)
          Class.forName("com.google.protobuf.NewInstanceSchemaFull")
              .getDeclaredConstructor()
              .newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
