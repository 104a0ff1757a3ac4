/*
 * An empty final class that implements flushThemedResourcesCache and adds nothing.
 */
package o;

public final class RestrictTo$Scope implements flushThemedResourcesCache {}
