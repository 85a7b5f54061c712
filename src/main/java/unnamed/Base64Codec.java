/*
 * Standard Base64 encoding and decoding with the alphabet A–Z, a–z, 0–9, '+' and '/', plus '='
 * padding, held in two lookup tables built in the static block. encode turns each 3 bytes into 4
 * characters and pads the tail. decode drops spaces, tabs, CR and LF, then checks and converts 4
 * characters at a time, and returns null for any length, character or padding it rejects. Neither
 * method wraps lines.
 */
package unnamed;

public final class Base64Codec {
    /**
     * Indexed by ASCII code, with -1 marking characters outside the alphabet, so callers must
     * check c < 128 before a lookup.
     */
    private static final byte[] DECODE_TABLE = new byte[128];
    private static final char[] ENCODE_TABLE = new char[64];

    static {
        for (int i = 0; i < DECODE_TABLE.length; i++) {
            DECODE_TABLE[i] = -1;
        }
        // Gives A–Z the values 0–25, a–z 26–51 and 0–9 52–61; '+' and '/' then take 62 and 63.
        for (int i = 90; i >= 65; i--) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }
        for (int i = 122; i >= 97; i--) {
            DECODE_TABLE[i] = (byte) ((i - 97) + 26);
        }
        for (int i = 57; i >= 48; i--) {
            DECODE_TABLE[i] = (byte) ((i - 48) + 52);
        }
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        // Fills the reverse direction, so ENCODE_TABLE[DECODE_TABLE[c]] == c for each alphabet
        // character.
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) (i + 65);
        }
        int lowerIndex = 26;
        for (int letter = 0; letter <= 25; letter++) {
            ENCODE_TABLE[lowerIndex] = (char) (letter + 97);
            lowerIndex++;
        }
        int digitIndex = 52;
        for (int digit = 0; digit <= 9; digit++) {
            ENCODE_TABLE[digitIndex] = (char) (digit + 48);
            digitIndex++;
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    private static boolean isWhiteSpace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPadChar(char c) {
        return c == '=';
    }

    private static boolean isData(char c) {
        // The range check comes first because the table has only 128 slots.
        return c < '\u0080' && DECODE_TABLE[c] != -1;
    }

    // Moves all non-whitespace chars to the front of the array and returns their count
    private static int discardWhitespace(char[] chars) {
        int count = 0;
        for (int i = 0; i < chars.length; i++) {
            if (!isWhiteSpace(chars[i])) {
                chars[count] = chars[i];
                count++;
            }
        }
        return count;
    }

    public static String encode(byte[] data) {
        byte secondHigh;
        byte thirdHigh;
        byte tailFirstHigh;
        byte pairFirstHigh;
        byte pairSecondHigh;
        if (data == null) {
            return null;
        }
        // Length is handled in bits: each full 24 bits is one 4-char group, and a remainder of 8
        // or 16 adds one padded group. Example: 4 bytes are 32 bits, which gives 1 group with
        // remainder 8, so 8 output chars ending in ==.
        int bitCount = data.length * 8;
        if (bitCount == 0) {
            return "";
        }
        int remainder = bitCount % 24;
        int groups = bitCount / 24;
        char[] out = new char[(remainder != 0 ? groups + 1 : groups) * 4];
        int group = 0;
        int dataIndex = 0;
        int outIndex = 0;
        while (group < groups) {
            byte first = data[dataIndex];
            byte second = data[dataIndex + 1];
            byte third = data[dataIndex + 2];
            dataIndex += 3;
            byte secondLow = (byte) (second & 15);
            byte firstLow = (byte) (first & 3);
            // Java bytes are signed and >> copies the sign bit, so for a negative byte the XOR
            // clears the filled-in top bits and keeps the index within 0–63; for example, first =
            // -1 gives (-1 >> 2) ^ 192, which casts to 63.
            byte firstHigh = (first & 128) == 0 ? (byte) (first >> 2) : (byte) ((first >> 2) ^ 192);
            // The same correction applies to the second byte's top 4 bits with XOR 240 and, below,
            // to the third byte's top 2 bits with XOR 252.
            if ((second & 128) == 0) {
                secondHigh = (byte) (second >> 4);
            } else {
                secondHigh = (byte) ((second >> 4) ^ 240);
            }
            if ((third & 128) == 0) {
                thirdHigh = (byte) (third >> 6);
            } else {
                thirdHigh = (byte) ((third >> 6) ^ 252);
            }
            // Char 1 is the first byte's top 6 bits, char 2 its low 2 bits above the second byte's
            // top 4, char 3 the second's low 4 above the third's top 2, and char 4 the third's low
            // 6.
            out[outIndex] = ENCODE_TABLE[firstHigh];
            out[outIndex + 1] = ENCODE_TABLE[secondHigh | (firstLow << 4)];
            out[outIndex + 2] = ENCODE_TABLE[(secondLow << 2) | thirdHigh];
            out[outIndex + 3] = ENCODE_TABLE[third & 63];
            outIndex += 4;
            group++;
        }
        // One leftover byte gives 2 chars, with its low 2 bits shifted up past 4 zero bits, then
        // ==; two leftover bytes give 3 chars and one =.
        if (remainder == 8) {
            byte first = data[dataIndex];
            byte firstLow = (byte) (first & 3);
            if ((first & 128) == 0) {
                tailFirstHigh = (byte) (first >> 2);
            } else {
                tailFirstHigh = (byte) ((first >> 2) ^ 192);
            }
            out[outIndex] = ENCODE_TABLE[tailFirstHigh];
            out[outIndex + 1] = ENCODE_TABLE[firstLow << 4];
            out[outIndex + 2] = '=';
            out[outIndex + 3] = '=';
        } else if (remainder == 16) {
            byte first = data[dataIndex];
            byte second = data[dataIndex + 1];
            byte secondLow = (byte) (second & 15);
            byte firstLow = (byte) (first & 3);
            if ((first & 128) == 0) {
                pairFirstHigh = (byte) (first >> 2);
            } else {
                pairFirstHigh = (byte) ((first >> 2) ^ 192);
            }
            if ((second & 128) == 0) {
                pairSecondHigh = (byte) (second >> 4);
            } else {
                pairSecondHigh = (byte) ((second >> 4) ^ 240);
            }
            out[outIndex] = ENCODE_TABLE[pairFirstHigh];
            out[outIndex + 1] = ENCODE_TABLE[pairSecondHigh | (firstLow << 4)];
            out[outIndex + 2] = ENCODE_TABLE[secondLow << 2];
            out[outIndex + 3] = '=';
        }
        return new String(out);
    }

    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        // Whitespace is squeezed out in place on this copy, so after that only the first length
        // entries count.
        char[] chars = str.toCharArray();
        boolean paddingValid = false;
        int length = chars == null ? 0 : discardWhitespace(chars);
        // The non-whitespace length must be a multiple of 4; an empty or all-whitespace string
        // yields an empty array.
        if (length % 4 != 0) {
            return null;
        }
        int quads = length / 4;
        if (quads == 0) {
            return new byte[0];
        }
        byte[] decoded = new byte[quads * 3];
        int quad = 0;
        int charIndex = 0;
        int byteIndex = 0;
        // Every group but the last must be four alphabet characters, since padding is allowed only
        // in the final group. Example: TWFu gives 19, 22, 5, 46 and bytes 77, 97, 110, because the
        // byte cast keeps only the low 2 bits of v3 << 6.
        while (quad < quads - 1) {
            char c1 = chars[charIndex];
            if (!isData(c1)) {
                return null;
            }
            char c2 = chars[charIndex + 1];
            if (!isData(c2)) {
                return null;
            }
            char c3 = chars[charIndex + 2];
            if (!isData(c3)) {
                return null;
            }
            char c4 = chars[charIndex + 3];
            if (!isData(c4)) {
                return null;
            }
            charIndex += 4;
            byte v1 = DECODE_TABLE[c1];
            byte v2 = DECODE_TABLE[c2];
            byte v3 = DECODE_TABLE[c3];
            byte v4 = DECODE_TABLE[c4];
            decoded[byteIndex] = (byte) ((v1 << 2) | (v2 >> 4));
            decoded[byteIndex + 1] = (byte) (((v2 & 15) << 4) | ((v3 >> 2) & 15));
            decoded[byteIndex + 2] = (byte) (v4 | (v3 << 6));
            byteIndex += 3;
            quad++;
        }
        // In the last group the first two characters must be data, and it must then end in two
        // data chars, ==, or a non-= char followed by =.
        char c5 = chars[charIndex];
        if (isData(c5)) {
            char c6 = chars[charIndex + 1];
            if (isData(c6)) {
                byte v1 = DECODE_TABLE[c5];
                byte v2 = DECODE_TABLE[c6];
                char c7 = chars[charIndex + 2];
                char c8 = chars[charIndex + 3];
                if (isData(c7) && isData(c8)) {
                    byte v3 = DECODE_TABLE[c7];
                    byte v4 = DECODE_TABLE[c8];
                    decoded[byteIndex] = (byte) ((v1 << 2) | (v2 >> 4));
                    decoded[byteIndex + 1] = (byte) (((v3 >> 2) & 15) | ((v2 & 15) << 4));
                    decoded[byteIndex + 2] = (byte) (v4 | (v3 << 6));
                    return decoded;
                } else if (isPadChar(c7) && isPadChar(c8)) {
                    if ((v2 & 15) != 0) {
                        return null;
                    }
                    byte[] result = new byte[(quad * 3) + 1];
                    System.arraycopy(decoded, 0, result, 0, quad * 3);
                    result[byteIndex] = (byte) ((v1 << 2) | (v2 >> 4));
                    return result;
                } else if (isPadChar(c7) || !isPadChar(c8)) {
                    return null;
                } else {
                    byte v3 = DECODE_TABLE[c7];
                    // For xxx= the third char's low 2 bits would be lost, so they must be zero; an
                    // invalid third char looks up -1 here and fails this test.
                    if ((v3 & 3) == 0) {
                        paddingValid = true;
                    }
                    if (!paddingValid) {
                        return null;
                    }
                    byte[] result = new byte[(quad * 3) + 2];
                    System.arraycopy(decoded, 0, result, 0, quad * 3);
                    result[byteIndex] = (byte) ((v1 << 2) | (v2 >> 4));
                    result[byteIndex + 1] = (byte) (((v2 & 15) << 4) | ((v3 >> 2) & 15));
                    return result;
                }
            }
        }
        // Reached when either of the last group's first two characters is not data, padding
        // included.
        return null;
    }
}
