/*
 * Styles a chat notification view by finding its reply button, dismiss button, sender name, sender
 * message and background layout by id, then setting their fonts, text colors, button tints and
 * background color. The public entry point loads the optional custom font once and passes it to
 * each per-view helper. Every helper reads the current theme from the settings singleton. A
 * non-null theme takes precedence, with fallbacks to the custom font or to fixed colors picked by
 * the light or dark color theme. Views the layout lacks are skipped.
 */
package com.instabug.chat.notification;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.instabug.bug.R;
import com.instabug.library.BuildFieldsProvider;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.IBGTheme;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

import kotlin.Unit;

/**
 * Applies app/theme fonts, colors, and button tinting to the chat notification views.
 */
public abstract class ChatNotificationStyler {

    /**
     * A null view returns without touching anything. Otherwise the font is loaded once, before any
     * helper runs, so all views share the same typeface or all get null.
     */
    public static void applyChatNotificationStyle(View baseNotification) {
        if (baseNotification == null) {
            return;
        }

        // This may be null when the feature is off, the context is null or the font fails to load.
        // Each helper accepts null.
        Typeface customFont = loadCustomFont(baseNotification.getContext());

        applyReplyButton(baseNotification, customFont);
        applyDismissButton(baseNotification, customFont);
        applySenderName(baseNotification, customFont);
        applySenderMessage(baseNotification, customFont);
        styleNotificationBackground(baseNotification);
    }

    private static IBGTheme currentTheme() {
        return SettingsManager.getInstance().getIBGTheme();
    }

    private static void styleNotificationBackground(View baseNotification) {
        IBGTheme theme = currentTheme();
        RelativeLayout layout = baseNotification.findViewById(R.id.instabug_notification_layout);
        if (layout != null) {
            // A background color of 0 counts as unset. For example, a theme whose background is 0
            // falls through to pickThemeColor, just as a null theme does.
            layout.setBackgroundColor(
                    theme != null && theme.getBackgroundColor() != 0
                            ? theme.getBackgroundColor()
                            : pickThemeColor(
                                    -1,
                                    -12434878)
            );
        }
    }

    /**
     * The typeface is resolved as the theme font, then the fallback, then the view's existing
     * typeface. The style is applied in every case, so a theme without fonts still changes bold or
     * italic on the current typeface.
     */
    private static void setTypefaceWithStyle(TextView textView, @Nullable Typeface typeface, int style, @Nullable Typeface fallback) {
        Typeface resolved = typeface != null ? typeface : fallback;
        if (resolved == null) {
            resolved = textView.getTypeface();
        }
        textView.setTypeface(resolved, style);
    }

    @Nullable
    public static Typeface loadCustomFont(@Nullable Context context) {
        // The feature flag is checked before the context, so a disabled flag returns null even for
        // a valid context.
        if (!InstabugCore.isFeatureEnabled("CUSTOM_FONT")) {
            return null;
        }
        try {
            return context != null ? ResourcesCompat.getFont(context, R.font.instabug_custom_font) : null;
        } catch (Throwable t) {
            InstabugSDKLogger.w("IBG-BR", "Chats notification view: custom font not overridden");
            return null;
        }
    }

    /**
     * If a theme exists, its primary font wins and the custom font is only a fallback. Without a
     * theme, the custom font is set without changing the style. The Unit-or-null result only
     * reports whether anything was applied, and callers ignore it.
     */
    private static @Nullable Unit applyPrimaryFont(Typeface customFont, TextView senderName) {
        IBGTheme theme = currentTheme();
        if (theme != null) {
            setTypefaceWithStyle(senderName, theme.getPrimaryTextFont(), theme.getPrimaryTextStyle(), customFont);
            return Unit.INSTANCE;
        }
        if (customFont != null) {
            senderName.setTypeface(customFont);
            return Unit.INSTANCE;
        }
        return null;
    }

    private static @Nullable Unit applySecondaryFont(TextView senderMessage, Typeface customFont) {
        IBGTheme theme = currentTheme();
        if (theme != null) {
            setTypefaceWithStyle(senderMessage, theme.getSecondaryTextFont(), theme.getSecondaryTextStyle(), customFont);
            return Unit.INSTANCE;
        }
        if (customFont != null) {
            senderMessage.setTypeface(customFont);
            return Unit.INSTANCE;
        }
        return null;
    }

