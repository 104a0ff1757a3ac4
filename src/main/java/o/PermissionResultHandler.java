package o;

/**
 * Returns whether this controller handled the permission result for the given request code.
 */
public interface PermissionResultHandler {

  /**
   * Callback for the result from requesting permissions.
   */
  boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
