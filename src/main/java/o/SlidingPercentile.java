/*
 * Keeps a weighted window of recent float samples whose total weight is capped at maxWeight, and
 * answers weighted percentile queries over it. addSample first sorts by arrival index so the
 * oldest sample sits at position 0, then appends and trims or shrinks the oldest samples until the
 * weight fits. getPercentile sorts by value and walks the cumulative weights. currentSortOrder
 * lets repeated calls of the same kind skip sorting, and up to five evicted Sample objects are
 * kept for reuse.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SlidingPercentile {
    /**
     * Orders by arrival; indices increase by one per sample until reset sets them back to 0.
     */
    private static final Comparator<Sample> INDEX_COMPARATOR = (sample, other) -> sample.index - other.index;
    private static final Comparator<Sample> VALUE_COMPARATOR = (sample, other) -> Float.compare(sample.value, other.value);
    /**
     * Number of usable entries at the front of recycledSamples, used as a stack top.
     */
    private int recycledSampleCount;
    private int nextSampleIndex;
    /**
     * Sum of the weights in samples, at most maxWeight after each addSample returns.
     */
    private int totalWeight;
    private final int maxWeight;
    private final Sample[] recycledSamples;
    private final ArrayList<Sample> samples;
    // -1: unsorted, 0: sorted by value, 1: sorted by index
    private int currentSortOrder;

    public SlidingPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
        this.recycledSamples = new Sample[5];
        this.samples = new ArrayList<>();
        this.currentSortOrder = -1;
    }

    public void reset() {
        // The recycled pool is not cleared, so its objects stay available after a reset.
        this.samples.clear();
        this.currentSortOrder = -1;
        this.nextSampleIndex = 0;
        this.totalWeight = 0;
    }

    public void addSample(int weight, float value) {
        // Arrival order is needed so that samples.get(0) in the loop below is the oldest sample.
        sortByIndex();
        Sample sample;
        if (this.recycledSampleCount > 0) {
            this.recycledSampleCount--;
            sample = this.recycledSamples[this.recycledSampleCount];
        } else {
            sample = new Sample((byte) 0);
        }
        sample.index = this.nextSampleIndex++;
        sample.weight = weight;
        sample.value = value;
        this.samples.add(sample);
        this.totalWeight += weight;
        // Drop or shrink the oldest samples until the total weight fits again.
        while (this.totalWeight > this.maxWeight) {
            int excessWeight = this.totalWeight - this.maxWeight;
            Sample oldestSample = this.samples.get(0);
            // Example: maxWeight 10 and weights 6 and 3, then a new 4 gives 13 and excess 3; the
            // oldest weight 6 exceeds 3, so it shrinks to 3 and the total becomes 10. With an
            // oldest weight of 2 instead, it would be removed and the loop would repeat.
            if (oldestSample.weight <= excessWeight) {
                this.totalWeight -= oldestSample.weight;
                this.samples.remove(0);
                // Evicted objects beyond five are not kept.
                if (this.recycledSampleCount < 5) {
                    this.recycledSamples[this.recycledSampleCount++] = oldestSample;
                }
            } else {
                oldestSample.weight -= excessWeight;
                this.totalWeight -= excessWeight;
            }
        }
    }

    public float getPercentile(float percentile) {
        sortByValue();
        // Target cumulative weight; for example 0.5 of a total of 10 is 5.0, so with value-sorted
        // weights 3, 4, 3 the second sample (cumulative 7) is returned.
        float desiredWeight = percentile * this.totalWeight;
        int accumulatedWeight = 0;
        for (int i = 0; i < this.samples.size(); i++) {
            Sample sample = this.samples.get(i);
            accumulatedWeight += sample.weight;
            if (accumulatedWeight >= desiredWeight) {
                return sample.value;
            }
        }
        // An empty window gives NaN; the largest value is returned when the loop never reaches
        // desiredWeight, as with a percentile above 1.
        return this.samples.isEmpty() ? Float.NaN : this.samples.get(this.samples.size() - 1).value;
    }

    private void sortByIndex() {
        // Skips sorting when already in index order, which stays true across addSample calls
        // because appended indices keep increasing.
        if (this.currentSortOrder != 1) {
            Collections.sort(this.samples, INDEX_COMPARATOR);
            this.currentSortOrder = 1;
        }
    }

    private void sortByValue() {
        if (this.currentSortOrder != 0) {
            Collections.sort(this.samples, VALUE_COMPARATOR);
            this.currentSortOrder = 0;
        }
    }

    static class Sample {
        public int index;
        public float value;
        public int weight;

        private Sample() {
        }

        Sample(byte b) {
            this();
        }
    }
}
