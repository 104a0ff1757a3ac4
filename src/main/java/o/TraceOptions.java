/*
 * An immutable holder for one boolean flag, with value equality. Two instances are equal exactly
 * when their flags match. hashCode returns 1 for true and 0 for false, so equal objects hash
 * alike.
 */
package o;

public final class TraceOptions
{
    private final boolean enabled;
    
    public TraceOptions(final boolean enabled) {
        this.enabled = enabled;
    }
    
    public final boolean isEnabled() {
        return this.enabled;
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof TraceOptions && this.enabled == ((TraceOptions)o).enabled);
    }
    
    @Override
    public int hashCode() {
        boolean b;
        if ((b = this.enabled)) {
            b = true;
        }
        return b ? 1 : 0;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("_Is_Codepush_Enabled_Boolean__(value=");
        sb.append(this.enabled);
        sb.append(')');
        return sb.toString();
    }
}
