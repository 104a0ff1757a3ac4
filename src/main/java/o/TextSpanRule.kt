package o

import app.TextDecoration

/**
 * Styles the characters start..end of text for ResourceProvider.applyDecorations: a colour and a
 * text appearance resource (none when null), a tap action (none when null), and an underline.
 */
class TextSpanRule(
    val text: CharSequence,
    val start: Int,
    val end: Int,
    val color: Int?,
    val textAppearance: Int?,
    val onClick: (() -> Unit)?,
    val underline: Boolean
) : TextDecoration

/** The rule as the one-rule list applyDecorations takes. */
fun TextSpanRule.toSpanRules(): List<TextDecoration> = listOf(this)
