/** This class implements a toolkit for converting Latin1 to Ergane and
 * visa versa.
 */

public class ErganeToolkit {

    /**
     * Pad out the specified word to 30 characters
     */
    public static String pad(String targetWord) {
        for (int i = targetWord.length(); i < 30; i++) {
            // The padding character sorts by its Ergane code against real letters, so a shorter
            // word compares as if followed by that character.
            targetWord += '†';
        }
        return targetWord;
    }

    /** Convert the specified string from Latin1 to Ergane
     * The <i>string</i> being converted.
     */
    public static String stringToErgane(String string) {
        String buff = new String("");
        for (int i = 0; i < string.length(); i++) {
            buff += (char) CharMap.getErgane(string.charAt(i));
        }
        return buff;
    }

    /** Return the given <i>number</i> modulo 256.
     */
    public static int lowByte(int number) {
        // The low 8 bits: 0x1234 gives 0x34.
        return number -(number/256)*256;
    }

    /** Return the given <i>number</i> divided by 256.
     */
    public static int highByte(int number) {
        // The high bits: 0x1234 gives 0x12.
        return number/256;
    }

    /** Decodes the given bytes to <i>Latin1</i>.
     * 
     * @param ergane Byte array of Ergane charset.
     * @return <i>Latin1</i> <tt>String</tt>
     */
    public static String decodeErganeBuffToUnicodeStr(byte[] ergane) {
        String buff = new String("");
        // Each character is two bytes, low byte first; an odd length throws
        // ArrayIndexOutOfBoundsException on the last pair.
        for (int i = 0; i < ergane.length; i += 2) {
            // Java bytes are signed, so adding 256 restores the 0 to 255 value before combining.
            int first = ergane[i];
            if (first < 0) {
                first += 256;
            }
            int second = ergane[i + 1];
            if (second < 0) {
                second += 256;
            }
            buff += (char) CharMap.getUnicode(first + second * 256);
        }
        return buff;
    }

    /**
     * Given 2 words, compare them against each other in the given language.
     * Please note that in all cases Ergane is the reference language. This
     * is mostly important for the ordering of Latin1 accented characters.
     *
     * @param source the first word to be compared.
     * @param destination the second word to be compared.
     */
    public static int compareErgane(String source, String destination) {
        //The (source) word to be compared
        String cAscii = stringToErgane(source);
        String cFormatAscii = stringToErgane(destination);
        //Format of the words
        cAscii = pad(cAscii);
        cFormatAscii = pad(cFormatAscii);
        // The low byte is compared before the high byte at each position. Only the first 30
        // characters count, so longer words that share them compare equal.
        for (int i = 0; i < 30; i++) {
            if (lowByte(cAscii.charAt(i)) < lowByte(cFormatAscii.charAt(i))) {
                return -1;
            } else if (lowByte(cAscii.charAt(i)) > lowByte(cFormatAscii.charAt(i))) {
                return 1;
            } else if (highByte(cAscii.charAt(i)) < highByte(cFormatAscii.charAt(i))) {
                return -1;
            } else if (highByte(cAscii.charAt(i)) > highByte(cFormatAscii.charAt(i))) {
                return 1;
            }
        }
        return 0;
    }
}
