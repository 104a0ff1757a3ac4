package sdk;

public class TableUtils {

    /**
     * Reverse the given array.
     *
     * @param array the array to be reversed
     */
    public static void reverseArray(int[] array) {
        // Swaps pairs from both ends toward the middle; with an odd length the middle element
        // stays in place. An empty array is left as is.
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    public static int firstValue;
    public static int secondValue;
    public static int thirdValue;
    public static final Object lock = new Object();

    // Mixes the four bytes of the word through the four lookup tables.
    public static int transformWord(final int word) {
        SBoxTables tables = SBoxTables.instance;
        return (tables.boxes[0][word >>> 24]
                + tables.boxes[1][word >>> 16 & 0xff]
                ^ tables.boxes[2][word >>> 8 & 0xff])
                + tables.boxes[3][word & 0xff];
    }
}
