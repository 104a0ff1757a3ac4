/*
 * Holds a map from prefersCondensedTitle keys to lists of setNumericShortcut and makes it
 * serializable through kotlinx.serialization with a custom Adapter. Equality, hashing and the text
 * form come from the map alone. The Adapter writes the keys as a list and turns that list back
 * into a map when decoding.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable(with = STRProductData.Adapter.class)
public final class STRProductData
{
    /**
     * The Adapter reports this as its descriptor; it is built with the name "STRProductData" and
     * the STRING primitive kind.
     */
    public static final SerialDescriptor DESCRIPTOR;
    public static final Adapter ADAPTER;
    /**
     * May be null when passed through the constructor, though deserialize never yields null.
     */
    public final Map<prefersCondensedTitle, List<setNumericShortcut>> products;
    
    static {
        ADAPTER = new Adapter();
        DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("STRProductData", PrimitiveKind.STRING.INSTANCE);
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
        // A null map prints as products=null.
        return "STRProductData(products=" + this.products + ')';
    }
    
    // Serialized as the list of product keys; values are restored as empty lists
    public static final class Adapter implements KSerializer
    {
        @Override
        public Object deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final Iterable iterable = (List)decoder.decodeSerializableValue(BuiltinSerializersKt.ListSerializer(prefersCondensedTitle.invoke.Instrument_3));
            // The decoded value is a List, so this is its size; 10 is only the fallback for an
            // iterable that is not a collection.
            final int expectedSize = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            // Sizes the map for the key count but never below 16: for example, 3 keys get capacity
            // 16, while 30 keys get mapCapacity(30), which is 41.
            final Map linkedHashMap = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(expectedSize), 16));
            // Each key gets a fresh value from CollectionsKt.emptyList(); a repeated key
            // collapses into one entry.
            for (final Object next : iterable) {
                // LinkedHashMap keeps first-insertion order, so a repeated key stays where it
                // first appeared.
                linkedHashMap.put(next, CollectionsKt.emptyList());
            }
            // The result keeps the decoded key order, and an empty list decodes to an empty map,
            // not to null.
            final STRProductData strProductData = new STRProductData(MapsKt.toMap(linkedHashMap));
            return strProductData;
        }
        
        @Override
        public SerialDescriptor getDescriptor() {
            return STRProductData.DESCRIPTOR;
        }
        
        @Override
        public void serialize(final Encoder encoder, final Object o) {
            // The cast runs before the null checks, so a value of another type fails with
            // ClassCastException.
            final STRProductData strProductData = (STRProductData)o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(strProductData, "value");
            final KSerializer serializer = BuiltinSerializersKt.ListSerializer(prefersCondensedTitle.invoke.Instrument_3);
            final Map<prefersCondensedTitle, List<setNumericShortcut>> products = strProductData.products;
            List list = null;
            // Falls through to an empty list when the map is null and leaves the block early only
            // once a key list exists, so a null map and an empty map both encode as [] and both
            // decode to an empty map.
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
                        list = CollectionsKt.toList(set);
                        if (list != null) {
                            break keys;
                        }
                    }
                }
                list = CollectionsKt.emptyList();
            }
            encoder.encodeSerializableValue(serializer, list);
        }
    }
}
