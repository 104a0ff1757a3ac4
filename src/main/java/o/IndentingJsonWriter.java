package o;

/**
 * Writer that puts each item on its own line, indented by the configured pretty-print string once
 * per nesting level.
 */
public final class IndentingJsonWriter extends JsonComposer {
    private int indentLevel;

    private final JsonFormat json;

    public IndentingJsonWriter(
            JsonTextWriter writer,
            JsonFormat json) {
        super(writer);
        Checks.checkParameter(json, "json");
        this.json = json;
    }

    @Override
    public void indent() {
        // The first item written inside a new nesting level is marked as such.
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
        for (int i = 0; i < indentLevel; i++) print(json.getConfiguration().getPrettyPrintIndent());
    }

    @Override
    public void space() {
        print(' ');
    }
}
