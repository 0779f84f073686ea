/*
 * Checks Base64.decodeBase64 against the JDK decoder on input with no padding, with one padding
 * character and with two.
 */
package zw.co.mobility.advert;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class Base64Test {

    @Test
    public void decodesEachGroupToItsThreeBytesWithOrWithoutPadding() {
        for (String encoded : new String[]{"AP8QgH/+", "AP8QgH8=", "AP8QgA=="}) {
            assertArrayEquals(encoded, java.util.Base64.getDecoder().decode(encoded), Base64.decodeBase64(encoded));
        }
    }
}