    private static void stylePrimaryText(TextView senderName) {
        IBGTheme theme = currentTheme();
        // A primary text color of 0 is treated as unset and replaced by the light or dark default.
        senderName.setTextColor(
                theme != null && theme.getPrimaryTextColor() != 0
                        ? theme.getPrimaryTextColor()
                        : pickThemeColor(
                                -11908534,
                                -1)
        );
    }

    private static void styleSecondaryText(TextView senderMessage) {
        IBGTheme theme = currentTheme();
        // Uses the same zero-means-unset rule as the primary text, with its own light and dark
        // defaults.
        senderMessage.setTextColor(
                theme != null && theme.getSecondaryTextColor() != 0
                        ? theme.getSecondaryTextColor()
                        : pickThemeColor(
                                -7697777,
                                -2631721)
        );
    }

    private static void tintButton(Button button, int color) {
        // On build version 21 and above the background gets a tint list. Older versions multiply a
        // color filter onto the background drawable instead.
        if (BuildFieldsProvider.INSTANCE.provideBuildVersion() >= 21) {
            button.setBackgroundTintList(ColorStateList.valueOf(color));
        } else {
            button.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    private static @Nullable Unit applyReplyButtonFont(Typeface customFont, Button replyButton) {
        IBGTheme theme = currentTheme();
        if (theme != null) {
            setTypefaceWithStyle(replyButton, theme.getCtaTextFont(), theme.getCtaTextStyle(), customFont);
            return Unit.INSTANCE;
        }
        if (customFont != null) {
            replyButton.setTypeface(customFont);
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Uses the same CTA font and style as the reply button, so both buttons always match.
     */
    private static @Nullable Unit applyDismissButtonFont(Typeface customFont, Button dismissButton) {
        IBGTheme theme = currentTheme();
        if (theme != null) {
            setTypefaceWithStyle(dismissButton, theme.getCtaTextFont(), theme.getCtaTextStyle(), customFont);
            return Unit.INSTANCE;
        }
        if (customFont != null) {
            dismissButton.setTypeface(customFont);
            return Unit.INSTANCE;
        }
        return null;
    }

    private static int pickThemeColor(int lightThemeColor, int darkThemeColor) {
        // Any theme value other than the light theme, not only dark, gets the dark color.
        return Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight
                ? lightThemeColor
                : darkThemeColor;
    }

    private static @Nullable Unit applySenderMessage(View baseNotification, Typeface customFont) {
        // Returns null when the id is absent, leaving the view untouched. The font is set before
        // the color.
        TextView senderMessage = baseNotification.findViewById(R.id.senderMessageTextView);
        if (senderMessage == null) {
            return null;
        }
        applySecondaryFont(senderMessage, customFont);
        styleSecondaryText(senderMessage);
        return Unit.INSTANCE;
    }

    private static @Nullable Unit applySenderName(View baseNotification, Typeface customFont) {
        // Follows the same skip-if-missing rule as the sender message, using the primary font and
        // color.
        TextView senderName = baseNotification.findViewById(R.id.senderNameTextView);
        if (senderName == null) {
            return null;
        }
        applyPrimaryFont(customFont, senderName);
        stylePrimaryText(senderName);
        return Unit.INSTANCE;
    }

    private static @Nullable Unit applyReplyButton(View baseNotification, Typeface customFont) {
        // A missing reply button is skipped, while the other views are still styled by the caller.
        Button replyButton = baseNotification.findViewById(R.id.replyButton);
        if (replyButton == null) {
            return null;
        }
        applyReplyButtonFont(customFont, replyButton);
        styleReplyButton(replyButton);
        return Unit.INSTANCE;
    }

    private static @Nullable Unit applyDismissButton(View baseNotification, Typeface customFont) {
        Button dismissButton = baseNotification.findViewById(R.id.dismissButton);
        if (dismissButton == null) {
            return null;
        }
        applyDismissButtonFont(customFont, dismissButton);
        styleDismissButton(dismissButton);
        return Unit.INSTANCE;
    }

    private static void styleReplyButton(Button replyButton) {
        // The tint comes from the settings primary color rather than the theme, so it does not
        // depend on whether a theme is set.
        tintButton(replyButton, SettingsManager.getInstance().getPrimaryColor());
        replyButton.setTextColor(-1);
    }

    private static void styleDismissButton(Button dismissButton) {
        // The dismiss button uses fixed tint and text colors, independent of both the theme and
        // the light or dark mode.
        tintButton(dismissButton, -1);
        dismissButton.setTextColor(-6579301);
    }
}
