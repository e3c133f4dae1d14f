/*
 * Sends package and promotion requests for the current mobile number through Retrofit callbacks
 * and delivers their outcomes as objects posted on the AISBusProvider bus, so a caller fires a
 * request and then subscribes for the result type. Two families of calls exist. The first targets
 * the base URL plus "eServiceWS", runs only when the inherited checkNetworkAvailable passes, marks
 * each response with setSuccess from its status, and hands failures to sendRetrofitErrorResult.
 * The second targets the bare base URL, sends Mobile's API key and mobile number, and itself turns
 * each outcome into the result or into a session-timeout, network-error, service-unavailable or
 * network-unavailable event tagged with a service name. All methods share one lazily created
 * manager, one static PackageNetworkInterface and the PackageNetworkService singleton, whose
 * endpoint each request method sets before it asks for a connection.
 */
package com.zaltefen.mimo.eservice.network.promotion;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.NetworkUtility;
import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageParam;
import com.zaltefen.mimo.eservice.network.promotion.model.ApplyPackageResult;
import com.zaltefen.mimo.eservice.network.promotion.model.BillingCycleResult;
import com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage;
import com.zaltefen.mimo.eservice.network.promotion.model.CategoryDetail;
import com.zaltefen.mimo.eservice.network.promotion.model.ConfirmCancelPackage;
import com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair;
import com.zaltefen.mimo.eservice.network.promotion.model.ConfirmPackage;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageGroupResult;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageRemark;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageResult;
import com.zaltefen.mimo.eservice.network.promotion.model.PostpaidBosPackageInfo;
import com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageGroup;
import com.zaltefen.mimo.eservice.network.promotion.model.PostpaidPackageInfo;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageGroup;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPackageInfo;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo;
import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ResponseStatus;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.util.LogUtil;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Declares no instance fields of its own; both fields below are static. Any object of this class,
 * whether from getInstance or from the implicit public constructor, therefore uses the same
 * network interface.
 */
public class PackageServiceManager extends BaseServiceManager {

    /**
     * These names serve two purposes in the base-URL family: they are the tag passed to
     * LogUtil.printResponse, and they identify the request in the events that family posts. A
     * subscriber can use them to tell which request a timeout, error or unavailable event belongs
     * to. The eServiceWS family logs with inline string literals instead.
     */
    public final static String SERVICE_NAME_GET_BILLING_CYCLE = "get_billing_cycle";
    public final static String SERVICE_NAME_GET_PACKAGE_GROUP_LIST = "get_package_group_list";
    public final static String SERVICE_NAME_GET_PACKAGE_LIST = "get_package_list";
    public final static String SERVICE_NAME_GET_PACKAGE_REMARKS = "get_package_remarks";
    public final static String SERVICE_NAME_APPLY_PACKAGES = "apply_packages";
    public final static String SERVICE_NAME_GET_PREPOST_CURRENT_PACKAGE = "get_prepaid_postpaid_current_package";

    /**
     * Filled in by the first getInstance call and returned unchanged by every later call.
     */
    private static PackageServiceManager serviceManager;
    /**
     * The last value given to setNetworkInterface is passed to PackageNetworkService.getConnection
     * on every request. A later change therefore affects only requests started after it.
     */
    private static PackageNetworkInterface networkInterface;

    /**
     * Creates the manager on the first call and hands back that same object from then on.
     */
    public static PackageServiceManager getInstance() {
        if (serviceManager == null) {
            serviceManager = new PackageServiceManager();
        }
        return serviceManager;
    }

    /**
     * Writes the static field, so the change reaches every instance. Returns this so a call can be
     * chained, e.g. getInstance().setNetworkInterface(x).getPrepaidCategory().
     */
    public PackageServiceManager setNetworkInterface(PackageNetworkInterface pNetworkInterface) {
        networkInterface = pNetworkInterface;
        return this;
    }

