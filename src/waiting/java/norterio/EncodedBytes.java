package norterio;

/**
 * Passes the bytes and the ASCII flag straight to ByteBackedString and adds no behaviour of its
 * own.
 */
public class EncodedBytes extends ByteBackedString
{
    public EncodedBytes(byte[] bytes, boolean isASCII)
    {
        super(bytes, isASCII);
    }

}
