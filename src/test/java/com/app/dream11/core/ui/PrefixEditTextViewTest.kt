/*
 * Robolectric tests put a PrefixEditTextView into a real Activity and give it a prefix through
 * setPrefix. They call onFocusChanged directly, and setText or an insert on the editable stands
 * for typing. After each step they check the shown text.
 */
package com.app.dream11.core.ui

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A number field keeps its prefix: focus shows it, an edit that breaks it gets it back, leaving an empty field drops it. */
@RunWith(RobolectricTestRunner::class)
class PrefixEditTextViewTest {
    @Test
    fun theFieldKeepsItsPrefixWhileItIsEdited() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = PrefixEditTextView(activity)
        activity.setContentView(field)
        // The prefix is given with a trailing space, yet the focused empty field shows "+91", so
        // the space is not expected in what the field shows.
        PrefixEditTextView.setPrefix(field, "+91 ")

        field.onFocusChanged(true)
        assertEquals("+91", field.text.toString())
        field.setText("+91 98765")
        // Replacing the whole text with "9", which lacks the prefix, leaves "+91" rather than "9"
        // or "+919".
        field.setText("9")
        assertEquals("+91", field.text.toString())

        field.setText("+91")
        // Losing focus while only the prefix is left clears the field to empty.
        field.onFocusChanged(false)
        assertEquals("", field.text.toString())
    }

    @Test
    fun aDigitTypedInFrontOfThePrefixIsKeptBehindIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = PrefixEditTextView(activity)
        activity.setContentView(field)
        PrefixEditTextView.setPrefix(field, "+91 ")
        field.onFocusChanged(true)
        field.setText("+91 98765")

        // Inserting at index 0 puts the digit before "+91", and the field moves it to just after
        // the prefix: "+91 98765" becomes "+917 98765".
        field.text!!.insert(0, "7")
        assertEquals("+917 98765", field.text.toString())
    }
}
