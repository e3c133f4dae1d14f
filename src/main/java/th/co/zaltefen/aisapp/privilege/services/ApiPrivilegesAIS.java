/*
 * Sends SOAP requests for privilege, point, registration and customer-profile operations and
 * parses the XML replies into annotated classes. A caller gets a proxy from getWebService, passing
 * the operation name that the interceptor puts in the SOAPAction header, then calls the matching
 * interface method with a TypedString holding a complete SOAP envelope and a Callback.
 * SimpleXMLConverter maps each reply. An outer Envelope class walks a fixed path to the return
 * element and binds it to an inner class whose fields read named children. Roots are non-strict,
 * so unknown elements are skipped, and every inner field is optional, so a missing one keeps its
 * default.
 */
package th.co.zaltefen.aisapp.privilege.services;

import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.SimpleXMLConverter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedString;

public class ApiPrivilegesAIS {

    /**
     * Every operation shares this base endpoint, read once at class initialization.
     */
    public static String SERVER = norterio.ApiConfig.getBaseUrl();

    /**
     * Built once at class load from the same base, so later changes to SERVER do not reach it.
     */
    public static String PATH_IMG = norterio.ApiConfig.getBaseUrl() + "PrivAPIService/";


    /**
     * The service name is captured by the interceptor and sent on every request from the returned
     * proxy. A proxy built for one operation should therefore only call that operation. For
     * example, one made with "getCustomerProfile" should only run getCustomerProfile. Each call
     * builds a new client and adapter.
     */
    public static WebService getWebService(final String service) {

        OkHttpClient okHttpClient = new OkHttpClient();
        // With 15-second limits, a slow or unreachable server ends in the failure callback instead
        // of a request that never returns.
        okHttpClient.setReadTimeout(15, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);

        RestAdapter.Builder builder = new RestAdapter.Builder()
                // FULL keeps each response body buffered (callers cast it to TypedByteArray); the
                // log it writes to is NONE, so no body reaches the device log.
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(RestAdapter.Log.NONE)
                .setEndpoint(SERVER)
                .setClient(new OkClient(okHttpClient))
                .setConverter(new SimpleXMLConverter())
                .setRequestInterceptor(new RequestInterceptor() {
                    // Runs on every request, so both headers are added to each call; the
                    // Content-Type is fixed to UTF-8 XML.
                    @Override
                    public void intercept(RequestFacade request) {
                        // SOAP requests: the action header names the called operation
                        request.addHeader("Content-Type","text/xml; charset=\"utf-8\"");
                        request.addHeader("SOAPAction", "http://com/zaltefen/psad/bizlive/webservice/service/" + service);
                    }
                });

        return builder.build().create(WebService.class);

    }

    public interface WebService {

        /**
         * Retrofit sends a TypedString body unconverted, so the caller must supply the whole
         * envelope text. The converter only parses replies. The methods on this path differ only
         * in the reply class produced and in the SOAPAction fixed when the proxy was built.
         */
        @POST("/PrivAPIService?wsdl")
        void getInfo(@Body TypedString str, Callback<ResponseInfo> callback);

        @POST("/PrivAPIService?wsdl")
        void getUssdNo(@Body TypedString str, Callback<ResponseUSSD> callback);

        @POST("/PrivAPIService?wsdl")
        void checkAunjaiRegistration(@Body TypedString str, Callback<ResponseCheckAunjai> callback);

        @POST("/PrivAPIService?wsdl")
        void registerAunjai(@Body TypedString str, Callback<ResponseRegisterAunjai> callback);

        @POST("/PrivAPIService?wsdl")
        void getPointAndChance(@Body TypedString str, Callback<ResponseGetPointAndChance> callback);

        @POST("/PrivAPIService?wsdl")
        void registerPoint(@Body TypedString str, Callback<ResponseRegisterPoint> callback);

        @POST("/PrivAPIService?wsdl")
        void getCustomerProfile(@Body TypedString str, Callback<ResponseGetCustomerProfile> callback);

        /**
         * Electronic redeem posts to its own service path, with the same envelope and header
         * rules.
         */
        @POST("/PrivAPIElectronicRedeem?wsdl")
        void redeemServiceEletronic(@Body TypedString str, Callback<ResponseRedeemServiceEletronic> callback);
    }



    @Root(name = "Envelope",strict = false)
    public static class ResponseGetCustomerProfile {
        @Path("soapenv:Body/m:getCustomerProfileResponse")
        @Element(name = "return")
        public ResponseGetCustomerProfileInfo getCustomerProfileInfo;
    }

