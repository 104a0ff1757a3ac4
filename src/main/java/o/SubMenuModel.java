/*
 * Immutable holder of a sub menu's five parts.
 */
package o;

/**
 * A sub menu made from its five parts (SupportSubMenuFactory.create).
 */
public final class SubMenuModel {
    public final StatusCallback callback;
    public final PackageDetails packageInfo;
    public final PathNode node;
    public final DrawableHolder drawable;
    public final ShaderConfig shader;

    /**
     * Each part is kept by reference as passed, null included, and is never reassigned.
     */
    public SubMenuModel(StatusCallback callback, PackageDetails packageInfo, PathNode node, DrawableHolder drawable, ShaderConfig shader) {
        this.callback = callback;
        this.packageInfo = packageInfo;
        this.node = node;
        this.drawable = drawable;
        this.shader = shader;
    }
}
