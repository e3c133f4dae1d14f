/*
 * Holds fixed string tables that are all decoded once, when the class is initialized, and two
 * stateless methods that rewrite text with them. encode hands encodeTo and then encodeFrom to
 * StringReplacer.replaceEach, and decode hands over the same two arrays in the opposite order, so
 * the pair is read as one table in either direction. All matching and replacement is done by
 * StringReplacer; this class only supplies the tables.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class LookupTables {
    /**
     * Initialized before the static block below, since static initializers run in source order.
     */
    public static final String[] singleSet = {
            NativeStringDecoder.decrypt("H2aSF"),
    };

    /**
     * final fixes only the array references; the elements can still be reassigned, and encode and
     * decode read whatever the elements hold at call time.
     */
    public static final String[] encodeFrom;
    public static final String[] encodeTo;
    public static final String[] extraTable;

    static {
        // Every decrypt call in this block runs once, during class initialization; if one throws
        // an unchecked exception, initialization fails and every later use of LookupTables fails
        // as well.
        encodeFrom = new String[33];
        encodeFrom[0] = NativeStringDecoder.decrypt("H2aSu");
        encodeFrom[1] = NativeStringDecoder.decrypt("H2aSL");
        encodeFrom[2] = NativeStringDecoder.decrypt("H2aSE");
        encodeFrom[3] = NativeStringDecoder.decrypt("H2aS6");
        encodeFrom[4] = NativeStringDecoder.decrypt("H2aS1");
        encodeFrom[5] = NativeStringDecoder.decrypt("H2aSy");
        encodeFrom[6] = NativeStringDecoder.decrypt("H2aSn");
        encodeFrom[7] = NativeStringDecoder.decrypt("H2aSG");
        encodeFrom[8] = NativeStringDecoder.decrypt("H2aS7");
        encodeFrom[9] = NativeStringDecoder.decrypt("H2aSp");
        encodeFrom[10] = NativeStringDecoder.decrypt("H2aSM");
        encodeFrom[11] = NativeStringDecoder.decrypt("H2aSR");
        encodeFrom[12] = NativeStringDecoder.decrypt("H2aSZ");
        encodeFrom[13] = NativeStringDecoder.decrypt("H2aSD");
        encodeFrom[14] = NativeStringDecoder.decrypt("H2aSb");
        encodeFrom[15] = NativeStringDecoder.decrypt("H2aSi");
        encodeFrom[16] = NativeStringDecoder.decrypt("H2aSw");
        encodeFrom[17] = NativeStringDecoder.decrypt("H2aST");
        encodeFrom[18] = NativeStringDecoder.decrypt("H2aSq");
        encodeFrom[19] = NativeStringDecoder.decrypt("H2aSs");
        encodeFrom[20] = NativeStringDecoder.decrypt("H2aSj");
        encodeFrom[21] = NativeStringDecoder.decrypt("H2aSY");
        encodeFrom[22] = NativeStringDecoder.decrypt("H2aS5");
        encodeFrom[23] = NativeStringDecoder.decrypt("H2aSd");
        encodeFrom[24] = NativeStringDecoder.decrypt("H2aS2");
        encodeFrom[25] = NativeStringDecoder.decrypt("H2aSS");
        encodeFrom[26] = NativeStringDecoder.decrypt("H2aSr");
        encodeFrom[27] = NativeStringDecoder.decrypt("H2aSg");
        encodeFrom[28] = NativeStringDecoder.decrypt("H2aSl");
        encodeFrom[29] = NativeStringDecoder.decrypt("H2aS3");
        encodeFrom[30] = NativeStringDecoder.decrypt("H2aSc");
        encodeFrom[31] = NativeStringDecoder.decrypt("H2aSk");
        encodeFrom[32] = NativeStringDecoder.decrypt("H2aSf");

        // Same length as encodeFrom, with every slot filled, so entry i of each array lines up by
        // index when both go to replaceEach together; adding or removing an entry in one array
        // without the other shifts every later pairing.
        encodeTo = new String[33];
        encodeTo[0] = NativeStringDecoder.decrypt("H2aSA");
        encodeTo[1] = NativeStringDecoder.decrypt("H2aSo");
        encodeTo[2] = NativeStringDecoder.decrypt("H2aS0");
        encodeTo[3] = NativeStringDecoder.decrypt("H2aSe");
        encodeTo[4] = NativeStringDecoder.decrypt("H2aSP");
        encodeTo[5] = NativeStringDecoder.decrypt("H2aSt");
        encodeTo[6] = NativeStringDecoder.decrypt("H2aSK");
        encodeTo[7] = NativeStringDecoder.decrypt("H2aSI");
        encodeTo[8] = NativeStringDecoder.decrypt("H2aS9");
        encodeTo[9] = NativeStringDecoder.decrypt("H2aSO");
        encodeTo[10] = NativeStringDecoder.decrypt("H2aSC");
        encodeTo[11] = NativeStringDecoder.decrypt("H2aSQ");
        encodeTo[12] = NativeStringDecoder.decrypt("H2aSV");
        encodeTo[13] = NativeStringDecoder.decrypt("H2aS8");
        encodeTo[14] = NativeStringDecoder.decrypt("H2aSJ");
        encodeTo[15] = NativeStringDecoder.decrypt("H2aSz");
        encodeTo[16] = NativeStringDecoder.decrypt("H2aSB");
        encodeTo[17] = NativeStringDecoder.decrypt("H2aSW");
        encodeTo[18] = NativeStringDecoder.decrypt("H2aS4");
        encodeTo[19] = NativeStringDecoder.decrypt("H2aSx");
        encodeTo[20] = NativeStringDecoder.decrypt("H2aSh");
        encodeTo[21] = NativeStringDecoder.decrypt("H2aSU");
        encodeTo[22] = NativeStringDecoder.decrypt("H2aSN");
        encodeTo[23] = NativeStringDecoder.decrypt("H2arX");
        encodeTo[24] = NativeStringDecoder.decrypt("H2arH");
        encodeTo[25] = NativeStringDecoder.decrypt("H2ara");
        encodeTo[26] = NativeStringDecoder.decrypt("H2ark");
        encodeTo[27] = NativeStringDecoder.decrypt("H2arf");
        encodeTo[28] = NativeStringDecoder.decrypt("H2aru");
        encodeTo[29] = NativeStringDecoder.decrypt("H2arL");
        encodeTo[30] = NativeStringDecoder.decrypt("H2arE");
        encodeTo[31] = NativeStringDecoder.decrypt("H2aSv");
        encodeTo[32] = NativeStringDecoder.decrypt("H2aSm");

        // Twenty entries, filled the same way during class initialization.
        extraTable = new String[20];
        extraTable[0] = NativeStringDecoder.decrypt("H2ary");
        extraTable[1] = NativeStringDecoder.decrypt("H2arn");
        extraTable[2] = NativeStringDecoder.decrypt("H2arG");
        extraTable[3] = NativeStringDecoder.decrypt("H2ar7");
        extraTable[4] = NativeStringDecoder.decrypt("H2arp");
        extraTable[5] = NativeStringDecoder.decrypt("H2arM");
        extraTable[6] = NativeStringDecoder.decrypt("H2arR");
        extraTable[7] = NativeStringDecoder.decrypt("H2arZ");
        extraTable[8] = NativeStringDecoder.decrypt("H2arD");
        extraTable[9] = NativeStringDecoder.decrypt("H2arb");
        extraTable[10] = NativeStringDecoder.decrypt("H2ari");
        extraTable[11] = NativeStringDecoder.decrypt("H2arw");
        extraTable[12] = NativeStringDecoder.decrypt("H2arT");
        extraTable[13] = NativeStringDecoder.decrypt("H2arq");
        extraTable[14] = NativeStringDecoder.decrypt("H2ars");
        extraTable[15] = NativeStringDecoder.decrypt("H2arj");
        extraTable[16] = NativeStringDecoder.decrypt("H2arY");
        extraTable[17] = NativeStringDecoder.decrypt("H2ar5");
        extraTable[18] = NativeStringDecoder.decrypt("H2ar6");
        extraTable[19] = NativeStringDecoder.decrypt("H2ar1");
    }

    /**
     * Passes encodeTo first and encodeFrom second, the reverse of decode.
     */
    public static String encode(final String input) {
        return StringReplacer.replaceEach(input, encodeTo, encodeFrom);
    }

    /**
     * Passes encodeFrom first and encodeTo second; how null or empty input is handled is decided
     * by StringReplacer.
     */
    public static String decode(final String input) {
        return StringReplacer.replaceEach(input, encodeFrom, encodeTo);
    }

}
