/*
 * Decodes string keys into text through a lazily built singleton, after the static block runs
 * NativeLoader.load. The constructor reads a comma-separated config from NativeBridge: four
 * integers and an alphabet whose characters stand for digits. decodeRaw reads numbers written in
 * that alphabet from slices of the key and fetches a byte buffer. It then reads little-endian ints
 * to find a record and builds a UTF-8 string. That string goes through TextDecoder.decode, and the
 * result is interned and cached per key.
 */
package app.strings;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.text.escape.TextDecoder;
import app.core.NativeBridge;
import app.core.NativeLoader;

public class StringDecoder {
    static {
        NativeLoader.load();
    }

    private static final String TAG =
    StringDecoder.class.getName();
    private Map<String, byte[]> byteCache;
    private Map<String, String> stringCache;
    /**
     * Although static, this map is created only in the private constructor, and that constructor
     * runs once for INSTANCE.
     */
    private static Map<Character, Integer> charIndex = null;      // 字符映射

    private static int stride;
    private static int recordSize;
    private static int spare;
    private static int alphabetLength;

    private static class InstanceHolder {
        /**
         * The holder class delays building the singleton, and so delays loadConfig, until the
         * first decrypt call.
         */
        private static final StringDecoder INSTANCE = new StringDecoder();
        public static StringDecoder getInstance(){
            return INSTANCE;
        }
    }

    private StringDecoder() {
        byteCache = CodecUtils.MapOps.newMap();
        stringCache = CodecUtils.MapOps.newMap();
        charIndex = CodecUtils.MapOps.newMap();

        loadConfig();
    }

    private String decodeCached(String encoded) {
        String result;

        if (CodecUtils.MapOps.containsKey(stringCache, encoded)) {
            result = CodecUtils.MapOps.get(stringCache, encoded);
        } else {
            result = TextDecoder.decode(decodeRaw(encoded)).intern();
            CodecUtils.MapOps.put(stringCache, encoded, result);
        }

        return result;
    }

    private String decodeRaw(String encoded) {
        // Example: with stride 8 and recordSize 14, infoLength is 4, and the length digits are the
        // characters from index 2 up to 4.
        int infoLength = recordSize - stride - 2;

        // The parsed value plus infoLength marks where the buffer key ends and the trailing index
        // digits begin.
        int indexLength = ((int) parseBase(
                        CodecUtils.StringOps.substringBetween(encoded,
                            stride / 2 - 2,
                            infoLength))) + infoLength;

        int dataIndex = (int) parseBase(CodecUtils.StringOps.substringFrom(encoded, indexLength));

        byte[] rawData = loadBytes(
                CodecUtils.StringOps.substringBetween(encoded, infoLength, indexLength));
        int value = readInt(encoded, 0, rawData);

        // The terms (dataIndex - 1) * stride + stride reduce to dataIndex * stride, so dataIndex 3
        // with stride 8 reads offset 24.
        int index = readInt(encoded, (dataIndex - 1) * stride + stride, rawData) + value + (recordSize - 3);
        int length = readInt(encoded, index, rawData);   // 数据长度
        // The record starts with a 4-byte length, and length - 1 bytes after it are decoded.
        return new String(rawData, index + 4, length - 1, StandardCharsets.UTF_8);
    }

    private void loadConfig() {
        String[] fields = CodecUtils.StringOps.split(NativeBridge.getConfig(), ",");
        // The fields are, in order, stride, recordSize, spare, alphabet size and the alphabet
        // itself.
        stride = Integer.parseInt(fields[Integer.parseInt("0", 10)]);
        recordSize = Integer.parseInt(fields[Integer.parseInt("1", 10)]);
        spare = Integer.parseInt(fields[Integer.parseInt("2", 10)]);
        alphabetLength = Integer.parseInt(fields[Integer.parseInt("3", 10)]);

        String chars = fields[Integer.parseInt("4", 10)];
        // Each character's position becomes its digit value; a repeated character keeps its later
        // position.
        for (int i = 0; i < alphabetLength; i++)
            CodecUtils.MapOps.put(charIndex, chars.charAt(i), i);
    }

    /**
     * Reads the string in base alphabetLength, most significant digit first. Example: with digits
     * valued 0 to 9, "12" gives 1*10+2 = 12. A character absent from charIndex unboxes null and
     * throws NullPointerException.
     */
    private long parseBase(String base) {
        long result = 0;
        int base_length = (int) alphabetLength;
        for (char c : CodecUtils.StringOps.toCharArray(base))
            result = result * base_length + (int) CodecUtils.MapOps.get(charIndex, c);
        return result;
    }

    private byte[] loadBytes(String source) {
        byte[] result;

        // Keeps one buffer per key: the first request allocates it through NativeBridge.newBuffer,
        // and later requests reuse it.
        if (!CodecUtils.MapOps.containsKey(byteCache, source)) {
            result = NativeBridge.newBuffer();
            CodecUtils.MapOps.put(byteCache, source, result);
        } else
            result = CodecUtils.MapOps.get(byteCache, source);

        return result;
    }

    private int readInt(String encoded, int offset, byte[] source) {
        int value = offset;

        if (source == null)
            return value;

        // little-endian int at the given offset
        value = (source[3 + value] << 24) |
                 ((source[2 + value] & 0xff) << 16) |
                 ((source[1 + value] & 0xff) << 8) |
                 source[value] & 0xff;

        return value ;
    }

    public static String decrypt(String source){
        // The first call triggers construction and config loading.
        return InstanceHolder.getInstance().decodeCached(source);
    }
}
