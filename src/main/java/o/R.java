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
}