    /**
     * Same layout as the other envelope classes, reading the redeemElectronicResponse element.
     */
    @Root(name = "Envelope",strict = false)
    public static class ResponseRedeemServiceEletronic {
        @Path("soapenv:Body/m:redeemElectronicResponse")
        @Element(name = "return")
        public ResponseRedeemServiceEletronicInfo redeemServiceEletronicInfo;
    }

    @Root(name = "Envelope",strict = false)
    public static class ResponseGetCustomerProfileInfo {
        /**
         * All profile values, including Birthday, RegisterDate and Arpu, stay as text, and callers
         * convert them if they need dates or numbers.
         */
        @Element(name = "TransactionID", required = false)
        public String transactionID;
        @Element(name = "Status", required = false)
        public String status;
        @Element(name = "Description", required = false)
        public String description;
        @Element(name = "Ntype", required = false)
        public String ntype;
        @Element(name = "MobileStatus", required = false)
        public String mobileStatus;
        @Element(name = "BillingAccount", required = false)
        public String billingAccount;
        @Element(name = "Language", required = false)
        public String language;
        @Element(name = "CustomerType", required = false)
        public String customerType;
        @Element(name = "Birthday", required = false)
        public String birthday;
        @Element(name = "RegisterDate", required = false)
        public String registerDate;
        @Element(name = "CaSegment", required = false)
        public String caSegment;
        @Element(name = "MaSegment", required = false)
        public String maSegment;
        @Element(name = "Arpu", required = false)
        public String arpu;
        @Element(name = "CustSubType", required = false)
        public String custSubType;
    }


    @Root(name = "Envelope",strict = false)
    public static class ResponseRedeemServiceEletronicInfo {
        @Element(name = "TransactionID", required = false)
        public String transactionID;
        @Element(name = "Status", required = false)
        public String status;
        @Element(name = "Description", required = false)
        public String description;
        @Element(name = "MsgReply", required = false)
        public String msgReply;
        @Element(name = "ReferenceCode", required = false)
        public String referenceCode;
    }

    @Root(name = "Envelope",strict = false)
    public static class ResponseRegisterPoint {
        /**
         * Reads the same registerAunjaiResponse element as ResponseRegisterAunjai, but binds it to
         * a class with four fields instead of one.
         */
        @Path("soapenv:Body/m:registerAunjaiResponse")
        @Element(name = "return")
        public ResponseRegisterPointInfo registerPointInfo;
    }

    @Root(name = "Envelope",strict = false)
    public static class ResponseRegisterPointInfo {
        @Element(name = "TransactionID", required = false)
        public String transactionID;
        @Element(name = "Status", required = false)
        public String status;
        @Element(name = "Msg", required = false)
        public String message;
        @Element(name = "Description", required = false)
        public String description;
    }

    @Root(name = "Envelope",strict = false)
    public static class ResponseGetPointAndChance {
        @Path("soapenv:Body/m:getPointAndChanceResponse")
        @Element(name = "return")
        public ResponseReturnPointAndChance pointAndChance;
    }

    @Root(strict = false)
    public static class ResponseReturnPointAndChance {
        @Element(name = "Points", required = false)
        public String points;
    }

    @Root(name = "Envelope",strict = false)
    public static class ResponseRegisterAunjai {
        @Path("soapenv:Body/m:registerAunjaiResponse")
        @Element(name = "return")
        public ResponseReturnRegisterAunjai registerAunjai;
    }

    @Root(strict = false)
    public static class ResponseReturnRegisterAunjai {
        @Element(name = "Status", required = false)
        public String status;
    }


    @Root(name = "Envelope",strict = false)
    public static class ResponseCheckAunjai {
        /**
         * The reply element read here is the point-chance registration check response.
         */
        @Path("soapenv:Body/m:checkPointChanceRegistrationResponse")
        @Element(name = "return")
        public ResponseReturnCheckAunjai checkAunjai;
    }

    @Root(strict = false)
    public static class ResponseReturnCheckAunjai {
        @Element(name = "Status", required = false)
        public String status;
    }




    @Root(name = "Envelope",strict = false)
    public static class ResponseInfo {
        @Path("soapenv:Body/m:getPrivilegeInfoResponse")
        @Element(name = "return")
        public ResponseReturn mReturn;
    }


    @Root(name = "Envelope",strict = false)
    public static class ResponseUSSD {
        @Path("soapenv:Body/m:requestPrivilegeUSSDResponse")
        @Element(name = "return")
        public ResponseReturnUssd ussd;
    }

