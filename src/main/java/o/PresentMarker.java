/*
 * A single shared MetadataValue whose isPresent is always true. The private constructor prevents
 * other instances, and toString renders the value using the current MarkerFormat provider.
 */
package o;

public final class PresentMarker extends MetadataValue {
    public static final PresentMarker INSTANCE = new PresentMarker();

    private PresentMarker() {
        super((byte) 0);
    }

    @Override
    public String toString() {
        MarkerFormat.Provider source = MarkerFormat.PROVIDER;
        return render(MarkerFormat.Provider.current());
    }

    @Override // o.MetadataValue
    public boolean isPresent() {
        return true;
    }
}
