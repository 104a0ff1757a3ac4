/*
 * Integer Android resource ids, grouped into one nested class per resource kind. Each constant is
 * a compile-time static final int, so code that reads it gets the literal copied in at compile
 * time. That means a changed value only takes effect in callers that are recompiled. A value must
 * also match the id the app's resource table holds for that entry, or lookups return the wrong
 * resource or fail. The same name can appear in two groups with different values, such as
 * toolbar_layout in Id and LayoutRes, because the ids belong to different resource kinds.
 */
package o;

public final class ResourceIds {
    /**
     * Animation resource ids, meant for the framework's animation and transition lookups rather
     * than for view or layout calls.
     */
    public static final class AnimationIds {
        public static final int plotline_fade_in = 2130772034;
        public static final int plotline_fade_out = 2130772035;
        public static final int plotline_side_in_left_to_right = 2130772036;
        public static final int plotline_side_in_right_to_left = 2130772037;
        public static final int plotline_story_slide_in_bottom = 2130772038;
        public static final int plotline_story_slide_out_bottom = 2130772039;
        public static final int plotline_story_stay = 2130772040;
    }

    /**
     * Color resource ids, resolved through the Resources or Context color getters. Color further
     * down is a second group of the same kind; the two groups do not share any names.
     */
    public static final class ColorIds {
        public static final int colorAccent = 2131099745;
        public static final int plotline_asterisk_color = 2131100736;
        public static final int plotline_background = 2131100737;
        public static final int plotline_button_background = 2131100738;
        public static final int plotline_button_text = 2131100739;
        public static final int plotline_description = 2131100740;
        public static final int plotline_disabled_button_background = 2131100741;
        public static final int plotline_disabled_button_text = 2131100742;
        public static final int plotline_flows_background = 2131100743;
        public static final int plotline_option_background = 2131100744;
        public static final int plotline_option_border = 2131100745;
        public static final int plotline_option_text = 2131100746;
        public static final int plotline_progress_background = 2131100747;
        public static final int plotline_progress_value = 2131100748;
        public static final int plotline_selected_option_background = 2131100749;
        public static final int plotline_title = 2131100750;
        public static final int simpletooltip_text = 2131100791;
    }

    /**
     * Dimension resource ids, read through the Resources dimension getters, which scale the stored
     * value for the device density.
     */
    public static final class DimenIds {
        public static final int plotline_animation_padding = 2131166171;
        public static final int plotline_arrow_height = 2131166172;
        public static final int plotline_arrow_width = 2131166173;
        public static final int plotline_flows_margin = 2131166174;
        public static final int plotline_flows_padding = 2131166175;
        public static final int plotline_overlay_offset = 2131166176;
    }

    /**
     * Drawable resource ids for icons, backgrounds and shapes. They are loaded through the
     * drawable getters or set as view backgrounds and image sources.
     */
    public static final class DrawableIds {
        public static final int close_icon = 2131230996;
        public static final int ic_plotline_camera = 2131231540;
        public static final int ic_plotline_logo = 2131231541;
        public static final int plotline_button_black = 2131231826;
        public static final int plotline_button_red = 2131231827;
        public static final int plotline_button_secondary = 2131231828;
        public static final int plotline_camera = 2131231829;
        public static final int plotline_carousel_indicator = 2131231830;
        public static final int plotline_circle = 2131231831;
        public static final int plotline_circle_filled = 2131231832;
        public static final int plotline_corner_radius = 2131231833;
        public static final int plotline_fading_gradient = 2131231834;
        public static final int plotline_fading_gradient_dark = 2131231835;
        public static final int plotline_fading_gradient_reverse = 2131231836;
        public static final int plotline_ic_check = 2131231837;
        public static final int plotline_ic_close = 2131231838;
        public static final int plotline_logo_small = 2131231839;
        public static final int plotline_optionbg = 2131231840;
        public static final int plotline_optionbgselected = 2131231841;
        public static final int plotline_ratingbg = 2131231842;
        public static final int plotline_ratingitembg = 2131231843;
        public static final int plotline_ratingitembgselected = 2131231844;
        public static final int plotline_ratingitemleftbg = 2131231845;
        public static final int plotline_ratingitemleftbgselected = 2131231846;
        public static final int plotline_ratingitemrightbg = 2131231847;
        public static final int plotline_ratingitemrightbgselected = 2131231848;
        public static final int plotline_rounded_button = 2131231849;
        public static final int plotline_rounded_card = 2131231850;
        public static final int plotline_rounded_card_white = 2131231851;
        public static final int plotline_textbg = 2131231852;
    }

    /**
     * Integer resource ids, read with Resources.getInteger; a value here is an id, not the integer
     * itself.
     */
    public static final class IntegerIds {
        public static final int plotline_animation_duration = 2131427385;
        public static final int plotline_overlay_alpha = 2131427386;
    }

