/*
 * Stands in for the real HTTP transport as a Retrofit client, returning canned XML without
 * touching the network. Each call waits one second, reads the outgoing request body into a string,
 * and picks a fixed response by looking for a keyword in that string. The keywords are tried in a
 * fixed order and the first match wins. Every result, including the fallback, comes back as HTTP
 * 200 with an XML content type, so callers exercise their normal parsing path against these
 * bodies.
 */
package com.cylatra.aisroaming.network.models;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedOutput;

/**
 * Holds no fields, so one instance can serve any number of calls; each call's result depends only
 * on that request's body.
 */
public class RoamingMockClient implements Client {
    /**
     * Builds the mock reply in three steps: delay, read the body via getRequestParams, then match
     * it against the keyword chain. Any IOException comes only from reading the request body.
     */
    @Override
    public Response execute(Request request) throws IOException {
        // Starts as an empty string, but every branch below assigns a value, so the response body
        // is never empty.
        String body= "";
        // simulate network latency
        try {
            // Blocks the calling thread for one second, so loading indicators and timeouts in the
            // caller behave as they would with a real round trip.
            Thread.sleep(1000);
        } catch (Exception e) {

        }
        // The keyword match runs on the serialized request body, not the URL, so a keyword that
        // appears only in the URL or query string would fall through to the fallback reply.
        String query = getRequestParams(request);
        // Logs the full request body on each call, which shows which keyword the mock saw.
        Log.d("MOCKCLient","result is from MockClient execute: "+ query);
        // The checks use case-sensitive substring matching in this order. A body containing
        // "chkpack" fails the first two tests because neither "upTariff" nor "uppack" appears in
        // it, and it reaches the third branch. A body containing two keywords gets the reply of
        // whichever is tested first.
        if (query.contains("upTariff")){
            // STATUS 000 marks success, and the payload sits in CDATA as records that each begin
            // with "//" and split their fields with "|". The first record carries rate fields plus
            // remark text, and the following records each describe one network in the same
            // country. Any parser tested with this body has to handle empty fields between
            // consecutive pipes.
            body = "<AIS> <STATUS>000</STATUS> <DETAIL>Success</DETAIL> <DETAIL_TH>ดำเนินการสำเร็จ</DETAIL_TH> <NWTYPE></NWTYPE> <PORTALTID>16102558173017853897</PORTALTID> <SID>2e1dac4e4492eb2993ea3e5818cf4ca003d0f0a09cdf3568af17f8033cc1d89b</SID> <CDATA>//Asia|เอเชีย|Afghanistan|อัฟกานิสถาน||25|65|75||400|39|79|39|12|0.36|1 KB|47|93|||||Remark • The service rates are exclude VAT 7% and may vary due to the change in service rates of the international roaming operators. • The service rates shown above do not include “Call to Satellite Number”. • Receiving SMS while abroad is free of charge. • The service availability may vary due to the availability of the international roaming operators. • The company shall reserve the right to change the service rates without prior notice. For more information, please contact Example Telecom Call Cent|หมายเหตุ • อัตราค่าบริการไม่รวม VAT 7% และสามารถเปลี่ยนแปลงได้ ขึ้นอยู่กับเครือข่ายผู้ให้บริการในต่างประเทศ • อัตราค่าบริการข้างต้นไม่รวมการโทรไปยังหมายเลขของระบบดาวเทียม (Call to Satellite Number) • การรับ SMS ขณะอยู่ต่างประเทศ ไม่เสียค่าบริการใดๆ • ความสามารถในการให้บริการขึ้นอยู่กับเครือข่ายผู้ให้บริการในต่างประเทศ • บริษัทขอสงวนสิทธิ์ในการเปลี่ยนแปลงโดยไม่ต้องแจ้งให้ทราบล่วงหน้า หากต้องการทราบข้อมูลเพิ่มเติม กรุณาติดต่อ Example Telecom Call Center 1234 หรือ %2b 662 0000000||||||||True|True|20150923152632//Asia|เอเชีย|Afghanistan|อัฟกานิสถาน|Afghan Wireless Communications|Yes|Yes|Yes||Yes|Yes|No|Yes|Yes|Yes|Yes|Yes|93|GSM 900, GSM 1800|AF AWCC / AWCC / 412 01||www.afghan-wireless.com|||No|No|No|No|Not Support|Two-way Roaming|AFGAW|True|True|20150923152632//Asia|เอเชีย|Afghanistan|อัฟกานิสถาน|Etisalat Afghanistan|Yes|Yes|Yes||Yes|Yes|Yes|Yes|Yes|No|No|No|93|GSM 900, GSM 1800|Etisalat|||||No|No|No|No|USSD Support|One-way Outbound Roa|AFGEA|True|True|20150923152632//Asia|เอเชีย|Afghanistan|อัฟกานิสถาน|Telecom Development Company |Yes|Yes|Yes||Yes|Yes|Yes|Yes|Yes|Yes|Yes|Yes|93|GSM 900, GSM 1800|Roshan / TDCA / AF 20||www.roshan.af|||No|No|No|No|USSD Support|Two-way Roaming|AFGTD|True|True|20150923152632 </CDATA> </AIS>";
        } else if (query.contains("uppack")) {
            // Unlike the other bodies, this one starts with an XML prolog. Its CDATA uses the same
            // "//" record and "|" field layout, with one record per package and the package id
            // repeated in two adjacent fields.
            body = "<?xml version=\"1.0\" encoding=\"utf-8\" ?><AIS><STATUS>000</STATUS><DETAIL>Success</DETAIL><DETAIL_TH>ดำเนินการสำเร็จ</DETAIL_TH><PORTALTID>15102558161029880171</PORTALTID><SID>3f749f3b2ca1f4d277c3748bc2d1d496731372bbecc8e71334876dc20553e4c6</SID><CDATA>//1|1|data|20150922085049|5760|5760|88888|ชิลี|Chile|Non-Stop DataRoam Zone C 1Day Selected Networks|Non-Stop DataRoam Zone C 1Day Selected Networks|499|1|เฉพาะเครือข่ายที่กำหนด ใน 82 ประเทศ|Selected networks in 82 countries.|C11-Day FUP DataRoam Unlimited|ประเทศไทย|Thailand|||||||117|57|Data|Non-Stop, 500 MB with max speed*|Internet ต่อเนื่อง ความเร็วสูงสุด 500 MB*|* After exceeding usage allowance, the speed will be reduced to 64 Kbps.** Available for selected networks in 82 countries.|* หลังจากใช้งานครบตามปริมาณดังกล่าว สามารถใช้งาน Internet ได้ต่อเนื่องด้วยความเร็ว 64 Kbps** เฉพาะเครือข่ายที่กำหนด ใน 82 ประเทศ||Yes|Table Unlimited Data Zone C|||*111|3395||//1|1|data|20150922085049|5761|5761|88888|ชิลี|Chile|Non-Stop DataRoam Zone C 3Day Selected Networks|Non-Stop DataRoam Zone C 3Day Selected Networks|1497|3|เฉพาะเครือข่ายที่กำหนด ใน 82 ประเทศ|Selected networks in 82 countries.|C13-Day FUP DataRoam Unlimited|ประเทศไทย|Thailand|||||||117|57|Data|Non-Stop, 500 MB with max speed*|Internet ต่อเนื่อง ความเร็วสูงสุด 500 MB*|* After exceeding usage allowance, the speed will be reduced to 64 Kbps.** Available for selected networks in 82 countries.|* หลังจากใช้งานครบตามปริมาณดังกล่าว สามารถใช้งาน Internet ได้ต่อเนื่องด้วยความเร็ว 64 Kbps** เฉพาะเครือข่ายที่กำหนด ใน 82 ประเทศ||Yes|Table Unlimited Data Zone C|||*111|3396||//1|1|data|20150922085049|5762|5762|88888|ชิลี|Chile|Non-Stop DataRoam Zone C 5Day Selected Networks|Non-Stop DataRoam Zone C 5Day Selected Networks|2495|5|เฉพาะเครือข่ายที่กำหนด ใน 82 ประเทศ|Selected networks in 82 countries.|C15-Day FUP DataRoam Unlimited|ประเทศไทย|Thailand|||||||117|57|Data|Non-Stop, 500 MB with max speed*|Internet ต่อเนื่อง ความเร็วสูงสุด 500 MB*|* After exceeding usage allowance, the speed will be reduced to 64 Kbps.** Available for selected networks in 82 countries.|* หลังจากใช้งานครบตามปริมาณดังกล่าว สามารถใช้งาน Internet ได้ต่อเนื่องด้วยความเร็ว 64 Kbps** เฉพาะเครือข่ายที่กำหนด ใน 82 ประเทศ||Yes|Table Unlimited Data Zone C|||*111|3397||//1|1|data|20150922085049|5722|5722|88888|ชิลี|Chile|Hassle-Free DataRoam 40MB 30Day|Hassle-Free DataRoam 40MB 30Day|390|30|ทุกเครือข่ายใน 126 ประเทศ|All networks in 126 countries|Hassle Free DataRoam 40 MB|ประเทศไทย|Thailand|||||||117|57|Data|40|40|All mobile networks in  126 countries except all Maritime and In-Flight networks available on ships and airplanes. Please see the table below for details. With this package, you can enjoy data roaming without having to select any mobile|ทุกเครือข่ายใน 126ประเทศ ยกเว้นเครือข่ายประเภท Maritime ที่ให้บริการบนเรือในทะเล และเครือข่ายประเภท In-Flight ที่ให้บริการบนเครื่องบิน รายละเอียดเพิ่มเติมตามตารางด้านล่าง คุณสามารถใช้งานดาต้าโรมมิ่งได้อย่างสะดวกสบายโดยไม่ต้องกังวลกับการเลือกเครือข่าย||Yes|Table Hassle Free Data 20150507|||*111|3364||//1|1|data|20150922085049|5723|5723|88888|ชิลี|Chile|Hassle-Free DataRoam 100MB 30Day|Hassle-Free DataRoam 100MB 30Day|890|30|ทุกเครือข่ายใน 126 ประเทศ|All networks in 126 countries|Hassle Free DataRoam 100 MB|ประเทศไทย|Thailand|||||||117|57|Data|100|100|All mobile networks in  126 countries except all Maritime and In-Flight networks available on ships and airplanes. Please see the table below for details. With this package, you can enjoy data roaming without having to select any mobile|ทุกเครือข่ายใน 126ประเทศ ยกเว้นเครือข่ายประเภท Maritime ที่ให้บริการบนเรือในทะเล และเครือข่ายประเภท In-Flight ที่ให้บริการบนเครื่องบิน รายละเอียดเพิ่มเติมตามตารางด้านล่าง คุณสามารถใช้งานดาต้าโรมมิ่งได้อย่างสะดวกสบายโดยไม่ต้องกังวลกับการเลือกเครือข่าย||Yes|Table Hassle Free Data 20150507|||*111|3365||//1|1|data|20150922085049|5724|5724|88888|ชิลี|Chile|Hassle-Free DataRoam 250MB 30Day|Hassle-Free DataRoam 250MB 30Day|1990|30|ทุกเครือข่ายใน 126 ประเทศ|All networks in 126 countries|Hassle Free DataRoam 250 MB|ประเทศไทย|Thailand|||||||117|57|Data|250|250|All mobile networks in  126 countries except all Maritime and In-Flight networks available on ships and airplanes. Please see the table below for details. With this package, you can enjoy data roaming without having to select any mobile|ทุกเครือข่ายใน 126ประเทศ ยกเว้นเครือข่ายประเภท Maritime ที่ให้บริการบนเรือในทะเล และเครือข่ายประเภท In-Flight ที่ให้บริการบนเครื่องบิน รายละเอียดเพิ่มเติมตามตารางด้านล่าง คุณสามารถใช้งานดาต้าโรมมิ่งได้อย่างสะดวกสบายโดยไม่ต้องกังวลกับการเลือกเครือข่าย||Yes|Table Hassle Free Data 20150507|||*111|3366||//1|1|data|20150922085049|5725|5725|88888|ชิลี|Chile|Hassle-Free DataRoam 550MB 30Day|Hassle-Free DataRoam 550MB 30Day|3990|30|ทุกเครือข่ายใน 126 ประเทศ|All networks in 126 countries|Hassle Free DataRoam 550 MB|ประเทศไทย|Thailand|||||||117|57|Data|550|550|All mobile networks in  126 countries except all Maritime and In-Flight networks available on ships and airplanes. Please see the table below for details. With this package, you can enjoy data roaming without having to select any mobile|ทุกเครือข่ายใน 126ประเทศ ยกเว้นเครือข่ายประเภท Maritime ที่ให้บริการบนเรือในทะเล และเครือข่ายประเภท In-Flight ที่ให้บริการบนเครื่องบิน รายละเอียดเพิ่มเติมตามตารางด้านล่าง คุณสามารถใช้งานดาต้าโรมมิ่งได้อย่างสะดวกสบายโดยไม่ต้องกังวลกับการเลือกเครือข่าย||Yes|Table Hassle Free Data 20150507|||*111|3367||</CDATA></AIS>";
        } else if (query.contains("chkpack")) {
            // Rather than CDATA, this reply uses nested PROMOTION elements. Both entries carry the
            // same PACKAGEID, and the first has an empty REMAIN, so the parser sees a duplicate
            // package and a blank field. The empty OUTBOUNDCREDITLIMIT tag is also present.
            body = "<AIS> <STATUS>000</STATUS> <DETAIL>Success</DETAIL> <DETAIL_TH>ดำเนินการสำเร็จ</DETAIL_TH> <NWTYPE>3PE</NWTYPE> <MSISDN>66800000000</MSISDN> <PORTALTID>19102015134337445213</PORTALTID> <SID> 9e7b3086e3dc526b55558147f0eee9eed6e2fa80773549a27aabd6dc5f8394b8 </SID> <PROMOTION> <NAME_TH>Hassle-Free DataRoam 40MB 30Day</NAME_TH> <NAME_EN>Hassle-Free DataRoam 40MB 30Day</NAME_EN> <USED>40.0MB</USED> <REMAIN></REMAIN> <START>19/10/15, 12:08</START> <EXPIRE>18/11/15, 12:07 (Thailand Time)</EXPIRE> <START_TH>19/10/58, 12:08</START_TH> <EXPIRE_TH>18/11/58, 12:07 (เวลาประเทศไทย)</EXPIRE_TH> <PACKAGEID>5722</PACKAGEID> <FCODE>5722</FCODE> <FCODE2>88888</FCODE2> <TYPE>D</TYPE> </PROMOTION> <PROMOTION> <NAME_TH>Hassle-Free DataRoam 40MB 30Day</NAME_TH> <NAME_EN>Hassle-Free DataRoam 40MB 30Day</NAME_EN> <USED>40.0MB</USED> <REMAIN>40.0MB</REMAIN> <START>19/10/15, 12:13</START> <EXPIRE>18/11/15, 12:12 (Thailand Time)</EXPIRE> <START_TH>19/10/58, 12:13</START_TH> <EXPIRE_TH>18/11/58, 12:12 (เวลาประเทศไทย)</EXPIRE_TH> <PACKAGEID>5722</PACKAGEID> <FCODE>5722</FCODE> <FCODE2>88888</FCODE2> <TYPE>D</TYPE> </PROMOTION> <OUTBOUNDCREDITLIMIT/> </AIS>";
        } else {
            // The fallback text is not XML, yet it still goes out with status 200 and an XML
            // content type. A caller can only detect the miss when parsing fails, not from the
            // status code.
            body = "no match";
        }

        // The reply echoes the request URL, uses 200 with a placeholder reason phrase and no
        // headers, and wraps the bytes with an application/xml MIME type. getBytes uses the
        // platform default charset, which is UTF-8 on Android, and that encoding is what keeps the
        // Thai text readable.
        return new Response(request.getUrl(),200,"nothing", Collections.EMPTY_LIST,new TypedByteArray("application/xml",body.getBytes()));
    }

    /**
     * Package-private helper that turns the request body into a string so execute can search it
     * for keywords.
     */
    String getRequestParams(Request request) throws IOException {
        // Expects the request to carry a body; the keyword lookup depends entirely on what is
        // written here.
        TypedOutput output = request.getBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes the whole body into memory, which is fine for small form or text payloads but
        // means the full body is buffered at once.
        output.writeTo(out);
        // Decodes with the platform default charset, so any keyword in the body must survive that
        // decoding to be matched.
        return out.toString();
    }
}
