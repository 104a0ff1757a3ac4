package o;

/**
 * The sub-menu that an o.MenuItemData menu item may hold; no caller calls a member of it.
 */
public class AppCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl {
}
