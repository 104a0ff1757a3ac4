/*
 * Resolves to one fixed object, passed through Values.wrap on every call; the given context is
 * ignored.
 */
package o;

public final class ConstantValueSource implements ValueSource
{
    public final Object value;
    
    public ConstantValueSource(final Object value) {
        this.value = value;
    }
    
    @Override
    public final Object resolve(final ResolveContext context) {
        return Values.wrap(this.value);
    }
}
