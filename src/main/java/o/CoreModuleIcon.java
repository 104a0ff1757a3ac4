package o;

/**
 * The icon that the core module provides (o.HalfFloat hands one out on each get()).
 */
public final class CoreModuleIcon {
}
