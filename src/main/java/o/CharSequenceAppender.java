/*
 * Writes one element of any type to an Appendable and picks how to turn it into text. A supplied
 * transform always wins. After that comes a CharSequence or null, then a Character, then
 * String.valueOf for everything else.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.io.IOException;

class CharSequenceAppender {
    public static final <T> void appendTo(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        Intrinsics.checkNotNull(appendable, "<this>");
        if (transform != null) {
            appendable.append(transform.invoke(element));
            return;
        }
        // Null shares this branch, so it reaches append(CharSequence) rather than String.valueOf.
        if (element == null || element instanceof CharSequence) {
            appendable.append((CharSequence)element);
            return;
        }
        if (element instanceof Character) {
            appendable.append(((Character)element).charValue());
            return;
        }
        appendable.append((CharSequence)String.valueOf(element));
    }

    public CharSequenceAppender() {}
}
