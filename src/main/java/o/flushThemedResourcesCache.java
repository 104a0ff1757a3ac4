package o;

/**
 * The type o.RestrictTo$Scope implements; no caller calls a member of it.
 */
public interface flushThemedResourcesCache {
}
