package o;

public class NamedStreamContext extends StreamContext
{
    /**
     * Parent context, if any.
     */
    protected final NamedStreamContext parent;

    protected String text;

    protected NamedStreamContext(int type, NamedStreamContext parent)
    {
        this.type = type;
        this.parent = parent;
        // An index of -1 means no entry has been read in this context yet.
        this.index = -1;
    }

    public static NamedStreamContext create(ContextSource src)
    {
        // The src argument isn't used; the result is always a root context of type 0 with no
        // parent.
        return new NamedStreamContext(0, null);
    }

    @Override
    public final String getCurrentName() { return text; }

    public NamedStreamContext getParent() { return parent; }
}
