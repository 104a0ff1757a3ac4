package o;

/**
 * The picture-in-picture parameters an o.createOnBackEvent gives; no caller calls a member of them.
 */
public interface setPipParamsSourceRectHint {
}
