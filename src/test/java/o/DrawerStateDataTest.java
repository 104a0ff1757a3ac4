/*
 * Checks equality of DrawerStateData, a zip central directory entry. Two entries match when the
 * file name and local header offset agree. An offset in the attached Zip64 extended info is
 * compared ahead of the plain field.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import net.lingala.zip4j.headers.HeaderSignature;
import net.lingala.zip4j.model.Zip64ExtendedInfo;

import org.junit.Test;

public class DrawerStateDataTest {

    private static DrawerStateData entry(String name, long offset) {
        DrawerStateData entry = new DrawerStateData();
        entry.setFileName(name);
        // The value given to setTimestamp is the one equality weighs against the Zip64 offset
        // below.
        entry.setTimestamp(offset);
        return entry;
    }

    @Test
    public void entriesMatchByNameAndLocalHeaderOffsetTheZip64OneFirst() {
        DrawerStateData a = entry("a.txt", 10);
        assertEquals(HeaderSignature.CENTRAL_DIRECTORY, a.getSignature());
        assertEquals(a, entry("a.txt", 10));
        assertEquals(a.hashCode(), entry("a.txt", 10).hashCode());
        assertNotEquals(a, entry("b.txt", 10));

        DrawerStateData moved = entry("a.txt", 11);
        assertNotEquals(a, moved);
        Zip64ExtendedInfo zip64 = new Zip64ExtendedInfo();
        zip64.setOffsetLocalHeader(10);
        moved.setZip64ExtendedInfo(zip64);
        assertEquals(a, moved);
    }
}