    @Root(strict = false)
    public static class ResponseReturnUssd{

        /**
         * Read as a boolean, so an absent Status leaves false, and a missing element looks the
         * same as a false reply.
         */
        @Element(name = "Status", required = false)
        public boolean status;

        @Element(name = "Msg", required = false)
        public String msg;
    }

    /**
     * Description sits beside the inline entries, so a reply carrying only a Description still
     * yields a ResponseReturn with an empty list.
     */
    @Root(strict = false)
    public static class ResponseReturn {
        @Element(name = "Description", required = false)
        public String description;

        /**
         * With inline, entries sit directly under return with no wrapping element. A return with
         * no PrivilegeInfoArr entry leaves the empty list this field starts with.
         */
        @ElementList(entry = "PrivilegeInfoArr", inline = true, required = false)
        public ArrayList<PrivilegeInfo> privilegeInfos = new ArrayList<>();

    }

    @Root(strict = false)
    public static class PrivilegeInfo{
        @Element(name = "PrivilegeInfoId", required = false)
        public String privilegeInfoId;

        /**
         * The three id fields are ints. An absent element leaves 0, while text that is not a
         * number makes conversion throw and the call end in the failure callback.
         */
        @Element(name = "ShortcodeId", required = false)
        public int shortcodeId;

        @Element(name = "ServiceId", required = false)
        public int serviceId;

        @Element(name = "ChoiceId", required = false)
        public int choiceId;

        @Element(name = "BizId", required = false)
        public String bizId;

        @Element(name = "BizName", required = false)
        public String bizName;

        @Element(name = "CampaignId", required = false)
        public String campaignId;

        @Element(name = "ProjectId", required = false)
        public String projectId;

        @Element(name = "CategoryId", required = false)
        public String categoryId;

        @Element(name = "CategoryTH", required = false)
        public String categoryTH;

        @Element(name = "SubCategoryTH", required = false)
        public String subCategoryTH;

        @Element(name = "ServiceType", required = false)
        public String serviceType;

        @Element(name = "Priority", required = false)
        public String priority;

        @Element(name = "StartDate", required = false)
        public String startDate;

        @Element(name = "StopDate", required = false)
        public String stopDate;

        @Element(name = "CampaignStatus", required = false)
        public String campaignStatus;

        /**
         * The default, logo and ten numbered image slots map one-to-one to their elements, and any
         * slot the reply omits stays null.
         */
        @Element(name = "DefaultImg", required = false)
        public String defaultImg;

        @Element(name = "PrivLogoImg", required = false)
        public String privLogoImg;

        @Element(name = "PrivImg1", required = false)
        public String privImg1;

        @Element(name = "PrivImg2", required = false)
        public String privImg2;

        @Element(name = "PrivImg3", required = false)
        public String privImg3;

        @Element(name = "PrivImg4", required = false)
        public String privImg4;

        @Element(name = "PrivImg5", required = false)
        public String privImg5;

        @Element(name = "PrivImg6", required = false)
        public String privImg6;

        @Element(name = "PrivImg7", required = false)
        public String privImg7;

        @Element(name = "PrivImg8", required = false)
        public String privImg8;

        @Element(name = "PrivImg9", required = false)
        public String privImg9;

        @Element(name = "PrivImg10", required = false)
        public String privImg10;

        @Element(name = "DescTH", required = false)
        public String descTH;

        @Element(name = "DescEN", required = false)
        public String descEN;

        @Element(name = "ConditionTH", required = false)
        public String conditionTH;

        @Element(name = "ConditionEN", required = false)
        public String conditionEN;

        @Element(name = "DisplayChannel", required = false)
        public String displayChannel;

        @Element(name = "RedeemCode", required = false)
        public String redeemCode;

        @Element(name = "Url", required = false)
        public String url;

        @Element(name = "RedeemChannel", required = false)
        public String redeemChannel;

        @Element(name = "Active", required = false)
        public String active;

        @Element(name = "ActivateDate", required = false)
        public String activateDate;

        @Element(name = "DeactivateDate", required = false)
        public String deactivateDate;

        @Element(name = "CreatedDate", required = false)
        public String createdDate;

        @Element(name = "ModifiedDate", required = false)
        public String modifiedDate;

        @Element(name = "ModifiedBy", required = false)
        public String modifiedBy;

        /**
         * Each privilege carries its own UssdNo text, or null when the reply omits it.
         */
        @Element(name = "UssdNo", required = false)
        public String ussdNo;
    }
}
