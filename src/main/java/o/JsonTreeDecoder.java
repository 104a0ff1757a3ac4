/*
 * Decodes a structured value from a JsonObject tree. findNextIndex walks the descriptor's elements
 * in order, resolves each one's JSON key and returns the next element that is present, or absent
 * but readable as null, skipping elements that must fall back to their defaults. Instrument looks
 * up a tag's value in the object, and invoke rejects object keys the descriptor does not expect.
 * position and treatAbsentAsNull carry state from findNextIndex to later calls such as values.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.collections.SetsKt;
import kotlinx.serialization.internal.JsonInternalDependenciesKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonSchemaCacheKt;
import kotlinx.serialization.json.internal.JsonExceptionsKt;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

class JsonTreeDecoder extends setDrawableRight {
    private final String key;
    private final SerialDescriptor fallback;
    private final JsonObject value;
    private boolean treatAbsentAsNull;
    private int position;

    public JsonTreeDecoder(onStartTrackingTouch json, JsonObject value, String key, SerialDescriptor fallback, int mask) {
        // Bit 4 of mask nulls the key and bit 8 nulls the fallback, e.g. mask 12 drops both.
        this(json, value, (mask & 4) != 0 ? null : key, (mask & 8) != 0 ? null : fallback);
    }

    @Override
    public JsonElement mapFromClass() {
        return (JsonElement) getName();
    }

    public JsonTreeDecoder(onStartTrackingTouch json, JsonObject value, String key, SerialDescriptor fallback) {
        super(json, (JsonElement) value, (byte) 0);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.key = key;
        this.fallback = fallback;
    }

    public JsonObject getName() {
        return this.value;
    }

    // Whether the element at this index has to be skipped so that its default value is used.
    private final boolean shouldCoerceToDefault(SerialDescriptor descriptor, int i, String str) {
        onStartTrackingTouch json = mapFromOnnxTensorType();
        SerialDescriptor elementDescriptor = descriptor.getElementDescriptor(i);
        // A JSON null for a non-nullable element falls through to the final true and is coerced to
        // the default.
        if (elementDescriptor.isNullable() || !(Instrument(str) instanceof JsonNull)) {
            String enumName = null;
            if (Intrinsics.areEqual(elementDescriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
                // A null for a nullable enum is decoded as null, not coerced.
                if (elementDescriptor.isNullable() && (Instrument(str) instanceof JsonNull)) {
                    return false;
                }
                JsonElement element = Instrument(str);
                JsonPrimitive primitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
                if (primitive != null) {
                    enumName = JsonElementKt.getContentOrNull(primitive);
                }
                // Only an enum string for which getJsonNameIndex returns -3 is coerced;
                // non-primitive values and matched names are decoded normally.
                return (enumName == null || JsonNamesMapKt.getJsonNameIndex(elementDescriptor, json, enumName) != -3) ? false : true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int findNextIndex(SerialDescriptor descriptor) {
        String name;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // position survives between calls, so each call resumes after the last returned element;
        // -1 is returned once all elements have been visited.
        while (this.position < descriptor.getElementsCount()) {
            name = MapInfo(descriptor, this.position);
            int i = this.position;
            this.position = i + 1;
            // Reset for every element, so values() only reflects the element about to be returned.
            this.treatAbsentAsNull = false;
            // An element qualifies if its key is present or its absence counts as null, unless
            // valueOf.Instrument() is on and shouldCoerceToDefault asks to skip it.
            if ((((Map) getName()).containsKey(name) || isAbsentTreatedAsNull(descriptor, i)) && (!valueOf.Instrument() || !shouldCoerceToDefault(descriptor, i, name))) {
                return i;
            }
        }
        return -1;
    }

    private final boolean isAbsentTreatedAsNull(SerialDescriptor descriptor, int i) {
        // Absence counts as null only for a nullable, non-optional element while the
        // $values().ah$a() setting is off; the result is stored for values().
        boolean z = (mapFromOnnxTensorType().$values().ah$a() || descriptor.isElementOptional(i) || !descriptor.getElementDescriptor(i).isNullable()) ? false : true;
        this.treatAbsentAsNull = z;
        return z;
    }

    @Override
    public boolean values() {
        // For an absent element read as null, this always reports false without consulting the
        // superclass.
        return !this.treatAbsentAsNull && super.values();
    }

    @Override
    protected String resolveName(SerialDescriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        setShrinkColumns namingStrategy = JsonNamesMapKt.namingStrategy(descriptor, mapFromOnnxTensorType());
        String invoke = descriptor.getElementName(i);
        // With no naming strategy and valueOf.MapInfo() off, the descriptor's element name is used
        // unchanged; with it on, that name wins only if it is an actual key in the object.
        if (namingStrategy == null) {
            if (!valueOf.MapInfo()) {
                return invoke;
            }
            if (getName().keySet().contains(invoke)) {
                return invoke;
            }
        }
        // Otherwise the first object key whose mapped index equals i is used, e.g. an alternative
        // name mapped to index 2 resolves element 2 to that key.
        Map<String, Integer> indices = JsonNamesMapKt.deserializationNamesMap(mapFromOnnxTensorType(), descriptor);
        Iterator it = ((Iterable) getName().keySet()).iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            Integer num = (Integer) indices.get((String) next);
            if (num != null && num.intValue() == i) {
                found = next;
                break;
            }
        }
        String str = (String) found;
        if (str != null) {
            return str;
        }
        // With no matching key, the name is the strategy's transformed name, or the plain element
        // name when there is no strategy.
        String transformed = namingStrategy != null ? namingStrategy.invoke(descriptor, invoke) : null;
        return transformed != null ? transformed : invoke;
    }

    @Override
    protected JsonElement Instrument(String str) {
        Intrinsics.checkNotNullParameter(str, "tag");
        return (JsonElement) AccessibilityWindowInfoCompat$Api34Impl.CampaignStorageManager$storage$2((Map) getName(), str);
    }

    @Override
    public CompositeDecoder CampaignStorageManager$storage$2(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // For the fallback descriptor this decoder returns itself instead of delegating to the
        // superclass.
        return descriptor == this.fallback ? (CompositeDecoder) this : super.CampaignStorageManager$storage$2(descriptor);
    }

    @Override
    public void invoke(SerialDescriptor descriptor) {
        Set expectedKeys;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Unknown-key checking is skipped when valueOf.ag$a() is set, and for polymorphic
        // descriptors.
        if (valueOf.ag$a()) {
            return;
        }
        if (descriptor.getKind() instanceof PolymorphicKind) {
            return;
        }
        setShrinkColumns namingStrategy = JsonNamesMapKt.namingStrategy(descriptor, mapFromOnnxTensorType());
        // Accepted keys are the cached serial names alone, or the strategy's name map, or the
        // serial names plus any alternative names from the schema cache.
        if (namingStrategy == null && !valueOf.MapInfo()) {
            expectedKeys = JsonInternalDependenciesKt.jsonCachedSerialNames(descriptor);
        } else if (namingStrategy != null) {
            expectedKeys = JsonNamesMapKt.deserializationNamesMap(mapFromOnnxTensorType(), descriptor).keySet();
        } else {
            Set elementNames = JsonInternalDependenciesKt.jsonCachedSerialNames(descriptor);
            Map map = JsonSchemaCacheKt.getSchemaCache(mapFromOnnxTensorType()).get(descriptor, JsonNamesMapKt.getJsonDeserializationNamesKey());
            Set keySet = map != null ? map.keySet() : null;
            if (keySet == null) {
                keySet = SetsKt.emptySet();
            }
            expectedKeys = SetsKt.plus(elementNames, (Iterable) keySet);
        }
        for (String str : getName().keySet()) {
            // Any key outside the accepted set, other than key, raises UnknownKeyException with
            // the whole object in its message.
            if (!expectedKeys.contains(str) && !Intrinsics.areEqual((Object) str, (Object) this.key)) {
                throw JsonExceptionsKt.UnknownKeyException(str, getName().toString());
            }
        }
    }
}
