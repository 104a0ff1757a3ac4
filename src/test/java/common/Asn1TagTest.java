/*
 * Checks that Asn1Tag encodes the identifier octets of an ASN.1 tag from its class, form and
 * number. It also checks that its fourth constructor argument counts toward equality.
 */
package common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;

import com.appmattus.certificatetransparency.internal.utils.asn1.header.TagClass;
import com.appmattus.certificatetransparency.internal.utils.asn1.header.TagForm;

import org.junit.Test;

public class Asn1TagTest {

    @Test
    public void encodesShortMediumAndLongTagNumbers() {
        // 0xA3 is 0x80 for context-specific, plus 0x20 for constructed, plus tag number 3.
        assertArrayEquals(new byte[]{(byte) 0xA3},
                new Asn1Tag(TagClass.ContextSpecific, TagForm.Constructed, 3, 1).encode());
        // Numbers of 31 and above follow a 0x1F marker byte; 100 fits in one base-128 digit.
        assertArrayEquals(new byte[]{0x1F, 100},
                new Asn1Tag(TagClass.Universal, TagForm.Primitive, 100, 2).encode());
        // 200 = 1·128 + 72, so it becomes 0x81 (continuation bit plus 1) followed by 0x48 (72).
        assertArrayEquals(new byte[]{0x1F, (byte) 0x81, 0x48},
                new Asn1Tag(TagClass.Universal, TagForm.Primitive, 200, 3).encode());
    }

    @Test
    public void readLengthTakesPartInEquality() {
        assertNotEquals(new Asn1Tag(TagClass.Private, TagForm.Primitive, 5, 1),
                new Asn1Tag(TagClass.Private, TagForm.Primitive, 5, 2));
    }
}
