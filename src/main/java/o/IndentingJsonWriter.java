/*
 * Extends the kotlinx.serialization Composer for pretty printing. indent and unIndent track the
 * nesting depth, and nextItem starts every item on a new line, prefixed by the configured indent
 * string once per level.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;
import kotlinx.serialization.json.Json;

public final class IndentingJsonWriter extends Composer {
    private int indentLevel;

    private final Json json;

    public IndentingJsonWriter(
            InternalJsonWriter writer,
            Json json) {
        super(writer);
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }

    @Override
    public void indent() {
        setWritingFirst(true);
        indentLevel++;
    }

    @Override
    public void unIndent() {
        indentLevel--;
    }

    @Override
    public void nextItem() {
        setWritingFirst(false);
        print("\n");
        // With indentLevel 2 and an indent string of four spaces, the item starts after a newline
        // and eight spaces.
        for (int i = 0; i < indentLevel; i++) print(json.getConfiguration().getPrettyPrintIndent());
    }

    @Override
    public void space() {
        print(' ');
    }
}
