package o

import app.TextDecoration

/**
 * One styled part of a text for ResourceProvider.applyDecorations: the occurrence of spanText in
 * text is drawn with the text appearance and colour resources given, optionally underlined or
 * struck through, and calls onClick when tapped (when set).
 */
class StyledSpan(
    val text: CharSequence,
    val spanText: CharSequence,
    val onClick: (() -> Unit)?,
    val textAppearance: Int,
    val color: Int,
    val underline: Boolean = false,
    val strikeThrough: Boolean = false
) : TextDecoration
