/*
 * A zip4j file-header model tied to the central-directory signature that carries five extra fields
 * with plain accessors. Equality requires the superclass equality to pass and the resolved
 * timestamps to match. The hash combines the file name with the resolved timestamp.
 */
package o;

import java.util.Objects;

import net.lingala.zip4j.headers.HeaderSignature;
import net.lingala.zip4j.model.AbstractFileHeader;

public class DrawerStateData extends AbstractFileHeader {
    private long timestamp;
    private int priority;
    private byte[] payload;
    private String name;
    private int size;

    /**
     * Setting the signature here means every instance is marked as a central-directory header.
     */
    public DrawerStateData() {
        setSignature(HeaderSignature.CENTRAL_DIRECTORY);
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Only the inherited file name is shown; none of the extra fields appear.
        return getFileName();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so subclasses never compare equal to this class.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        // When a Zip64 extended record exists, its local-header offset is compared instead of the
        // timestamp field.
        return resolveTimestamp(this) == resolveTimestamp((DrawerStateData) obj);
    }

    @Override
    public int hashCode() {
        // Uses the same resolved value as equals, so equal objects with equal names get equal
        // hashes.
        return Objects.hash(getFileName(), resolveTimestamp(this));
    }

    // The extended info's value takes precedence over the local one when present.
    private static long resolveTimestamp(DrawerStateData drawerStateData) {
        return drawerStateData.getZip64ExtendedInfo() != null ? drawerStateData.getZip64ExtendedInfo().getOffsetLocalHeader() : drawerStateData.getTimestamp();
    }
}
