package o;

/**
 * The stories share sheet's resources: its layout (values) and the views the layout holds
 * (valueOf), as o.initForMenu looks them up.
 */
public final class Compatibility$Api18Impl {
    private Compatibility$Api18Impl() {
    }

    public static final class values {
        public static final int st_share_bottom_sheet = com.app.dream11Pro.R.layout.st_share_bottom_sheet;

        private values() {
        }
    }

    public static final class valueOf {
        public static final int st_bottom_sheet_indicator = com.app.dream11Pro.R.id.st_bottom_sheet_indicator;
        public static final int st_cancel = com.app.dream11Pro.R.id.st_cancel;
        public static final int st_copy_link_image = com.app.dream11Pro.R.id.st_copy_link_image;
        public static final int st_copy_link_layout = com.app.dream11Pro.R.id.st_copy_link_layout;
        public static final int st_copy_link_text = com.app.dream11Pro.R.id.st_copy_link_text;
        public static final int st_divider = com.app.dream11Pro.R.id.st_divider;
        public static final int st_recycler_view = com.app.dream11Pro.R.id.st_recycler_view;
        public static final int st_share_link_via_layout = com.app.dream11Pro.R.id.st_share_link_via_layout;
        public static final int st_share_link_via_text = com.app.dream11Pro.R.id.st_share_link_via_text;
        public static final int st_share_screenshot_via_layout = com.app.dream11Pro.R.id.st_share_screenshot_via_layout;
        public static final int st_share_screenshot_via_text = com.app.dream11Pro.R.id.st_share_screenshot_via_text;
        public static final int st_space_view = com.app.dream11Pro.R.id.st_space_view;
        public static final int st_title = com.app.dream11Pro.R.id.st_title;

        private valueOf() {
        }
    }
}
