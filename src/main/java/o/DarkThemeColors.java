/*
 * Holds dark theme colors as mutable static ints behind a single ColorTheme instance. The fields
 * start from literal defaults. applyDarkColors replaces all of them with values from the app's
 * color resources, and the static setters can change any one of them afterwards. The getters read
 * the same static fields, so every change shows through INSTANCE to all callers.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.app.dream11Pro.R;

public final class DarkThemeColors extends ColorTheme {
    /**
     * The only instance, since the constructor is private; it carries no state of its own.
     */
    public static final DarkThemeColors INSTANCE = new DarkThemeColors();
    /**
     * Long literals are cast to int, so color values above Integer.MAX_VALUE keep their 32-bit
     * pattern as a negative int.
     */
    private static int channelColorDark = (int) 4292401368L;
    private static int handleBarColorDark = (int) 4287137928L;
    private static int backgroundColorDark = (int) 4279374354L;
    private static int dialogOverlayColorDark = 5131854;
    private static int textColorDark = (int) 4289111718L;
    private static int imageColorDark = (int) 3231357594L;
    private static int activeImageColorDark = (int) 4278255513L;
    private static int searchBarBackgroundColorDark = -1;
    private static int searchQueryColorDark = -12303292;
    private static int suggestionBackColorDark = 2171169;
    private static int moreByYouBackColorDark = 15856113;
    private static int backButtonColorDark = 16777215;
    private static int captionsBackgroundColorDark = (int) 2852126720L;

    private DarkThemeColors() {
    }

    /**
     * Setters are static and write the shared field directly, so they change what the getters of
     * INSTANCE return from then on.
     */
    public static void setChannelColorDark(int i) {
        channelColorDark = i;
    }

    /**
     * Returns channelColorDark, the same field that setChannelColorDark writes.
     */
    @Override
    public int getActiveChannelColorDark() {
        return channelColorDark;
    }

    public static void setHandleBarColorDark(int i) {
        handleBarColorDark = i;
    }

    /**
     * Each getter overrides ColorTheme and reads a static field, so callers always get the current
     * value rather than one captured at construction.
     */
    @Override
    public int getDialogOverlayColorDark() {
        return dialogOverlayColorDark;
    }

    public static void setBackgroundColorDark(int i) {
        backgroundColorDark = i;
    }

    @Override
    public int getBackgroundColorDark() {
        return backgroundColorDark;
    }

    public static void setDialogOverlayColorDark(int i) {
        dialogOverlayColorDark = i;
    }

    @Override
    public int getHandleBarColorDark() {
        return handleBarColorDark;
    }

    public static void setTextColorDark(int i) {
        textColorDark = i;
    }

    @Override
    public int getTextColorDark() {
        return textColorDark;
    }

    public static void setImageColorDark(int i) {
        imageColorDark = i;
    }

    @Override
    public int getImageColorDark() {
        return imageColorDark;
    }

    public static void setActiveImageColorDark(int i) {
        activeImageColorDark = i;
    }

    @Override
    public int getActiveImageColorDark() {
        return activeImageColorDark;
    }

    public static void setSearchBarBackgroundColorDark(int i) {
        searchBarBackgroundColorDark = i;
    }

    @Override
    public int getSearchBarBackgroundColorDark() {
        return searchBarBackgroundColorDark;
    }

    public static void setSearchQueryColorDark(int i) {
        searchQueryColorDark = i;
    }

    @Override
    public int getSearchQueryColorDark() {
        return searchQueryColorDark;
    }

    public static void setSuggestionBackColorDark(int i) {
        suggestionBackColorDark = i;
    }

    @Override
    public int getSuggestionBackColorDark() {
        return suggestionBackColorDark;
    }

    public static void setMoreByYouBackColorDark(int i) {
        moreByYouBackColorDark = i;
    }

    @Override
    public int getMoreByYouBackColorDark() {
        return moreByYouBackColorDark;
    }

    public static void setBackButtonColorDark(int i) {
        backButtonColorDark = i;
    }

    @Override
    public int getBackButtonColorDark() {
        return backButtonColorDark;
    }

    public static void setCaptionsBackgroundColorDark(int i) {
        captionsBackgroundColorDark = i;
    }

    @Override
    public int getCaptionsBackgroundColorDark() {
        return captionsBackgroundColorDark;
    }

    /**
     * Overwrites all thirteen color fields from resources resolved through ContextCompat with the
     * given context. Until it runs, the getters return the literal defaults.
     */
    public static void applyDarkColors(Context context) {
        // A null context fails here with an exception rather than later inside the resource
        // lookup.
        Intrinsics.checkNotNullParameter(context, "context");
        setChannelColorDark(androidx.core.content.ContextCompat.getColor(context, R.color.gph_channel_color_dark));
        setHandleBarColorDark(androidx.core.content.ContextCompat.getColor(context, R.color.gph_handle_bar_dark));
        setBackgroundColorDark(androidx.core.content.ContextCompat.getColor(context, R.color.gph_background_dark));
        setTextColorDark(androidx.core.content.ContextCompat.getColor(context, R.color.gph_text_color_dark));
        androidx.core.content.ContextCompat.getColor(context, R.color.gph_active_text_color_dark);
        setImageColorDark(androidx.core.content.ContextCompat.getColor(context, R.color.gph_image_color_dark));
        setActiveImageColorDark(androidx.core.content.ContextCompat.getColor(context, R.color.gph_active_image_color_dark));
        setSearchBarBackgroundColorDark(androidx.core.content.ContextCompat.getColor(context, R.color.gph_search_bar_background_dark));
        setSearchQueryColorDark(androidx.core.content.ContextCompat.getColor(context, R.color.gph_search_query_dark));
        setSuggestionBackColorDark(androidx.core.content.ContextCompat.getColor(context, R.color.gph_suggestion_back_dark));
        setMoreByYouBackColorDark(androidx.core.content.ContextCompat.getColor(context, R.color.gph_more_by_you_back_dark));
        setBackButtonColorDark(androidx.core.content.ContextCompat.getColor(context, R.color.gph_back_button_dark));
        // The order of these calls does not matter, since each one writes its own field.
        setDialogOverlayColorDark(androidx.core.content.ContextCompat.getColor(context, R.color.gph_dialog_overlay_dark));
        setCaptionsBackgroundColorDark(androidx.core.content.ContextCompat.getColor(context, R.color.gph_captions_background_color_dark));
    }
}
