/*
 * Holds one menu entry's id, title, sort order, optional tag and optional submenu. Only the title
 * is null-checked, and no method here changes any field after construction.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public class MenuItemData {
    private final int itemId;
    private final String itemTitle;
    private final int order;
    private AppCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl subMenu;
    private final Object tag;

    /**
     * tag and subMenu may be null, and a null itemTitle throws immediately.
     */
    public MenuItemData(int itemId, String itemTitle, int order, Object tag, AppCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl subMenu) {
        Intrinsics.checkNotNullParameter(itemTitle, "itemTitle");
        this.itemId = itemId;
        this.itemTitle = itemTitle;
        this.order = order;
        this.tag = tag;
        this.subMenu = subMenu;
    }

    public final int getItemId() {
        return this.itemId;
    }

    public final String getItemTitle() {
        return this.itemTitle;
    }

    public final int getOrder() {
        return this.order;
    }

    public final Object getTag() {
        return this.tag;
    }

    public final AppCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl getSubMenu() {
        return this.subMenu;
    }
}
