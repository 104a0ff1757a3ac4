package app;

public final class R {

    public static final class id {

        public static final int accessibility_action_clickable_span = 2131361824;
        public static final int accessibility_custom_action_0 = 2131361828;
        public static final int accessibility_custom_action_1 = 2131361829;
        public static final int accessibility_custom_action_10 = 2131361830;
        public static final int accessibility_custom_action_11 = 2131361831;
        public static final int accessibility_custom_action_12 = 2131361832;
        public static final int accessibility_custom_action_13 = 2131361833;
        public static final int accessibility_custom_action_14 = 2131361834;
        public static final int accessibility_custom_action_15 = 2131361835;
        public static final int accessibility_custom_action_16 = 2131361836;
        public static final int accessibility_custom_action_17 = 2131361837;
        public static final int accessibility_custom_action_18 = 2131361838;
        public static final int accessibility_custom_action_19 = 2131361839;
        public static final int accessibility_custom_action_2 = 2131361840;
        public static final int accessibility_custom_action_20 = 2131361841;
        public static final int accessibility_custom_action_21 = 2131361842;
        public static final int accessibility_custom_action_22 = 2131361843;
        public static final int accessibility_custom_action_23 = 2131361844;
        public static final int accessibility_custom_action_24 = 2131361845;
        public static final int accessibility_custom_action_25 = 2131361846;
        public static final int accessibility_custom_action_26 = 2131361847;
        public static final int accessibility_custom_action_27 = 2131361848;
        public static final int accessibility_custom_action_28 = 2131361849;
        public static final int accessibility_custom_action_29 = 2131361850;
        public static final int accessibility_custom_action_3 = 2131361851;
        public static final int accessibility_custom_action_30 = 2131361852;
        public static final int accessibility_custom_action_31 = 2131361853;
        public static final int accessibility_custom_action_4 = 2131361854;
        public static final int accessibility_custom_action_5 = 2131361855;
        public static final int accessibility_custom_action_6 = 2131361856;
        public static final int accessibility_custom_action_7 = 2131361857;
        public static final int accessibility_custom_action_8 = 2131361858;
        public static final int accessibility_custom_action_9 = 2131361859;

        public static final int action_bar = 2131361872;
        public static final int action_bar_activity_content = 2131361873;
        public static final int action_bar_container = 2131361874;
        public static final int action_bar_root = 2131361875;
        public static final int action_bar_spinner = 2131361876;
        public static final int action_bar_subtitle = 2131361877;
        public static final int action_bar_title = 2131361878;
        public static final int action_container = 2131361881;

        public static final int action_context_bar = 2131361882;
        public static final int action_divider = 2131361885;

        public static final int action_image = 2131361887;
        public static final int action_menu_divider = 2131361888;
        public static final int action_menu_presenter = 2131361889;
        public static final int action_mode_bar = 2131361890;
        public static final int action_mode_bar_stub = 2131361891;
        public static final int action_mode_close_button = 2131361892;

        public static final int action_text = 2131361900;

        public static final int actions = 2131361902;

        public static final int activity_chooser_view_content = 2131361905;

        public static final int add = 2131361912;

        public static final int alertTitle = 2131361919;

        public static final int async = 2131361943;
        public static final int blocking = 2131361982;
        public static final int buttonPanel = 2131362041;

        public static final int checkbox = 2131362095;
        public static final int checked = 2131362096;
        public static final int chronometer = 2131362102;
        public static final int content = 2131362155;
        public static final int contentPanel = 2131362156;
        public static final int custom = 2131362197;
        public static final int customPanel = 2131362198;

        public static final int decor_content_parent = 2131362216;

        public static final int default_activity_button = 2131362218;
        public static final int dialog_button = 2131362233;

        public static final int edit_query = 2131362277;
        public static final int expand_activities_button = 2131362372;
        public static final int expanded_menu = 2131362373;
        public static final int forever = 2131362452;
        public static final int fragment_container_view_tag = 2131362466;
        public static final int glide_custom_view_target_tag;
        public static final int group_divider = 2131362538;
        public static final int home = 2131362583;
        public static final int icon = 2131362664;

        public static final int icon_group = 2131362670;
        public static final int image = 2131362681;

        public static final int info = 2131362728;
        public static final int italic = 2131362905;

