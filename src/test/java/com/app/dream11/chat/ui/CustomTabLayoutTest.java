/*
 * Builds a CustomTabLayout with tab_weight "2" in a Material-themed context, adds one tab and
 * checks that the tab's label uses the exact typeface TypefaceCache gives for the condensedBold
 * string.
 */
package com.app.dream11.chat.ui;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.TextView;

import common.R;
import common.TypefaceCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomTabLayoutTest {

    @Test
    public void tabsTakeTheFontOfTheLayoutsWeight() {
        // A Material Components theme is needed for the tab layout's attributes to resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CustomTabLayout tabs = new CustomTabLayout(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.tab_weight, "2").build());

        tabs.addTab(tabs.newTab().setText("Chats"));

        // The first child is the tab strip and its first child the one tab view; the loop keeps
        // the last TextView among that view's children.
        ViewGroup tab = (ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0);
        TextView label = null;
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (tab.getChildAt(i) instanceof TextView) label = (TextView) tab.getChildAt(i);
        }
        // assertSame, so the label must hold the cached instance itself and not merely an equal
        // typeface.
        assertSame(TypefaceCache.get(context, context.getString(R.string.condensedBold)), label.getTypeface());
    }
}
