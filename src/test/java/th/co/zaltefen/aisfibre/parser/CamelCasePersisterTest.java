package th.co.zaltefen.aisfibre.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.junit.Test;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

public class CamelCasePersisterTest {

    @Root(name = "listPmMobileDetails")
    static class Request {
        @Element
        String orderRef = "adr_23";
        @Element
        String userName = "FBB";
    }

    @Test
    public void elementNamesAreWrittenInUpperCamelCase() throws Exception {
        StringWriter out = new StringWriter();
        new CamelCasePersister().write(new Request(), out);
        assertTrue(out.toString(), out.toString().startsWith("<ListPmMobileDetails>"));
        assertTrue(out.toString(), out.toString().contains("<OrderRef>adr_23</OrderRef>"));
        assertTrue(out.toString(), out.toString().contains("<UserName>FBB</UserName>"));
    }

    @Test
    public void styleSplitsWordsAndKeepsUpperCaseNames() {
        MyCamelCaseStyle style = new MyCamelCaseStyle();
        assertEquals("XMLHttp2Id", style.getElement("XMLHttp2Id"));
        assertEquals("ORDER_REF", style.getElement("ORDER_REF"));
        assertEquals("orderRef", style.getAttribute("orderRef"));
        style.setElement("msisdn", "MSISDN");
        assertEquals("MSISDN", style.getElement("msisdn"));
        assertEquals("", style.getElement(""));
    }
}
