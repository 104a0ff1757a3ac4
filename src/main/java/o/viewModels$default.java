package o;

/**
 * The default factory an o.createOnBackEvent gives; no caller calls a member of it.
 */
public interface viewModels$default {
}
