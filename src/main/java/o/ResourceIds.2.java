package o;

/**
 * Fixed resource ids. Each value must match the id that the resource build gives the same name, or
 * lookups will find the wrong resource or none.
 */
public final class ResourceIds {
    /**
     * View ids used with findViewById.
     */
    public static final class Id {
        public static final int imageError = 2131362682;
        public static final int loaderText = 2131363070;
        public static final int progress_circular = 2131363310;
        public static final int toolbar = 2131363738;
        public static final int detail_container = 2131362231;
        public static final int dreamErrorText = 2131362260;
        public static final int genericErrorGroup = 2131362473;
        public static final int ivBack = 2131362908;
        public static final int loaderGroup = 2131363069;
        public static final int retryGeneric = 2131363355;
        public static final int toolbar_layout = 2131363742;
        public static final int tryAgainText = 2131363777;
        public static final int webView = 2131364056;
        public static final int webViewGroup = 2131364057;
    }

    /**
     * Layout resource ids used with inflation.
     */
    public static final class LayoutRes {
        public static final int toolbar_layout = 2131559002;
        public static final int auth_layout = 2131558500;
    }

    /**
     * String resource ids.
     */
    public static final class Strings {
        public static final int internet_fail = 2131887055;
        public static final int retry = 2131887582;
        public static final int snap = 2131887630;
        public static final int go_back = 2131886789;
        public static final int logging_with_dream11 = 2131887134;
        public static final int login_facing_issues = 2131887241;
        public static final int login_try_again = 2131887242;
        public static final int login_with_dream11 = 2131887243;
    }

    /**
     * Color resource ids.
     */
    public static final class Color {
        public static final int black = 2131099690;
        public static final int grey_black = 2131100098;
        public static final int grey_light = 2131100099;
        public static final int purple_200 = 2131100764;
        public static final int purple_500 = 2131100765;
        public static final int purple_700 = 2131100766;
        public static final int teal_200 = 2131100819;
        public static final int teal_700 = 2131100820;
        public static final int white = 2131100869;
    }
}