    /**
     * Layout resource ids passed to inflation or setContentView. Some names also appear in ViewIds
     * with other values, because a layout and a view inside it are separate resource kinds.
     */
    public static final class LayoutIds {
        public static final int activity_plotline = 2131558444;
        public static final int plotline_dialog_layout = 2131558906;
        public static final int plotline_dialog_stories = 2131558907;
        public static final int plotline_floating_button_layout = 2131558908;
        public static final int plotline_full_page_dialog = 2131558909;
        public static final int plotline_multi_choice_multi_correct_layout = 2131558910;
        public static final int plotline_multi_choice_single_correct_layout = 2131558911;
        public static final int plotline_multi_correct_option_layout = 2131558912;
        public static final int plotline_open_text_layout = 2131558913;
        public static final int plotline_part_layout_close = 2131558914;
        public static final int plotline_part_layout_progress = 2131558915;
        public static final int plotline_part_layout_question = 2131558916;
        public static final int plotline_part_layout_submit_button = 2131558917;
        public static final int plotline_prompt_layout = 2131558918;
        public static final int plotline_rating_layout = 2131558919;
        public static final int plotline_single_correct_option_layout = 2131558920;
        public static final int plotline_story_fragment_layout = 2131558921;
        public static final int plotline_story_thumbnail_item = 2131558922;
        public static final int plotline_story_thumbnail_item_rect = 2131558923;
        public static final int plotline_story_video_fragment_layout = 2131558924;
        public static final int plotline_thank_you_layout = 2131558925;
        public static final int plotline_view_layout = 2131558926;
        public static final int plotline_view_pager_item = 2131558927;
    }

    /**
     * Style and theme resource ids, applied when a dialog or activity is themed or a view is
     * styled.
     */
    public static final class StyleIds {
        public static final int FullScreenDialogStyle = 2131952025;
        public static final int plotline_activity_transparent = 2131953089;
        public static final int plotline_dialog_animation = 2131953090;
        public static final int plotline_dialog_animation_left_to_right = 2131953091;
        public static final int plotline_dialog_animation_right_to_left = 2131953092;
        public static final int plotline_dialog_fullpage = 2131953093;
        public static final int plotline_dialog_fullscreen = 2131953094;
        public static final int plotline_dialog_transparent = 2131953095;
        public static final int plotline_modal = 2131953096;
        public static final int plotline_modal_inner = 2131953097;
        public static final int plotline_modal_outer = 2131953098;
        public static final int plotline_modal_transparent = 2131953099;
        public static final int plotline_pip_transparent = 2131953100;
        public static final int plotline_study_bg = 2131953101;
        public static final int simpletooltip_default = 2131953104;
    }

    /**
     * View ids used with findViewById on views inflated from the layouts above. A lookup returns
     * null when the current hierarchy has no view with that id.
     */
    public static final class ViewIds {
        public static final int background_image = 2131361963;
        public static final int cardView = 2131362055;
        public static final int checkbox = 2131362095;
        public static final int close_button = 2131362127;
        public static final int description_text = 2131362224;
        public static final int fading_overlay = 2131362378;
        public static final int fading_overlay_bottom = 2131362379;
        public static final int favourite_icon = 2131362380;
        public static final int finish_button = 2131362409;
        public static final int high_label = 2131362580;
        public static final int inner_circle = 2131362733;
        public static final int iv_close_button = 2131362953;
        public static final int linearLayout = 2131363032;
        public static final int ll_content = 2131363051;
        public static final int ll_dialog_layout = 2131363053;
        public static final int ll_label = 2131363056;
        public static final int ll_option = 2131363062;
        public static final int ll_ratings = 2131363064;
        public static final int low_label = 2131363080;
        public static final int media_container = 2131363116;
        public static final int open_text = 2131363222;
        public static final int open_text_layout = 2131363223;
        public static final int option_image = 2131363224;
        public static final int option_text = 2131363225;
        public static final int options_layout = 2131363226;
        public static final int outer_circle = 2131363239;
        public static final int plotline = 2131363277;
        public static final int plotline_fl_story = 2131363278;
        public static final int plotline_multi_choice_multi_correct_layout = 2131363279;
        public static final int plotline_multi_choice_single_correct_layout = 2131363280;
        public static final int plotline_scrollview = 2131363281;
        public static final int plotlinefloatingbutton = 2131363282;
        public static final int plotlinefloatingbutton_cancel_button = 2131363283;
        public static final int plotlinefloatingbutton_capture_button = 2131363284;
        public static final int plotlinefloatingbutton_screen_name = 2131363285;
        public static final int progress_container = 2131363311;
        public static final int progressbar = 2131363313;
        public static final int prompt_layout = 2131363318;
        public static final int question_image = 2131363323;
        public static final int question_text = 2131363324;
        public static final int rating_layout = 2131363328;
        public static final int story_border = 2131363601;
        public static final int story_image = 2131363602;
        public static final int story_loader = 2131363603;
        public static final int story_thumbnail = 2131363604;
        public static final int story_title = 2131363605;
        public static final int study_video_loader = 2131363607;
        public static final int thank_you_imgv = 2131363711;
        public static final int thank_you_layout = 2131363712;
        public static final int thank_you_screen_text = 2131363713;
        public static final int tv_story_title = 2131363935;
        public static final int view_pager_stories = 2131364042;
    }

    /**
     * Ids of XML resources, which are read as raw XML rather than as values.
     */
    public static final class XmlIds {
        public static final int com_google_android_gms_fonts_certs_dev_plotline = 2130903042;
        public static final int com_google_android_gms_fonts_certs_plotline = 2130903043;
        public static final int com_google_android_gms_fonts_certs_prod_plotline = 2130903045;
    }

    /**
     * A second group of view ids, separate from ViewIds and read the same way through
     * findViewById.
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
     * Layout ids kept apart from LayoutIds. Their toolbar_layout differs from the view id of the
     * same name in Id.
     */
    public static final class LayoutRes {
        public static final int toolbar_layout = 2131559002;
        public static final int auth_layout = 2131558500;
    }

    /**
     * String resource ids, resolved through getString or getText. The current locale picks which
     * translation is returned.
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
     * A second group of color ids, read the same way as ColorIds.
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
