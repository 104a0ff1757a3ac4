/*
 * Re-exports resource ids from the app's generated R class under short nested names, so template
 * code reaches layouts through PushTemplateRes.layout and views through PushTemplateRes.id. The
 * outer and nested classes have private constructors and hold only static constants.
 */
package o;

/**
 * The push templates' resources: the layouts their notification views inflate and the views those
 * layouts hold.
 */
public final class PushTemplateRes {
    private PushTemplateRes() {
    }

    public static final class layout {
        /**
         * Each value is read from R, so renaming or deleting the resource stops this class from
         * compiling.
         */
        public static final int image_only_big = com.app.dream11Pro.R.layout.image_only_big;
        public static final int content_view_small = com.app.dream11Pro.R.layout.content_view_small;
        public static final int content_view_small_single_line_msg = com.app.dream11Pro.R.layout.content_view_small_single_line_msg;
        public static final int cv_small_text_only = com.app.dream11Pro.R.layout.cv_small_text_only;
        public static final int zero_bezel = com.app.dream11Pro.R.layout.zero_bezel;

        private layout() {
        }
    }

    /**
     * View ids found inside the inflated template layouts; an id only resolves within a layout
     * that declares it.
     */
    public static final class id {
        public static final int content_view = com.app.dream11Pro.R.id.content_view;
        public static final int app_name = com.app.dream11Pro.R.id.app_name;
        public static final int timestamp = com.app.dream11Pro.R.id.timestamp;
        public static final int small_icon = com.app.dream11Pro.R.id.small_icon;
        public static final int large_icon = com.app.dream11Pro.R.id.large_icon;
        public static final int title = com.app.dream11Pro.R.id.title;
        public static final int msg = com.app.dream11Pro.R.id.msg;
        public static final int big_image = com.app.dream11Pro.R.id.big_image;

        private id() {
        }
    }
}
