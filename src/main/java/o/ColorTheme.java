package o;

/**
 * A GIF picker theme: the colours its screens are drawn in under the dark theme (see
 * {@link DarkThemeColors}).
 */
public abstract class ColorTheme {
    public abstract int getActiveChannelColorDark();

    public abstract int getDialogOverlayColorDark();

    public abstract int getBackgroundColorDark();

    public abstract int getHandleBarColorDark();

    public abstract int getTextColorDark();

    public abstract int getImageColorDark();

    public abstract int getActiveImageColorDark();

    public abstract int getSearchBarBackgroundColorDark();

    public abstract int getSearchQueryColorDark();

    public abstract int getSuggestionBackColorDark();

    public abstract int getMoreByYouBackColorDark();

    public abstract int getBackButtonColorDark();

    public abstract int getCaptionsBackgroundColorDark();
}
