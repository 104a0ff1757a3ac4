package app;

final class RangeDecoder {
    // Values up to 9 map to themselves, anything larger maps to 0.
    static int decodeLow(int i) {
        if (i <= 9) {
            // Returns i unchanged, so negative inputs pass through as negatives, not 0.
            return (i - 1) + 1;
        }
        return 0;
    }

    // Values from 12 upwards map to 1, 2, ...; anything smaller maps to 0.
    static int decodeHigh(int i) {
        if (i >= 12) {
            // 12 maps to 1, 13 to 2; 10 and 11 fall in neither range and give 0 from both methods.
            return (i - 12) + 1;
        }
        return 0;
    }
}
