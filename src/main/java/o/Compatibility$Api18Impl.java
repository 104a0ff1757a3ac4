/*
 * Re-exports resource identifiers from the app's generated R class, grouped in nested holder
 * classes named after the resource type, so callers read values such as layout.st_bottom_sheet
 * through this class. The outer class and each of its four holders have only a private constructor
 * and static final int fields, so nothing here is meant to be instantiated. Each constant takes
 * the R value of the same name, so using either one refers to the same resource.
 */
package o;

import com.app.dream11Pro.R;

/**
 * The stories' sheet resources as their bindings read them: layout holds the layouts, id the
 * views those layouts hold, drawable the product icons and style the sponsored sheet's theme.
 */
public final class Compatibility$Api18Impl {
    /**
     * Private so that only the static holders are used, never an instance.
     */
    private Compatibility$Api18Impl() {
    }

    /**
     * The two sheet layouts, in the form an inflater takes them.
     */
    public static final class layout {
        public static final int st_bottom_sheet = R.layout.st_bottom_sheet;
        public static final int st_share_bottom_sheet = R.layout.st_share_bottom_sheet;

        private layout() {
        }
    }

    /**
     * View ids that findViewById takes on a view inflated from one of the layouts above.
     */
    public static final class id {
        public static final int bottomSheet = R.id.bottomSheet;
        public static final int sheetContainer = R.id.sheetContainer;
        public static final int stickyContainer = R.id.stickyContainer;
        public static final int st_bottom_sheet_indicator = R.id.st_bottom_sheet_indicator;
        public static final int st_cancel = R.id.st_cancel;
        public static final int st_copy_link_image = R.id.st_copy_link_image;
        public static final int st_copy_link_layout = R.id.st_copy_link_layout;
        public static final int st_copy_link_text = R.id.st_copy_link_text;
        public static final int st_divider = R.id.st_divider;
        public static final int st_recycler_view = R.id.st_recycler_view;
        public static final int st_share_link_via_layout = R.id.st_share_link_via_layout;
        public static final int st_share_link_via_text = R.id.st_share_link_via_text;
        public static final int st_share_screenshot_via_layout = R.id.st_share_screenshot_via_layout;
        public static final int st_share_screenshot_via_text = R.id.st_share_screenshot_via_text;
        public static final int st_space_view = R.id.st_space_view;
        public static final int st_title = R.id.st_title;

        private id() {
        }
    }

    /**
     * Drawable ids, in the form ImageView.setImageResource takes them.
     */
    public static final class drawable {
        public static final int st_product_icon_shopping_cart = R.drawable.st_product_icon_shopping_cart;
        public static final int st_product_icon_purse_icon = R.drawable.st_product_icon_purse_icon;
        public static final int st_product_icon_shopping_bag = R.drawable.st_product_icon_shopping_bag;

        private drawable() {
        }
    }

    /**
     * The theme id, in the form a dialog or a ContextThemeWrapper takes it.
     */
    public static final class style {
        public static final int StorylySponsoredSheetTheme = R.style.StorylySponsoredSheetTheme;

        private style() {
        }
    }
}
