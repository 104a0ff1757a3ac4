/*
 * Extends Jackson's JsonStreamContext with a parent link and a current-name field. The constructor
 * sets the type and parent and starts the index at -1, meaning no entry has been seen yet.
 */
package o;

import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.json.DupDetector;

public class NamedStreamContext extends JsonStreamContext
{
    /**
     * Parent context, if any.
     */
    protected final NamedStreamContext parent;

    protected String text;

    protected NamedStreamContext(int type, NamedStreamContext parent)
    {
        this._type = type;
        this.parent = parent;
        this._index = -1;
    }

    /**
     * Returns a root context with type 0 and no parent.
     */
    public static NamedStreamContext create(DupDetector src)
    {
        return new NamedStreamContext(0, null);
    }

    @Override
    public final String getCurrentName() { return text; }

    public NamedStreamContext getParent() { return parent; }
}
