package o;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Pool of byte and char arrays that can be reused, one array per slot.
 */
public class BufferRecycler
{
    /**
     * Default minimum sizes of the byte arrays, per slot.
     */
    private final static int[] BYTE_CAPACITIES = { 8000, 8000, 2000, 2000 };

    /**
     * Default minimum sizes of the char arrays, per slot.
     */
    private final static int[] CHAR_CAPACITIES = { 4000, 4000, 200, 200 };

    /**
     * One slot per buffer kind. A slot holds at most one idle array.
     */
    protected final AtomicReferenceArray<byte[]> byteArrays;
    
    protected final AtomicReferenceArray<char[]> charArrays;

    /*
    /**********************************************************************
    /* Life cycle
    /**********************************************************************
     */

    public BufferRecycler()
    {
        // Four slots each, matching the four entries of BYTE_CAPACITIES and CHAR_CAPACITIES. An
        // index of 4 or more throws ArrayIndexOutOfBoundsException in getByteCapacity.
        this(4, 4);
    }

    protected BufferRecycler(int byteBufs,
                      int charBufs)
    {
        byteArrays = new AtomicReferenceArray<byte[]>(byteBufs);
        charArrays = new AtomicReferenceArray<char[]>(charBufs);        
    }

    /*
    /**********************************************************************
    /* Access to shareable buffers
    /**********************************************************************
     */
    
    public final byte[] getByteArray(int ix) {
        return getByteArray(ix, /*minSize*/ 0);
    }

    /**
     * @param minSize Minimum size of returned buffer; if a new (or reused) buffer is {@code < minSize},
     *   a larger replacement will be allocated, reused, and returned
     */
    public byte[] getByteArray(int ix, int minSize) {
        int defSize = getByteCapacity(ix);
        if (minSize < defSize) {
            // The slot default is a floor. For example, slot 2 with minSize 500 yields an array of
            // at least 2000 bytes.
            minSize = defSize;
        }
        // getAndSet empties the slot, so two callers never get the same array. A too-small array
        // taken here is dropped rather than put back.
        byte[] curr = byteArrays.getAndSet(ix, null);        
        // Buffer null, or too small?
        if (curr == null || curr.length < minSize) {
            curr = allocateByteArray(minSize);
        }
        return curr;
    }
    
    public void putByteArray(int ix, byte[] buffer) {
        // Overwrites whatever the slot holds, so a second put drops the earlier array. Null
        // empties the slot.
        byteArrays.set(ix, buffer);
    }

    public final char[] getCharArray(int ix) {
        return getCharArray(ix, /*minSize*/ 0);
    }
    
    /**
     * @param minSize Minimum size of returned buffer; if a new (or reused) buffer is {@code < minSize},
     *   a larger replacement will be allocated, reused, and returned
     */
    public char[] getCharArray(int ix, int minSize) {
        int defSize = getCharCapacity(ix);
        if (minSize < defSize) {
            minSize = defSize;
        }
        // Same take-and-empty rule as byte arrays.
        char[] curr = charArrays.getAndSet(ix, null);
        // Buffer null, or too small?
        if (curr == null || curr.length < minSize) {
            curr = allocateCharArray(minSize);
        }
        return curr;
    }

    public void putCharArray(int ix, char[] buffer) {
        // Overwrites the slot as putByteArray does.
        charArrays.set(ix, buffer);
    }

    protected int getByteCapacity(int ix) {
        return BYTE_CAPACITIES[ix];
    }

    protected int getCharCapacity(int ix) {
        return CHAR_CAPACITIES[ix];
    }

    /*
    /**********************************************************************
    /* Methods for sub-classes to override
    /**********************************************************************
     */
    
    /**
     * Method called to allocate a new buffer, if and when "get" method is called. Will
     * not be called if a buffer is already available from the pool.
     */
    protected byte[] allocateByteArray(int size) {
        return new byte[size];
    }
    
    /**
     * Method called to allocate a new buffer, if and when "get" method is called. Will
     * not be called if a buffer is already available from the pool.
     */
    protected char[] allocateCharArray(int size) {
        return new char[size];
    }    
}
