/*
 * Immutable pair of a time in microseconds and a position, with value equality over both fields
 * and a readable toString.
 */
package o;

public final class TimedPosition {
    public static final TimedPosition ZERO = new TimedPosition(0, 0);
    public final long position;
    public final long timeUs;

    /**
     * Arguments take time first, then position, the reverse of the order the fields are declared
     * in.
     */
    public TimedPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    public String toString() {
        return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TimedPosition other = (TimedPosition) obj;
        return this.timeUs == other.timeUs && this.position == other.position;
    }

    public int hashCode() {
        // Casting each long to int keeps only its low 32 bits, so different values may collide,
        // but equal objects still hash alike.
        return (((int) this.timeUs) * 31) + ((int) this.position);
    }
}