    /**
     * Confirms the main iFair package through the eServiceWS backend. When the inherited
     * checkNetworkAvailable returns false, no request is made here.
     */
    public void confirmMainIFairPackage() {
        if (checkNetworkAvailable()) {
            // Set on every call because the PackageNetworkService singleton is shared with the
            // base-URL methods, which store a different endpoint. Without this line, the request
            // would go to whatever endpoint the previous call left.
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            // Passing a Callback makes the Retrofit call asynchronous. This method returns at
            // once, and success or failure runs later.
            PackageNetworkService.getInstance().getConnection(networkInterface).confirmMainIFairPackage(
                    new Callback<ConfirmIFair>() {
                        @Override
                        public void success(ConfirmIFair result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "confirm_main_ifair",
                                    Mobile.getMobileNumber());

                            // The success flag is computed from the response status with
                            // ResponseStatus.isSuccess before posting, so the object that reaches
                            // the bus already carries it.
                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            // The inherited session check runs first, but the post below is
                            // unconditional: the result is delivered whatever the check finds.
                            checkSessionTimeout(result);
                            // Subscribers receive a ConfirmIFair object. confirmOnTopIFairPackage
                            // posts the same type, so the type alone does not show which of the
                            // two requests answered.
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Transport and HTTP failures are handed to the inherited
                            // sendRetrofitErrorResult. No result object is posted from this
                            // branch.
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * Follows the same steps as confirmMainIFairPackage, but calls the on-top confirmation method
     * of the network interface.
     */
    public void confirmOnTopIFairPackage() {
        if (checkNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            PackageNetworkService.getInstance().getConnection(networkInterface).confirmOnTopIFairPackage(
                    new Callback<ConfirmIFair>() {
                        @Override
                        public void success(ConfirmIFair result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "confirm_contop_ifair",
                                    Mobile.getMobileNumber());

                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            checkSessionTimeout(result);
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * Posts a CategoryDetail. getPostpaidOnTopCategory, getPrepaidCategory and
     * getPrepaidPackageList post the same type, so a CategoryDetail subscriber may receive answers
     * from any of the four.
     */
    public void getPostpaidMainCategory() {
        if (checkNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            PackageNetworkService.getInstance().getConnection(networkInterface).getPostpaidMainCategory(
                    new Callback<CategoryDetail>() {
                        @Override
                        public void success(CategoryDetail result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "get_prepaid_ontop_category",
                                    Mobile.getMobileNumber());

                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            checkSessionTimeout(result);
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * Same flow as getPostpaidMainCategory, calling the on-top category method of the interface
     * instead.
     */
    public void getPostpaidOnTopCategory() {
        if (checkNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            PackageNetworkService.getInstance().getConnection(networkInterface).getPostpaidOnTopCategory(
                    new Callback<CategoryDetail>() {
                        @Override
                        public void success(CategoryDetail result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "get_prepaid_ontop_category",
                                    Mobile.getMobileNumber());

                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            checkSessionTimeout(result);
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * Requests the prepaid category and posts a CategoryDetail, marked successful or not from its
     * status.
     */
    public void getPrepaidCategory() {
        if (checkNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            PackageNetworkService.getInstance().getConnection(networkInterface).getPrepaidCategory(
                    new Callback<CategoryDetail>() {
                        @Override
                        public void success(CategoryDetail result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "get_prepaid_category",
                                    Mobile.getMobileNumber());

                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            checkSessionTimeout(result);
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * moreTabId is only sent to the server. category must be final because the anonymous callback
     * captures it and stamps it onto the result with setCategoryName. For example, calling with
     * category "X" posts a PostpaidPackageGroup whose category name was set to "X".
     */
    public void getPostpaidMainPackageList(String moreTabId, final String category) {
        if (checkNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            PackageNetworkService.getInstance().getConnection(networkInterface).getMainPackageList(moreTabId,
                    new Callback<PostpaidPackageGroup>() {
                        @Override
                        public void success(PostpaidPackageGroup result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "postpaid_main_package_list",
                                    Mobile.getMobileNumber());

                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            // Set after the success flag and before the session check. The posted
                            // object therefore always carries the caller's category, whatever the
                            // server returned.
                            result.setCategoryName(category);
                            checkSessionTimeout(result);
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * Posts the same PostpaidPackageGroup type as getPostpaidMainPackageList. The category name
     * stamped by each call is the field a subscriber can use to tell the two apart.
     */
    public void getPostpaidOnTopPackageList(String moreTabId, final String category) {
        if (checkNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            PackageNetworkService.getInstance().getConnection(networkInterface).getOnTopPackageList(moreTabId,
                    new Callback<PostpaidPackageGroup>() {
                        @Override
                        public void success(PostpaidPackageGroup result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "ontop_package_list",
                                    Mobile.getMobileNumber());

                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            result.setCategoryName(category);
                            checkSessionTimeout(result);
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * Takes no arguments. Like the three category methods above, it posts a CategoryDetail.
     */
    public void getPrepaidPackageList() {
        if (checkNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            PackageNetworkService.getInstance().getConnection(networkInterface).getPrepaidPackageList(
                    new Callback<CategoryDetail>() {
                        @Override
                        public void success(CategoryDetail result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "prepaid_package_list",
                                    Mobile.getMobileNumber());

                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            checkSessionTimeout(result);
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * Posts a PrepaidPackageGroup stamped with the caller's category, following the same pattern
     * as the postpaid list methods.
     */
    public void getPrepaidPromotionList(String moreTabId, final String category) {
        if (checkNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            PackageNetworkService.getInstance().getConnection(networkInterface).getPrepaidPromotionList(moreTabId,
                    new Callback<PrepaidPackageGroup>() {
                        @Override
                        public void success(PrepaidPackageGroup result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "prepaid_promotion_list",
                                    Mobile.getMobileNumber());

                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            result.setCategoryName(category);
                            checkSessionTimeout(result);
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * Confirms a package for whichever account type Mobile reports. It chooses among four
     * interface calls: postpaid or prepaid, each with or without a special-number argument.
     */
    public void confirmPackage(String promotionTabId, String packageId,
                               List<String> specialNumberList) {
        if (checkNetworkAvailable()) {
            // Built once before the branching, so the same success and failure handling serves all
            // four calls below.
            Callback<ConfirmPackage> listener = new Callback<ConfirmPackage>() {
                @Override
                public void success(ConfirmPackage result, Response response) {
                    LogUtil.getInstance().printResponse(response,
                            "confirm_package",
                            Mobile.getMobileNumber());

                    result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                    checkSessionTimeout(result);
                    AISBusProvider.getBusProvider().post(result);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            };

            // Set after the listener is built but before any connection is obtained, so every
            // branch uses the eServiceWS endpoint.
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            // A null or empty list takes the overloads without the extra argument, so no empty
            // special-number string is ever sent.
            if (specialNumberList != null && (!specialNumberList.isEmpty())) {
                // Joins the entries into one string with "," as the separator, which becomes a
                // single request argument.
                String specialNumberListString = AISUtility.getInstance().joinStringWithSeparator(specialNumberList, ",");

                // Postpaid is tested before prepaid. If Mobile reports neither, no request is made
                // and nothing is posted, so a subscriber waiting for ConfirmPackage receives
                // nothing.
                if (Mobile.isPostpaid()) {
                    PackageNetworkService.getInstance().getConnection(networkInterface)
                            .confirmPostpaidPackage(promotionTabId, packageId, specialNumberListString, listener);
                } else if (Mobile.isPrepaid()) {
                    PackageNetworkService.getInstance().getConnection(networkInterface)
                            .confirmPrepaidPackage(promotionTabId, packageId, specialNumberListString, listener);
                }
            } else {
                // Same account-type choice as above, using the overloads that take only the tab
                // and package identifiers.
                if (Mobile.isPostpaid()) {
                    PackageNetworkService.getInstance().getConnection(networkInterface)
                            .confirmPostpaidPackage(promotionTabId, packageId, listener);
                } else if (Mobile.isPrepaid()) {
                    PackageNetworkService.getInstance().getConnection(networkInterface)
                            .confirmPrepaidPackage(promotionTabId, packageId, listener);
                }
            }
        }
    }

    /**
     * Posts a CancelablePackage. Its success flag comes from the response status, as in the other
     * eServiceWS calls.
     */
    public void getCancelablePackageList() {
        if (checkNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            PackageNetworkService.getInstance().getConnection(networkInterface).getCancelablePackageList(
                    new Callback<CancelablePackage>() {
                        @Override
                        public void success(CancelablePackage result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "cancelable_package_list",
                                    Mobile.getMobileNumber());

                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            checkSessionTimeout(result);
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * packageCode is the only request argument besides the callback. The ConfirmCancelPackage
     * answer goes through the same flag, session check and post sequence.
     */
    public void confirmCancelPackage(String packageCode) {
        if (checkNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            PackageNetworkService.getInstance().getConnection(networkInterface)
                    .confirmCancelPackage(packageCode, new Callback<ConfirmCancelPackage>() {
                        @Override
                        public void success(ConfirmCancelPackage result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "confirm_cancel_package",
                                    Mobile.getMobileNumber());

                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            checkSessionTimeout(result);
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * Starts the base-URL family. The network check uses NetworkUtility directly rather than the
     * inherited helper, and when offline this method posts a NetworkUnavailableEvent named
     * get_billing_cycle itself.
     */
    public void getBillingCycle() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            // No "eServiceWS" suffix here. These calls go to the bare base URL and pass the API
            // key and mobile number as explicit arguments.
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());

            PackageNetworkService.getInstance().getConnection(networkInterface)
                    .getBillingCycle(Mobile.getApiKey(),
                            Mobile.getMobileNumber(),
                            new Callback<BillingCycleResult>() {
                                @Override
                                public void success(BillingCycleResult result,
                                                    Response response) {
                                    LogUtil.getInstance().printResponse(response, SERVICE_NAME_GET_BILLING_CYCLE, Mobile.getMobileNumber());

                                    // Order matters here. A session-timeout response becomes a
                                    // SessionTimeoutEvent before the result code is examined, so
                                    // it never appears as a NetworkErrorEvent, even when its code
                                    // is also not a success.
                                    if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                        AISBusProvider.getBusProvider().post(
                                                new SessionTimeoutEvent(SERVICE_NAME_GET_BILLING_CYCLE));
                                    } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                        // Copies the server's result code, description and
                                        // developer message into the error event. Subscribers get
                                        // these details without receiving the result object, which
                                        // is not posted in this branch.
                                        NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_GET_BILLING_CYCLE)
                                                .setStatusCode(result.getResultCode())
                                                .setMessage(result.getResultDescription())
                                                .setStatusMessage(result.getDeveloperMessage());

                                        AISBusProvider.getBusProvider().post(event);
                                    } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                        // The BillingCycleResult is posted only when the result
                                        // code passes NetworkUtility.isSuccess.
                                        AISBusProvider.getBusProvider().post(result);
                                    } else {
                                        AISBusProvider.getBusProvider().post(
                                                new ServiceUnavailableEvent(SERVICE_NAME_GET_BILLING_CYCLE));
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    // A failure classified as a session timeout becomes a
                                    // SessionTimeoutEvent. Every other RetrofitError becomes a
                                    // ServiceUnavailableEvent, so this family does not pass the
                                    // error's details on to subscribers.
                                    if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_BILLING_CYCLE));
                                    } else {
                                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_GET_BILLING_CYCLE));
                                    }
                                }
                            });
        } else {
            // Posted immediately, without touching PackageNetworkService, so a subscriber always
            // gets an answer for this service even when offline.
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_GET_BILLING_CYCLE));
        }
    }

    /**
     * languageCode is sent after the API key and mobile number. The outcome is classified exactly
     * as in getBillingCycle, under the get_package_group_list name.
     */
    public void getPackageGroupList(String languageCode) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());

            PackageNetworkService.getInstance().getConnection(networkInterface)
                    .getPackageGroupList(Mobile.getApiKey(),
                            Mobile.getMobileNumber(),
                            languageCode,
                            new Callback<PackageGroupResult>() {
                                @Override
                                public void success(PackageGroupResult result,
                                                    Response response) {
                                    LogUtil.getInstance().printResponse(response, SERVICE_NAME_GET_PACKAGE_GROUP_LIST, Mobile.getMobileNumber());

                                    if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                        AISBusProvider.getBusProvider().post(
                                                new SessionTimeoutEvent(SERVICE_NAME_GET_PACKAGE_GROUP_LIST));
                                    } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                        NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_GET_PACKAGE_GROUP_LIST)
                                                .setStatusCode(result.getResultCode())
                                                .setMessage(result.getResultDescription())
                                                .setStatusMessage(result.getDeveloperMessage());

                                        AISBusProvider.getBusProvider().post(event);
                                    } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                        AISBusProvider.getBusProvider().post(result);
                                    } else {
                                        AISBusProvider.getBusProvider().post(
                                                new ServiceUnavailableEvent(SERVICE_NAME_GET_PACKAGE_GROUP_LIST));
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_PACKAGE_GROUP_LIST));
                                    } else {
                                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_GET_PACKAGE_GROUP_LIST));
                                    }
                                }
                            });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_GET_PACKAGE_GROUP_LIST));
        }
    }

    /**
     * Requests the packages for one tab. tabCode is read from packageChildGroup before the call,
     * so the group must be non-null whenever the network is available. When offline, the group is
     * never read.
     */
    public void getPackageList(String languageCode, PackageGroupResult.ChildGroup packageChildGroup, int index) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            // Kept final so the callback can copy onto the result the same tab code that was sent
            // with the request.
            final String tabCode = packageChildGroup.getTabCode();

            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());

            PackageNetworkService.getInstance().getConnection(networkInterface)
                    .getPackageList(Mobile.getApiKey(),
                            Mobile.getMobileNumber(),
                            languageCode,
                            tabCode,
                            new Callback<PackageResult>() {
                                @Override
                                public void success(PackageResult result, Response response) {
                                    LogUtil.getInstance().printResponse(response, SERVICE_NAME_GET_PACKAGE_LIST, Mobile.getMobileNumber());
                                    // This method handles a null body instead of calling methods
                                    // on it: a null body produces a placeholder result rather than
                                    // an error event.
                                    if (result != null) {
                                        if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                            AISBusProvider.getBusProvider().post(
                                                    new SessionTimeoutEvent(SERVICE_NAME_GET_PACKAGE_LIST));
                                        } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                            NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_GET_PACKAGE_LIST)
                                                    .setStatusCode(result.getResultCode())
                                                    .setMessage(result.getResultDescription())
                                                    .setStatusMessage(result.getDeveloperMessage());

                                            AISBusProvider.getBusProvider().post(event);
                                        } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                            // The tab code, index and child group are copied onto
                                            // the result. A subscriber receiving several
                                            // PackageResult posts, one per tab request, can then
                                            // route each to the tab that asked; for example, a
                                            // call with index 2 posts a result whose index is set
                                            // to 2.
                                            result.setTabCode(tabCode);
                                            result.setIndex(index);
                                            result.setPackageChildGroup(packageChildGroup);

                                            AISBusProvider.getBusProvider().post(result);
                                        }
                                    } else {
                                        // The placeholder carries the same tab code, index and
                                        // child group as a real result, plus setEmpty(true). The
                                        // requesting tab therefore still gets an answer it can
                                        // recognise as empty.
                                        PackageResult packageResult = new PackageResult();

                                        packageResult.setPackageChildGroup(packageChildGroup);
                                        packageResult.setTabCode(tabCode);
                                        packageResult.setIndex(index);
                                        packageResult.setEmpty(true);

                                        AISBusProvider.getBusProvider().post(packageResult);
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    // Failures carry no tab information, so a subscriber cannot
                                    // tell from these events which tab's request failed.
                                    if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_PACKAGE_LIST));
                                    } else {
                                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_GET_PACKAGE_LIST));
                                    }
                                }
                            });
        } else {
            // When offline, no placeholder is built and packageChildGroup is not read; only the
            // service-name event is posted.
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_GET_PACKAGE_LIST));
        }
    }

    /**
     * Fetches package remarks. The request type sent depends on the account type Mobile reports at
     * call time.
     */
    public void getPackageRemarks() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());

            // Postpaid accounts ask for "PACKAGE". Every other account, prepaid or not, asks for
            // "CHANGEPROMOTION".
            final String serviceType = Mobile.isPostpaid() ? "PACKAGE" : "CHANGEPROMOTION";

            PackageNetworkService.getInstance().getConnection(networkInterface)
                    .getPackageRemarks(Mobile.getApiKey(),
                            Mobile.getMobileNumber(),
                            serviceType,
                            new Callback<PackageRemark>() {
                                @Override
                                public void success(PackageRemark result,
                                                    Response response) {
                                    LogUtil.getInstance().printResponse(response, SERVICE_NAME_GET_PACKAGE_REMARKS,
                                            Mobile.getMobileNumber());

                                    // Classification follows the same order as getBillingCycle:
                                    // session timeout first, then a non-success result code as a
                                    // NetworkErrorEvent, then the PackageRemark itself.
                                    if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                        AISBusProvider.getBusProvider().post(
                                                new SessionTimeoutEvent(SERVICE_NAME_GET_PACKAGE_REMARKS));
                                    } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                        NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_GET_PACKAGE_REMARKS)
                                                .setStatusCode(result.getResultCode())
                                                .setMessage(result.getResultDescription())
                                                .setStatusMessage(result.getDeveloperMessage());

                                        AISBusProvider.getBusProvider().post(event);
                                    } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                        AISBusProvider.getBusProvider().post(result);
                                    } else {
                                        AISBusProvider.getBusProvider().post(
                                                new ServiceUnavailableEvent("SUCCESS"));
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                        // Failures are tagged with get_package_remarks, so
                                        // subscribers to these events can match them to this
                                        // request.
                                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_PACKAGE_REMARKS));
                                    } else {
                                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_GET_PACKAGE_REMARKS));
                                    }
                                }
                            });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_GET_PACKAGE_REMARKS));
        }
    }

    /**
     * params is passed unchanged as the request argument between the language code and the
     * callback. The ApplyPackageResult is posted only when its result code passes isSuccess.
     */
    public void applyPackages(String languageCode, ApplyPackageParam params) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());

            PackageNetworkService.getInstance().getConnection(networkInterface)
                    .applyPackages(Mobile.getApiKey(),
                            Mobile.getMobileNumber(),
                            languageCode,
                            params,
                            new Callback<ApplyPackageResult>() {
                                @Override
                                public void success(ApplyPackageResult result, Response response) {
                                    LogUtil.getInstance().printResponse(response, SERVICE_NAME_APPLY_PACKAGES, Mobile.getMobileNumber());

                                    // A timed-out session is reported before the result code is
                                    // examined, just as for the other base-URL requests.
                                    if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                        AISBusProvider.getBusProvider().post(
                                                new SessionTimeoutEvent(SERVICE_NAME_APPLY_PACKAGES));
                                    } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                        NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_APPLY_PACKAGES)
                                                .setStatusCode(result.getResultCode())
                                                .setMessage(result.getResultDescription())
                                                .setStatusMessage(result.getDeveloperMessage());

                                        AISBusProvider.getBusProvider().post(event);
                                    } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                        AISBusProvider.getBusProvider().post(result);
                                    } else {
                                        AISBusProvider.getBusProvider().post(
                                                new ServiceUnavailableEvent(SERVICE_NAME_APPLY_PACKAGES));
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_APPLY_PACKAGES));
                                    } else {
                                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_APPLY_PACKAGES));
                                    }
                                }
                            });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_APPLY_PACKAGES));
        }
    }

    /**
     * The language is read from LanguageSetting at call time, so a language change applies from
     * the next request onward. The response is handled like every other eServiceWS call.
     */
    public void getPostpaidBosCurrentPackage() {
        if (checkNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            PackageNetworkService.getInstance().getConnection(networkInterface).getPostpaidBosCurrentPackage(
                    LanguageSetting.getLanguage(),
                    new Callback<PostpaidBosPackageInfo>() {
                        @Override
                        public void success(PostpaidBosPackageInfo result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "get_post_bos_current_package",
                                    Mobile.getMobileNumber());

                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            checkSessionTimeout(result);
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * Unlike getPostpaidBosCurrentPackage and getPrepaidCurrentPackage, this request sends no
     * language argument.
     */
    public void getPostpaidCurrentPackage() {
        if (checkNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            PackageNetworkService.getInstance().getConnection(networkInterface).getPostpaidCurrentPackage(
                    new Callback<PostpaidPackageInfo>() {
                        @Override
                        public void success(PostpaidPackageInfo result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "get_post_current_package",
                                    Mobile.getMobileNumber());

                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            checkSessionTimeout(result);
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * Sends the current LanguageSetting language and posts a PrepaidPackageInfo, with its success
     * flag set from its status.
     */
    public void getPrepaidCurrentPackage() {
        if (checkNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");

            PackageNetworkService.getInstance().getConnection(networkInterface).getPrepaidCurrentPackage(
                    LanguageSetting.getLanguage(),
                    new Callback<PrepaidPackageInfo>() {
                        @Override
                        public void success(PrepaidPackageInfo result, Response response) {
                            LogUtil.getInstance().printResponse(response,
                                    "get_prepaid_current_package",
                                    Mobile.getMobileNumber());

                            result.setSuccess(ResponseStatus.isSuccess(result.getStatus()));
                            checkSessionTimeout(result);
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendRetrofitErrorResult(error);
                        }
                    });
        }
    }

    /**
     * The arguments go in the order API key, language, mobile number, whereas the other base-URL
     * calls put the mobile number second. They must follow the parameter order declared by the
     * interface method.
     */
    public void getPrepaidPostpaidCurrentPackage() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            PackageNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());

            PackageNetworkService.getInstance().getConnection(networkInterface)
                    .getPrepaidPostpaidCurrentPackage(Mobile.getApiKey(),
                            LanguageSetting.getLanguage(),
                            Mobile.getMobileNumber(),
                            new Callback<PrepaidPostpaidPackageInfo>() {
                                @Override
                                public void success(PrepaidPostpaidPackageInfo result,
                                                    Response response) {
                                    LogUtil.getInstance().printResponse(response, SERVICE_NAME_GET_PREPOST_CURRENT_PACKAGE, Mobile.getMobileNumber());

                                    // Checks for a null body before anything else and reports it
                                    // as a ServiceUnavailableEvent, so no method is called on a
                                    // missing result.
                                    if (result == null) {
                                        AISBusProvider.getBusProvider().post(
                                                new ServiceUnavailableEvent(SERVICE_NAME_GET_PREPOST_CURRENT_PACKAGE));

                                    } else if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                        AISBusProvider.getBusProvider().post(
                                                new SessionTimeoutEvent(SERVICE_NAME_GET_PREPOST_CURRENT_PACKAGE));
                                    } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                        // The error message is chosen by
                                        // AISUtility.getLocalMessage from getDetailEn and
                                        // getDetailTh, rather than taken from a result description
                                        // as in the sibling methods.
                                        NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_GET_PREPOST_CURRENT_PACKAGE)
                                                .setStatusCode(result.getResultCode())
                                                .setMessage(AISUtility.getInstance().getLocalMessage(result.getDetailEn(), result.getDetailTh()))
                                                .setStatusMessage(result.getDeveloperMessage());

                                        AISBusProvider.getBusProvider().post(event);
                                    } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                        AISBusProvider.getBusProvider().post(result);
                                    } else {
                                        AISBusProvider.getBusProvider().post(
                                                new ServiceUnavailableEvent(SERVICE_NAME_GET_PREPOST_CURRENT_PACKAGE));
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    // A failure reported as a session timeout becomes a
                                    // SessionTimeoutEvent. Every other failure is reported as the
                                    // service being unavailable under the same service name.
                                    if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                        AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_GET_PREPOST_CURRENT_PACKAGE));
                                    } else {
                                        AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_GET_PREPOST_CURRENT_PACKAGE));
                                    }
                                }
                            });
        } else {
            // When offline, this event is the only thing posted, and LanguageSetting and Mobile
            // are not read.
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_GET_PREPOST_CURRENT_PACKAGE));
        }
    }
}
