/*
 * Represents a key as one of several final variants, each with value-based equals and hashCode so
 * that keys can be compared or used in hash-based collections. The variants wrap a raw message
 * string, a name or type with a payload map, a payload map alone, a plain string, or nothing at
 * all. Each equals requires the same variant class, so two different variants with equal fields
 * never compare equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public abstract class KeyCode {

    private KeyCode() {
    }

    /**
     * The byte argument is ignored; it gives subclasses a public path to the private no-argument
     * constructor.
     */
    public KeyCode(byte b) {
        this();
    }

    public static final class RawMessageKey extends KeyCode {
        public final String rawMessage;

        public RawMessageKey(String str) {
            super((byte) 0);
            this.rawMessage = str;
        }

        @Override
        public boolean equals(Object obj) {
            // Intrinsics.areEqual compares null-safely, so two keys that both hold a null
            // rawMessage are equal.
            return (obj instanceof RawMessageKey) && Intrinsics.areEqual((Object) ((RawMessageKey) obj).rawMessage, (Object) this.rawMessage);
        }

        @Override
        public int hashCode() {
            return this.rawMessage.hashCode();
        }
    }

    public static final class NamedPayloadKey extends KeyCode {
        public final String name;
        public final Map<String, Object> payload;

        public NamedPayloadKey(String str, Map<String, ? extends Object> map) {
            super((byte) 0);
            this.name = str;
            // The map is stored as passed, not copied, so later changes to it change this key's
            // equals and hashCode.
            this.payload = (Map<String, Object>) map;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof NamedPayloadKey) {
                NamedPayloadKey namedPayloadKey = (NamedPayloadKey) obj;
                if (Intrinsics.areEqual((Object) namedPayloadKey.name, (Object) this.name) && Intrinsics.areEqual(namedPayloadKey.payload, this.payload)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            String str = this.name;
            // A null name hashes as 0. For name "a" (hash 97) and an empty payload (hash 0), the
            // result is 97 * 31 + 0 = 3007.
            return ((str == null ? 0 : str.hashCode()) * 31) + this.payload.hashCode();
        }
    }

    public static final class TypedKey extends KeyCode {
        public final String type;
        public final Map<String, Object> payload;

        public TypedKey(String str, Map<String, ? extends Object> map) {
            super((byte) 0);
            this.type = str;
            this.payload = (Map<String, Object>) map;
        }

        @Override
        public boolean equals(Object obj) {
            // Same name and payload rules as NamedPayloadKey, but a TypedKey never equals a
            // NamedPayloadKey with identical fields, even though their hashes can match.
            if (obj instanceof TypedKey) {
                TypedKey typedKey = (TypedKey) obj;
                if (Intrinsics.areEqual((Object) typedKey.type, (Object) this.type) && Intrinsics.areEqual(typedKey.payload, this.payload)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            String str = this.type;
            return ((str == null ? 0 : str.hashCode()) * 31) + this.payload.hashCode();
        }
    }

    public static final class PayloadKey extends KeyCode {
        public final Map<String, Object> payload;

        public PayloadKey(Map<String, ? extends Object> map) {
            super((byte) 0);
            this.payload = (Map<String, Object>) map;
        }

        @Override
        public boolean equals(Object obj) {
            // Payloads compare with Map.equals, so maps with the same entries match whatever their
            // implementation.
            return (obj instanceof PayloadKey) && Intrinsics.areEqual(((PayloadKey) obj).payload, this.payload);
        }

        @Override
        public int hashCode() {
            return this.payload.hashCode();
        }
    }

    public static final class StringKey extends KeyCode {
        public final String value;

        public StringKey(String str) {
            super((byte) 0);
            this.value = str;
        }

        @Override
        public boolean equals(Object obj) {
            return (obj instanceof StringKey) && Intrinsics.areEqual((Object) ((StringKey) obj).value, (Object) this.value);
        }

        @Override
        public int hashCode() {
            String str = this.value;
            // A null value hashes as 0, which is consistent with equals treating two null values
            // as equal.
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }
    }

    public static final class NullKey extends KeyCode {
        public NullKey() {
            super((byte) 0);
        }

        @Override
        public boolean equals(Object obj) {
            // Every NullKey equals every other NullKey, and hashing by class gives all of them the
            // same hash.
            return obj instanceof NullKey;
        }

        @Override
        public int hashCode() {
            return getClass().hashCode();
        }
    }

    public static final class EmptyKey extends KeyCode {
        public EmptyKey() {
            super((byte) 0);
        }

        @Override
        public boolean equals(Object obj) {
            // As with NullKey, all EmptyKey instances are equal and share the class hash.
            return obj instanceof EmptyKey;
        }

        @Override
        public int hashCode() {
            return getClass().hashCode();
        }
    }
}
