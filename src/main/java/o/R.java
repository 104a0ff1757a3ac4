package o;

public final class R {
	public static final class styleable {
		public static final int[] CircularImageView = { 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130969334 };
		public static final int CircularImageView_imgBorderWidth = 6;
		public static final int CircularImageView_civ_border_width = 2;
		public static final int CircularImageView_civ_border = 0;
		public static final int CircularImageView_civ_border_color = 1;
		public static final int CircularImageView_civ_shadow = 3;
		public static final int CircularImageView_civ_shadow_color = 4;
		public static final int CircularImageView_civ_shadow_radius = 5;
	}

	/** Giphy's user profile dialog layout (o.UserProfileInfoDialogBinding) and its views. */
	public static final class layout {
		public static final int gph_user_profile_info_dialog = com.app.dream11Pro.R.layout.gph_user_profile_info_dialog;
		/** The engagement SDK's story screen (o.StoryDialog). */
		public static final int plotline_dialog_stories = com.app.dream11Pro.R.layout.plotline_dialog_stories;
		/** The campaign dialogs (o.PlotlineDialog, o.FullPageDialog). */
		public static final int plotline_dialog_layout = com.app.dream11Pro.R.layout.plotline_dialog_layout;
		public static final int plotline_full_page_dialog = com.app.dream11Pro.R.layout.plotline_full_page_dialog;
		/** The SDK's debug button (o.DebugDialog). */
		public static final int plotline_debug_dialog = com.app.dream11Pro.R.layout.plotline_debug_dialog;
	}

	public static final class id {
		/** The study's radio drawable layers (o.StudyTheme.createRadioDrawable). */
		public static final int inner_circle = com.app.dream11Pro.R.id.inner_circle;
		public static final int outer_circle = com.app.dream11Pro.R.id.outer_circle;
		/** The result notification's views (o.ResultContractBinding). */
		public static final int result_notification_icon = com.app.dream11Pro.R.id.result_notification_icon;
		public static final int result_notification_progress = com.app.dream11Pro.R.id.result_notification_progress;
		public static final int result_notification_title = com.app.dream11Pro.R.id.result_notification_title;
		public static final int result_notification_upi_title = com.app.dream11Pro.R.id.result_notification_upi_title;
		public static final int body = com.app.dream11Pro.R.id.body;
		public static final int channelAvatarContainer = com.app.dream11Pro.R.id.channelAvatarContainer;
		public static final int channelDescription = com.app.dream11Pro.R.id.channelDescription;
		public static final int channelName = com.app.dream11Pro.R.id.channelName;
		public static final int dialog_container = com.app.dream11Pro.R.id.dialog_container;
		public static final int socialContainer = com.app.dream11Pro.R.id.socialContainer;
		public static final int userChannelGifAvatar = com.app.dream11Pro.R.id.userChannelGifAvatar;
		public static final int userName = com.app.dream11Pro.R.id.userName;
		public static final int verifiedBadge = com.app.dream11Pro.R.id.verifiedBadge;
		public static final int websiteUrl = com.app.dream11Pro.R.id.websiteUrl;
		/** The story screen's views (o.StoryDialog). */
		public static final int plotline_fl_story = com.app.dream11Pro.R.id.plotline_fl_story;
		public static final int view_pager_stories = com.app.dream11Pro.R.id.view_pager_stories;
		public static final int story_thumbnail = com.app.dream11Pro.R.id.story_thumbnail;
		public static final int tv_story_title = com.app.dream11Pro.R.id.tv_story_title;
		public static final int iv_close_button = com.app.dream11Pro.R.id.iv_close_button;
		public static final int progress_container = com.app.dream11Pro.R.id.progress_container;
		/** The campaign dialogs' content layout (o.PlotlineDialog, o.FullPageDialog). */
		public static final int ll_dialog_layout = com.app.dream11Pro.R.id.ll_dialog_layout;
		/** The debug button's capture button and screen name (o.DebugDialog, o.CampaignPresenter). */
		public static final int plotlinefloatingbutton_capture_button = com.app.dream11Pro.R.id.plotlinefloatingbutton_capture_button;
		public static final int plotlinefloatingbutton_screen_name = com.app.dream11Pro.R.id.plotlinefloatingbutton_screen_name;
	}

	/** The engagement SDK's carousel page indicator (so.plotline.insights.FlowViews.Carousel.CarouselView). */
	public static final class drawable {
		public static final int plotline_carousel_indicator = com.app.dream11Pro.R.drawable.plotline_carousel_indicator;
		/** The engagement SDK's button background (o.ViewHelper.setButtonState). */
		public static final int plotline_button_black = com.app.dream11Pro.R.drawable.plotline_button_black;
	}

	/** The engagement SDK's card colours (o.ViewHelper). */
	public static final class color {
		public static final int plotline_asterisk_color = com.app.dream11Pro.R.color.plotline_asterisk_color;
		public static final int plotline_button_background = com.app.dream11Pro.R.color.plotline_button_background;
		public static final int plotline_button_text = com.app.dream11Pro.R.color.plotline_button_text;
		public static final int plotline_disabled_button_background = com.app.dream11Pro.R.color.plotline_disabled_button_background;
		public static final int plotline_disabled_button_text = com.app.dream11Pro.R.color.plotline_disabled_button_text;
	}

	/** The story screen's theme and entry animation (o.StoryDialog). */
	public static final class style {
		public static final int plotline_dialog_fullscreen = com.app.dream11Pro.R.style.plotline_dialog_fullscreen;
		/** The campaign dialogs' themes and animation (o.PlotlineDialog, o.FullPageDialog). */
		public static final int plotline_dialog_transparent = com.app.dream11Pro.R.style.plotline_dialog_transparent;
		public static final int plotline_dialog_fullpage = com.app.dream11Pro.R.style.plotline_dialog_fullpage;
		public static final int plotline_dialog_animation = com.app.dream11Pro.R.style.plotline_dialog_animation;
		public static final int plotline_modal = com.app.dream11Pro.R.style.plotline_modal;
		/** The bottom sheet, picture-in-picture and debug windows (o.BottomSheetModal, o.ExpandableDialog, o.DebugDialog). */
		public static final int plotline_modal_transparent = com.app.dream11Pro.R.style.plotline_modal_transparent;
		public static final int plotline_pip_transparent = com.app.dream11Pro.R.style.plotline_pip_transparent;
		/** The picture-in-picture window's entry from its docking edge (o.ExpandableDialog). */
		public static final int plotline_dialog_animation_left_to_right = com.app.dream11Pro.R.style.plotline_dialog_animation_left_to_right;
		public static final int plotline_dialog_animation_right_to_left = com.app.dream11Pro.R.style.plotline_dialog_animation_right_to_left;
	}

	public static final class anim {
		public static final int plotline_story_slide_in_bottom = com.app.dream11Pro.R.anim.plotline_story_slide_in_bottom;
	}
}
