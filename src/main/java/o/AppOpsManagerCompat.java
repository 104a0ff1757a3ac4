/*
 * Contract that maps a permission string to an OperationCode through toOp.
 */
package o;

public interface AppOpsManagerCompat {

  OperationCode toOp(String permission);
}
