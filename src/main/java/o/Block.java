package o;

/**
 * A position in generated code. References written before the position is
 * known are recorded and patched in fixReferences().
 */
public class Block {

    int index, size;
    
    int flags;

    /**
     * The offset of this block, set by fixReferences().
     */
    int offset;
    
    int bytecodeOffset;
    
    BlockHolder holder;

    static final int RESOLVED = 2;

    FlushMetadata flushMetadata;
    
    static final int STACK_NOTEMPTY = 128;
    static final int QUEUED_ON_CALL = 256;
    static final int IN_PATH = 1024;
    static final int VISITED = 2048;
    
    /**
     * Pairs of (source position, position of the address in the code). A
     * negative source is -1 minus the source and marks a four byte address.
     * Replaced by a bit set in mark().
     */
    private int[] forwardReferences;

    /**
     * The number of used entries in the forwardReferences array.
     */
    private int forwardCount;

    Block nextDelay;
    Block previous;
    /**
     * Entries come in pairs and the array grows by six, so both writes always fit.
     */
    private void addForwardReference(int where, int code) {
        if (forwardReferences == null)
            forwardReferences = new int[6];
        if (forwardCount >= forwardReferences.length) {
            int[] tmp = new int[forwardReferences.length + 6];
            System.arraycopy(forwardReferences, 0, tmp, 0, forwardReferences.length);
            forwardReferences = tmp;
        }
        forwardReferences[forwardCount++] = where;
        forwardReferences[forwardCount++] = code;
    }

    /**
     * Only meaningful after mark(). The high 32 bits of mmask index a word and the low bits are
     * the mask, e.g. (2L << 32) | 0x10 tests bit 4 of word 2.
     */
    boolean isMarked(long mmask) {
        return (flags & IN_PATH) != 0
            && (forwardReferences[((int) (mmask >>> 32))]
                & (int) mmask) != 0;
    }
    /**
     * The first mark replaces the forward references with count / 32 + 1 zero words (count 70
     * gives 3), so marking must follow fixReferences.
     */
    void mark(long mmask, int count) {
        if ((flags & IN_PATH) == 0) {
            flags |= IN_PATH;
            forwardReferences = new int[count / 32 + 1];
        }
        forwardReferences[((int) (mmask >>> 32))] |= (int) mmask;
    }
    
    
    Block getRoot() {
        if (holder == null)
            return this;
        return holder.block;
    }
    
    /**
     * Sets RESOLVED and the offset, then patches every recorded reference. Returns true if any
     * two-byte offset did not fit.
     */
    boolean fixReferences(int myOffset, byte[] code) {
        flags = flags | RESOLVED;
        this.offset = myOffset;
        boolean spread = false;
        for (int i = 0; i < forwardCount; ) {
            int where = forwardReferences[i++];
            int code_ref = forwardReferences[i++];
            if (where < 0) {
                /* Replace -1 minus absolute address with the relative
                 * address
                 */
                where = myOffset + where + 1;
                code[code_ref++] = (byte) (where >>> 24); 
                code[code_ref++] = (byte) (where >>> 16); 
                code[code_ref++] = (byte) (where >>> 8);  
                code[code_ref++] = (byte) where;
            } else {
                /* Replace relative address in short (2bytes)
                 */
                where = myOffset - where;
                if (where < Short.MIN_VALUE || where > Short.MAX_VALUE) {
                    /* The address does not fit in two bytes: shift the
                     * opcode before it (by 49 up to 168, else by 20)
                     */
                    int jmpcode = code[code_ref - 1] & 0xff;
                    if (jmpcode <= 168) {
                        code[code_ref - 1]
                            = (byte) (jmpcode + 49);
                    } else {
                        code[code_ref - 1]
                            = (byte) (jmpcode + 20);
                    }
                    spread = true;
                }
                // Only the low 16 bits are written even when the offset overflowed.
                code[code_ref++] = (byte) (where >>> 8);  
                code[code_ref++] = (byte) where;
            }
        }
        return spread;
    }
    
    public String toString() {
        return "L"+System.identityHashCode(this);
    }
    
    /**
     * Walks a worklist chained through nextDelay. A null nextDelay means the block is not queued,
     * so it is reset on visit. With a block, the VISITED flag stops repeats; without one, the bit
     * mark does.
     */
    void merge(Block block, long mark, int count) {
        Block nextCheck;
        for (Block toCheck = this; toCheck != null; toCheck = nextCheck) {
            nextCheck = toCheck.nextDelay;
            toCheck.nextDelay = null;
            if (block != null) {
                if ((toCheck.flags & Block.VISITED) != 0)
                    /* We have been here before
                     */
                    continue;
                toCheck.flags |= Block.VISITED;
                if ((toCheck.flags & Block.QUEUED_ON_CALL) != 0 && !toCheck.sharesMark(block)) {
                    FlushMetadata m = new FlushMetadata();
                    m.offset = toCheck.bytecodeOffset;
                    m.target = block.flushMetadata.target;
                    m.next = toCheck.flushMetadata;
                    toCheck.flushMetadata = m;
                }
            } else {
                if (toCheck.isMarked(mark))
                    /* We have been here before
                     */
                    continue;
                toCheck.mark(mark, count);
            }
            /* Queue every target that is not queued yet */
            for (FlushMetadata m = toCheck.flushMetadata; m != null; m = m.next) {
                // When STACK_NOTEMPTY is set, the second metadata entry is not followed.
                if (((toCheck.flags & Block.STACK_NOTEMPTY) == 0 || m != toCheck.flushMetadata.next)
                        && m.target.nextDelay == null) {
                    m.target.nextDelay = nextCheck;
                    nextCheck = m.target;
                }
            }
        }
    }

    /**
     * An unresolved target writes -1 as a placeholder and records codeBuf.count before the write,
     * which is where the address goes. Long references are stored as -1 - refOffset, which is
     * negative even for refOffset 0.
     */
    void writeReference(CodeBuffer codeBuf, int refOffset, boolean isLong) {
        int reladdr = -1;
        if ((flags & RESOLVED) == 0) {
            /* A forward reference
             * We store the offset and position of this reference and fill
             * it later
             */
            if (isLong) {
                addForwardReference(-1 - refOffset, codeBuf.count);
                codeBuf.putInt(reladdr);
                return;
            }
            addForwardReference(refOffset, codeBuf.count);
        } else {
            /* Calculate the relative address
             */
            reladdr = offset - refOffset;
            if (isLong) {
                codeBuf.putInt(reladdr);
                return;
            }
        }
        /* Write the relative address */
        codeBuf.putShort(reladdr);
    }

    /**
     * True when both blocks are marked and their bit sets share a bit.
     */
    boolean sharesMark(Block block) {
        if ((flags & IN_PATH) == 0 || (block.flags & IN_PATH) == 0)
            return false;
        for (int i = 0; i < forwardReferences.length; i++) {
            if ((forwardReferences[i] & block.forwardReferences[i]) != 0)
                return true;
        }
        return false;
    }
}
