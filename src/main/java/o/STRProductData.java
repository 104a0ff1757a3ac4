package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@executeBindings(CampaignStorageManager$storage$2 = STRProductData.Adapter.class)
public final class STRProductData
{
    public static final onFieldChange DESCRIPTOR;
    public static final Adapter ADAPTER;
    /**
     * Only the keys survive serialization, so list contents are lost on a round trip.
     */
    public final Map<prefersCondensedTitle, List<setNumericShortcut>> products;
    
    static {
        ADAPTER = new Adapter();
        DESCRIPTOR = updateLiveDataRegistration.valueOf("STRProductData", requestRebind.InstrumentAction.$values);
    }
    
    public STRProductData(final Map<prefersCondensedTitle, List<setNumericShortcut>> products) {
        this.products = products;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof STRProductData)) {
            return false;
        }
        final STRProductData strProductData = (STRProductData)o;
        // Intrinsics and hashing depend only on the products map, and a null map hashes to 0.
        return Intrinsics.areEqual(this.products, strProductData.products);
    }
    
    @Override
    public int hashCode() {
        final Map<prefersCondensedTitle, List<setNumericShortcut>> products = this.products;
        int hashCode;
        if (products == null) {
            hashCode = 0;
        }
        else {
            hashCode = products.hashCode();
        }
        return hashCode;
    }
    
    @Override
    public String toString() {
        return "STRProductData(products=" + this.products + ')';
    }
    
    // Serialized as the list of product keys; values are restored as empty lists
    public static final class Adapter implements parseTagInt
    {
        @Override
        public Object deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Reads the key list with the same serializer that serialize writes it with.
            final Iterable iterable = (List)decoder.$values(invalidateAll.invoke(prefersCondensedTitle.invoke.Instrument_3));
            final int expectedSize = getExtendSelection.$values(iterable, 10);
            // LinkedHashMap keeps keys in the order they were encoded.
            final Map linkedHashMap = new LinkedHashMap<>(computeScrollDeltaToGetChildRectOnScreen.$values(AccessibilityWindowInfoCompat$Api34Impl.CampaignStorageManager$storage$2(expectedSize), 16));
            // Each key gets a fresh value from getExtendSelection.invoke(); a repeated key
            // collapses into one entry.
            for (final Object next : iterable) {
                linkedHashMap.put(next, getExtendSelection.invoke());
            }
            final STRProductData strProductData = new STRProductData(AccessibilityWindowInfoCompat$Api34Impl.ag$a(linkedHashMap));
            return strProductData;
        }
        
        @Override
        public onFieldChange getDescriptor() {
            return STRProductData.DESCRIPTOR;
        }
        
        @Override
        public void serialize(final Encoder encoder, final Object o) {
            final STRProductData strProductData = (STRProductData)o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(strProductData, "value");
            final parseTagInt serializer = invalidateAll.invoke(prefersCondensedTitle.invoke.Instrument_3);
            final Map<prefersCondensedTitle, List<setNumericShortcut>> products = strProductData.products;
            List list = null;
            // Falls through to the fallback list whenever the map, its key set or the converted
            // list is null, so the encoder never gets null.
            keys: {
                if (products == null) {
                    list = null;
                }
                else {
                    final Set<prefersCondensedTitle> set = products.keySet();
                    if (set == null) {
                        list = null;
                    }
                    else {
                        list = getExtendSelection.mapFromClass(set);
                        if (list != null) {
                            break keys;
                        }
                    }
                }
                list = getExtendSelection.invoke();
            }
            // Writes the keys only; the mapped lists are never encoded.
            encoder.invoke(serializer, list);
        }
    }
}
