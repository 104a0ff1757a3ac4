/*
 * Immutable int wrapper: two instances are equal when their values match, the hash code is the
 * value itself, and toString prints the value under a fixed label.
 */
package o;

public final class PhonebookSize {
    private final int value;

    public PhonebookSize(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhonebookSize)) {
            return false;
        }
        if (this.value != ((PhonebookSize) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "__Size_Of_Phonebook_Int__(value=" + this.value + ')';
    }
}
