package o;

/**
 * The icon that the core module provides (o.IconFactory hands one out on each get()).
 */
public final class CoreModuleIcon {
}
