/*
 * Builds Retrofit REST clients for a points catalogue and declares the JSON shapes they return.
 * Each getter assembles a fresh RestAdapter with its own OkHttp client, points it at one of three
 * endpoint strings derived from one base URL, and returns a proxy for one interface. Callers then
 * invoke that interface's method with a Callback that receives the parsed result. The response
 * classes are public-field holders filled by Retrofit's default Gson converter, which matches JSON
 * keys to field names exactly, so renaming a field breaks its mapping.
 */
package th.co.zaltefen.aisapp.privilege.services;

import com.squareup.okhttp.OkHttpClient;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import retrofit.client.OkClient;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public class ApiPointAIS {

    /**
     * Read once when the class initializes, and the final endpoint strings below copy it then, so
     * reassigning this field later changes none of them. The concatenation adds no separator
     * before rest/, so the base value must end with one.
     */
    public static String HOST_URL = norterio.ApiConfig.getBaseUrl();
    public static final String PARENT_SNAME = "/ais-points-new";
    /**
     * Example: getPoint("20") on this endpoint requests BASE
     * rest/category/all-categories/ais-points-new/1?max=20.
     */
    public static final String SERVER = HOST_URL+ "rest/category/all-categories" + PARENT_SNAME;
    public static final String SERVER_MENU = HOST_URL+ "rest/menu/all-categories";
    public static final String SERVER_SUB_MENU = HOST_URL+ "rest/category";

    // Client with the platform's default certificate and hostname verification
    private static OkHttpClient getOkHttpClient() {
        return new OkHttpClient();
    }

    /**
     * Each call builds a new adapter and client, so keep the returned proxy rather than calling
     * this per request. FULL logging writes headers and bodies to the Android log under the given
     * tag.
     */
    public static WebService getWebService() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLog(new AndroidLog("ApiPoint Response"))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setClient(new OkClient(getOkHttpClient()))
                .setEndpoint(SERVER)
                .build();
        return restAdapter.create(WebService.class);
    }

    public static ServiceMenuBar getMenuBar() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLog(new AndroidLog("ApiPoint Response"))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setClient(new OkClient(getOkHttpClient()))
                .setEndpoint(SERVER_MENU)
                .build();
        return restAdapter.create(ServiceMenuBar.class);
    }

    public static ServiceSubMenuBar getSubMenuBar() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLog(new AndroidLog("ApiPoint Response"))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setClient(new OkClient(getOkHttpClient()))
                .setEndpoint(SERVER_SUB_MENU)
                .build();
        return restAdapter.create(ServiceSubMenuBar.class);
    }

    /**
     * The Callback-style void methods return at once; Retrofit runs the request in the background
     * and delivers success or failure to the callback.
     */
    public interface WebService{
        @GET("/1")
        void getPoint(@Query("max") String max, Callback<ResultPoint> callback);
    }

    public interface ServiceMenuBar{
        @GET("/ais-points-new")
        void getMenuBarPoint(@Query("compact") String compact, Callback<ResultMenuBarPoint>  callback);
    }

    public interface ServiceSubMenuBar{
        /**
         * Retrofit URL-encodes each path value before substituting it, and page is written as
         * decimal text; for example ("ais-points-new", "food", 2) requests BASE
         * rest/category/ais-points-new/food/2.
         */
        @GET("/{parentSname}/{sName}/{page}")
        void getSubMenu(@Path("parentSname") String parentSname, @Path("sName") String sName, @Path("page") int page, Callback<ResultSubMenu> callback);
    }

    public static class ResultPoint {
        public String count;
        public String fristItem;
        public String lastItem;
        public MenuPoint menu;
        public ArrayList<Items> items;
    }

    public static class MenuPoint{
        public String sname;
        public String title;
        public String parentSname;
        public String id;
        public String parent;
        public String feedParentName;
        public String feedRootMenuName;
    }

    // menu Point - service point

    public static class ResultMenuBarPoint{
        public ArrayList<Breadcrumbs> breadcrumbs;
        public ArrayList<ItemsMenu> items;
    }

    public static class Breadcrumbs{
        public String title;
        public String parentSname;
        public String sName;
    }

    public static class ItemsMenu{
        public String title;
        public String sName;
        public String icon;
        public ArrayList<SubItems> items;
    }

    public static class SubItems{
        public String title;
        public String sName;
        public String icon;
        public String parentSname;
    }

    public static class ResultSubMenu{
        public ArrayList<Items> items;
    }


    /**
     * Shared by ResultPoint and ResultSubMenu. Both attribute classes implement Serializable too,
     * because Java serialization of an Items fails if any non-transient field holds an object that
     * is not serializable.
     */
    public static class Items implements Serializable{
        public String title;
        public String detail;
        public String thumbnail;
        public String id;
        public String feedItemId;
        public CustomAttributes customAttributes;
        public InternalAttributes internalAttributes;

    }

    public static class InternalAttributes implements Serializable{
        public String condition;
    }

    public static class CustomAttributes implements Serializable{
        /**
         * A missing point key leaves 0, which looks the same as a real zero.
         */
        public int point;
        public String category;
        public String deliveryChannel;
        public String displayChannel;
        public String condition;
        public String redeemChannel;
        public String redeemURL;
        public String redeemCode;
    }
}
