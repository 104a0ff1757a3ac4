/*
 * Immutable pairing of a value with a time and its TimeUnit. The value may be null but the unit is
 * required, and equals and hashCode both cover value, time and unit.
 */
package o;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.TimeUnit;

public final class Timed<T> {

    final T value;

    final long time;

    final TimeUnit unit;

    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        this.unit = Objects.requireNonNull(unit, "unit is null");
    }

    public T getValue() {
        return this.value;
    }

    public long getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object obj) {
        // There is no identity shortcut; a null or non-Timed argument fails the instanceof test
        // and returns false.
        if (!(obj instanceof Timed)) {
            return false;
        }
        Timed timed = (Timed) obj;
        if (Intrinsics.areEqual(this.value, timed.value) && this.time == timed.time && Intrinsics.areEqual(this.unit, timed.unit)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        T t = this.value;
        int hashCode = (t != null ? t.hashCode() : 0) * 31;
        long time = this.time;
        // The long time is folded into an int by xoring it with its own right-shifted bits. The
        // result is then joined to the value and unit hashes with the usual 31 multiplier.
        return ((hashCode + ((int) ((time >>> 31) ^ time))) * 31) + this.unit.hashCode();
    }

    @Override
    public String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + "]";
    }
}
