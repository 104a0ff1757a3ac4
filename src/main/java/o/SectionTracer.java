/*
 * Times nested sections up to five deep. Each beginSection also opens a platform trace section,
 * and endSection returns that section's elapsed milliseconds. Sections past the fifth are only
 * counted in excessDepth, and endSection uses up those counts first. Calls must therefore nest
 * strictly last-in, first-out, with matching names.
 */
package o;

public class SectionTracer {
    private final String[] names;
    private final long[] startTimes;
    private int depth;
    private int excessDepth;

    public SectionTracer() {
        this.names = new String[5];
        this.startTimes = new long[5];
        this.depth = 0;
        this.excessDepth = 0;
    }

    public void beginSection(final String s) {
        if (this.depth == 5) {
            ++this.excessDepth;
            return;
        }
        this.names[this.depth] = s;
        this.startTimes[this.depth] = System.nanoTime();
        androidx.core.os.TraceCompat.beginSection(s);
        ++this.depth;
    }

    public float endSection(final String anObject) {
        if (this.excessDepth > 0) {
            --this.excessDepth;
            return 0.0f;
        }
        --this.depth;
        if (this.depth == -1) {
            throw new IllegalStateException("Can't end trace section. There are none.");
        }
        if (!anObject.equals(this.names[this.depth])) {
            throw new IllegalStateException("Unbalanced trace call " + anObject + ". Expected " + this.names[this.depth] + ".");
        }
        androidx.core.os.TraceCompat.endSection();
        // Nanoseconds divided by 1,000,000 give milliseconds: 2,500,000 ns returns 2.5.
        return (System.nanoTime() - this.startTimes[this.depth]) / 1000000.0f;
    }
}
