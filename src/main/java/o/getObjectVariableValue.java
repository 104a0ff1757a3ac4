package o;

/**
 * Value of an analytics event property: the chat channel's member count.
 *
 * The event classes read it as getValue(), value(), Instrument(); all give the same value.
 */
public final class getObjectVariableValue {
    private final int value;

    public getObjectVariableValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final int value() {
        return this.value;
    }

    public final int Instrument() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof getObjectVariableValue && this.value == ((getObjectVariableValue) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "getObjectVariableValue(value=" + this.value + ')';
    }
}
