package th.co.zaltefen.aisapp.privilege.services;

import java.io.Serializable;
import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.SimpleXMLConverter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedString;

/**
 * The privilege SOAP service's places (POI) of a privilege, near a position. Built like
 * ApiPrivilegesAIS: one adapter per operation, named in the SOAPAction header.
 */
public class ApiPoiAIS {

    public static WebService getWebService(final String service) {
        return new RestAdapter.Builder()
                .setEndpoint(ApiPrivilegesAIS.SERVER)
                .setConverter(new SimpleXMLConverter())
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader("Content-Type", "text/xml; charset=\"utf-8\"");
                        request.addHeader("SOAPAction", "http://com/zaltefen/psad/bizlive/webservice/service/" + service);
                    }
                })
                .build().create(WebService.class);
    }

    public interface WebService {
        @POST("/PrivAPIService?wsdl")
        void getInfo(@Body TypedString str, Callback<ResponseInfo> callback);
    }

    @Root(name = "Envelope", strict = false)
    public static class ResponseInfo {
        @Path("soapenv:Body/m:getPOIResponse")
        @Element(name = "return")
        public ResponseReturn mReturn;
    }

    @Root(strict = false)
    public static class ResponseReturn {
        @Element(name = "ResultAvailable", required = false)
        public String resultAvailable;

        @ElementList(entry = "POIArr", inline = true, required = false)
        public ArrayList<PoiArr> poiInfo;
    }

    @Root(strict = false)
    public static class PoiArr implements Serializable {
        @Element(name = "POIName", required = false)
        public String poiName;

        @Element(name = "Address", required = false)
        public String address;

        @Element(name = "Latitude", required = false)
        public String latitude;

        @Element(name = "Longitude", required = false)
        public String longitude;
    }
}
