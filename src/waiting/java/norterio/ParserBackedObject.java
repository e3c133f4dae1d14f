/*
 * Turns the entries read from an EntryProvider into an ASN.1 object through DerObjectFactory; each
 * load reads the provider again.
 */
package norterio;

import java.io.IOException;

public class ParserBackedObject
    implements Asn1Convertible,
               LoadableObject
{
    public EntryProvider _parser;

    public ParserBackedObject(
        EntryProvider parser)
    {
        this._parser = parser;
    }

    @Override
    public Asn1Object getObject()
    {
        try
        {
            return loadObject();
        }
        catch (IOException e)
        {
            // getObject declares no checked exceptions, so the IOException is rethrown with its
            // message and cause.
            throw new Asn1ParsingException(e.getMessage(), e);
        }
    }

    @Override
    public Asn1Object loadObject()
        throws IOException
    {
        return DerObjectFactory.fromVector(_parser.readEntries());
    }
}