        public static final int line1 = 2131363029;
        public static final int line3 = 2131363030;
        public static final int listMode = 2131363036;
        public static final int list_item = 2131363037;

        public static final int message = 2131363120;

        public static final int multiply = 2131363165;
        public static final int none = 2131363199;

        public static final int normal = 2131363200;

        public static final int notification_background = 2131363205;
        public static final int notification_main_column = 2131363209;
        public static final int notification_main_column_container = 2131363210;

        public static final int off = 2131363213;

        public static final int on = 2131363215;

        public static final int parentPanel = 2131363254;

        public static final int progress_circular = 2131363310;
        public static final int progress_horizontal = 2131363312;

        public static final int radio = 2131363326;
        public static final int right_icon = 2131363373;
        public static final int right_side = 2131363374;

        public static final int screen = 2131363418;

        public static final int scrollIndicatorDown = 2131363420;
        public static final int scrollIndicatorUp = 2131363421;
        public static final int scrollView = 2131363422;

        public static final int search_badge = 2131363427;
        public static final int search_bar = 2131363428;

        public static final int search_button = 2131363429;
        public static final int search_close_btn = 2131363430;
        public static final int search_edit_frame = 2131363431;
        public static final int search_go_btn = 2131363432;
        public static final int search_mag_icon = 2131363433;
        public static final int search_plate = 2131363434;
        public static final int search_src_text = 2131363435;
        public static final int search_voice_btn = 2131363436;
        public static final int select_dialog_listview = 2131363440;

        public static final int shortcut = 2131363462;

        public static final int spacer = 2131363508;
        public static final int special_effects_controller_view_tag = 2131363509;
        public static final int split_action_bar = 2131363518;

        public static final int src_atop = 2131363525;
        public static final int src_in = 2131363526;
        public static final int src_over = 2131363527;

        public static final int submenuarrow = 2131363609;
        public static final int submit_area = 2131363610;
        public static final int tabMode = 2131363638;
        public static final int tag_accessibility_actions = 2131363642;
        public static final int tag_accessibility_clickable_spans = 2131363643;
        public static final int tag_accessibility_heading = 2131363644;
        public static final int tag_accessibility_pane_title = 2131363645;
        public static final int tag_on_apply_window_listener = 2131363646;
        public static final int tag_on_receive_content_listener = 2131363647;
        public static final int tag_on_receive_content_mime_types = 2131363648;
        public static final int tag_screen_reader_focusable = 2131363649;
        public static final int tag_state_description = 2131363650;
        public static final int tag_transition_group = 2131363651;
        public static final int tag_unhandled_key_event_manager = 2131363652;
        public static final int tag_unhandled_key_listeners = 2131363653;
        public static final int tag_window_insets_animation_callback = 2131363654;
        public static final int text = 2131363667;
        public static final int text2 = 2131363668;

        public static final int textSpacerNoButtons = 2131363670;
        public static final int textSpacerNoTitle = 2131363671;

        public static final int time = 2131363719;
        public static final int title = 2131363725;

        public static final int titleDividerNoCustom = 2131363727;

        public static final int title_template = 2131363730;
        public static final int topPanel = 2131363749;

        public static final int unchecked = 2131363988;
        public static final int uniform = 2131363991;

        public static final int up = 2131363994;

        public static final int view_tree_lifecycle_owner = 2131364048;

        public static final int view_tree_saved_state_registry_owner = 2131364050;
        public static final int view_tree_view_model_store_owner = 2131364051;

        public static final int visible_removing_fragment_view_tag = 2131364054;

        public static final int wrap_content = 2131364070;
        public static final int plotlinefloatingbutton_capture_button = 0x7f0a0935;
        public static final int plotlinefloatingbutton_cancel_button = 0x7f0a0936;
        public static final int msg = com.app.dream11Pro.R.id.msg;

        static {
            glide_custom_view_target_tag = 2131362496;
        }
    }

    public static final class drawable {
        public static final int ic_plotline_logo = com.app.dream11Pro.R.drawable.ic_plotline_logo;
    }

    public static final class layout {
        public static final int plotline_floating_button_layout = 0x7f0d0235;
        public static final int product_display_template = com.app.dream11Pro.R.layout.product_display_template;
    }

    public static final class style {
        public static final int plotline_pip_transparent = 0x7f130235;
    }
}
