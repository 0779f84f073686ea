package zw.co.mobility.advert;

public class Base64 {


    private static final char[] ENCODE_TABLE;

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");


    // fill up the encode table with char values.
    static {

        int i=0;


        ENCODE_TABLE = new char[64];


        for (int c='A'; c <= 'Z'; c++) {

            ENCODE_TABLE[i++] = (char)c;

        }


        for (int c='a'; c <= 'z'; c++) {

            ENCODE_TABLE[i++] = (char)c;

        }


        for (int c='0'; c <= '9'; c++) {

            ENCODE_TABLE[i++] = (char)c;

        }


        ENCODE_TABLE[i++] = '+';

        ENCODE_TABLE[i++] = '/';

    }


    /**
     * Rules for decoding BASE64 data.
     */

    private static final byte[] DECODE_TABLE;


    // creates the decode table.
    // so we can convert from ascii to 6  bit value.
    static {

        DECODE_TABLE = new byte[128];

        for (int i=0; i<DECODE_TABLE.length; i++) {

            DECODE_TABLE[i] = -1;

        }

        for (int i=0; i<64; i++) {

            DECODE_TABLE[ENCODE_TABLE[i]] = (byte)i;

        }

    }

    public static byte[] decodeBase64(String data) {

        char[] chars = data.toCharArray();

        byte[] decodedData = decodeBase64(chars);

        return decodedData;

    }

    public static byte[] decodeBase64(char[] data) {


        return decodeBase64(data, 0, data.length);

    }


    /**
     * Decodes Base64 characters into bytes.
     *
     * @param data
     * The char array from which data is to be extracted.
     *
     * @param offset
     * The char array offset.
     *
     * @param len
     * No. of characters to extract.
     *
     * @return
     * The bytes required
     *
     */

    public static byte[] decodeBase64(char[] data, int offset, int len) {

        char tempChar;
        char c2, c3, c4;
        int last;


        if (len%4 != 0) throw new IllegalArgumentException
                ("Length of Base64 encoded input string is not a multiple of 4.");


        // strip the trailing = signs
        while (len > 0)
        {
            if (data[offset + len - 1] == '=')
                len--;
            else
                break;
        }


        last = offset + len;



        // every 4 characters of 6 bits decode to 3 octets of 8-bit data
        byte out[] = new byte[len * 3/4];

        int counter = 0;


        for (int i = offset; i < last;)
        {

            tempChar = data[i++];

            c2 = data[i++];
            if (i < last) c3 = data[i++]; else c3 = 'A';
            if (i < last) c4 = data[i++]; else c4 = 'A';

            if (tempChar > 127 || c2 > 127 || c3 > 127 || c4 > 127)
                throw new IllegalArgumentException
                        ("Illegal character in Base64 encoded data.");

            byte b1 = DECODE_TABLE[tempChar];
            byte b2 = DECODE_TABLE[c2];
            byte b3 = DECODE_TABLE[c3];
            byte b4 = DECODE_TABLE[c4];

            if (b1 < 0 || b2 < 0 || b3 < 0 || b4 < 0)
                throw new IllegalArgumentException
                        ("Illegal character in Base64 encoded data.");

            int bits = (b1 << 18) | (b2 << 12) | (b3 << 6) | b4;

            // 'bits' is the 3 original concatenated bytes.

            byte b4th = (byte) bits;

            bits = (bits >>> 8);

            byte b3rd = (byte) bits;

            bits = (bits >>> 8);

            byte b2nd = (byte) bits;

            // the output may end before the 2nd or 3rd byte of the last group


            out[counter++] = b2nd;

            if (counter < out.length) out[counter++] = b3rd;

            if (counter < out.length) out[counter++] = b4th;

        }

        return out;

    }


}
