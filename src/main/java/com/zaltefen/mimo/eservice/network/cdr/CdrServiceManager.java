/*
 * Fetches call-detail usage records for postpaid and prepaid lines through asynchronous Retrofit
 * calls, and reports every outcome by posting an object on the shared event bus instead of
 * returning it. Each request method first sets the endpoint on the shared CdrNetworkService, then
 * builds a connection from the statically held network interface and issues one call. Two handling
 * styles exist side by side. The eServiceWS methods stamp a success flag from the response status,
 * run the inherited session check and post the model. The base-URL methods build a dated parameter
 * object and post either the result or a SessionTimeoutEvent, NetworkErrorEvent,
 * ServiceUnavailableEvent or NetworkUnavailableEvent tagged with a service-name constant. Every
 * request reads the interface stored by setNetworkInterface, so the order of those calls decides
 * which interface a request uses.
 */
package com.zaltefen.mimo.eservice.network.cdr;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.NetworkUtility;
import com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData;
import com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrParam;
import com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrTransform;
import com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrVoiceVas;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrFee;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdr2Data;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdr2Param;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrFee;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrParam;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrTopUp;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrTransfer;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrVoice;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidSwopCdrData;
import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.ResponseStatus;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Instances hold no state of their own because both fields are static, so the getInstance copy and
 * any directly constructed instance share one network interface.
 */
public class CdrServiceManager extends BaseServiceManager {

    /**
     * Created lazily by the first getInstance call and then returned unchanged for the rest of the
     * process.
     */
    private static CdrServiceManager serviceManager;

    /**
     * Static, so a value set through any instance applies to all of them; it is passed to
     * getConnection on every request in this class.
     */
    private static CdrNetworkInterface networkInterface;

    /**
     * The first call constructs the instance and later calls return that same object, so settings
     * made through setNetworkInterface are seen by every caller.
     */
    public static CdrServiceManager getInstance() {
        if (serviceManager == null) {
            serviceManager = new CdrServiceManager();
        }
        return serviceManager;
    }

    /**
     * Returns this so a caller can chain a request, for example
     * getInstance().setNetworkInterface(i).getPrepaidFeeUsage(). The value replaces the static
     * field, so it also applies to any other instance.
     */
    public CdrServiceManager setNetworkInterface(CdrNetworkInterface networkInterface) {
        CdrServiceManager.networkInterface = networkInterface;
        return this;
    }

    /**
     * Postpaid voice and VAS usage from the eServiceWS service, sent with the app language. The
     * PostpaidCdrVoiceVas model is posted whether its status counts as success or not, and its
     * success flag tells subscribers which case they got.
     */
    public void getPostpaidVoiceVasUsage() {
        // When the inherited availability check fails, no request is made and this method posts
        // nothing itself, unlike the base-URL methods further down, which post a
        // NetworkUnavailableEvent.
        if (checkNetworkAvailable()) {
            // The endpoint is set on the shared network service before each connection because
            // other methods here point it at the bare base URL. Without this reset the call could
            // go to whichever endpoint the previous request left behind.
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            // The language code is upper-cased with the root locale before it is sent.
            CdrNetworkService.getInstance().getConnection(networkInterface).getPostpaidVoiceVasUsage(LanguageSetting.getLanguage().toUpperCase(Locale.ROOT), new Callback<PostpaidCdrVoiceVas>() {
                @Override
                public void success(PostpaidCdrVoiceVas postpaidCdrVoiceVas, Response response) {
                    // Logs the raw response under this call's service tag and the current mobile
                    // number before the body is inspected.
                    LogUtil.getInstance().printResponse(response, "cdr_postpaid_service_detail_voice_vas", Mobile.getMobileNumber());
                    // The success flag is computed from the response status before the session
                    // check and the post, so subscribers receive a model whose flag is already
                    // set.
                    postpaidCdrVoiceVas.setSuccess(ResponseStatus.isSuccess(postpaidCdrVoiceVas.getStatus()));
                    // The inherited session check sees the model before it is posted. The post on
                    // the next line runs afterwards in either case.
                    checkSessionTimeout(postpaidCdrVoiceVas);
                    // Subscribers receive the model by its type, so an unsuccessful response
                    // arrives as the same type with its flag false rather than as a separate error
                    // event.
                    AISBusProvider.getBusProvider().post(postpaidCdrVoiceVas);
                }

                @Override
                public void failure(RetrofitError error) {
                    // Transport and HTTP failures go to the inherited error reporter and are not
                    // posted as the model type.
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * Same flow as the voice and VAS call, with the same upper-cased language argument, for the
     * transform usage record under its own log tag.
     */
    public void getPostpaidTransformUsage() {
        if (checkNetworkAvailable()) {
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            CdrNetworkService.getInstance().getConnection(networkInterface).getPostpaidTransformUsage(LanguageSetting.getLanguage().toUpperCase(Locale.ROOT), new Callback<PostpaidCdrTransform>() {
                @Override
                public void success(PostpaidCdrTransform postpaidCdrTransform, Response response) {
                    LogUtil.getInstance().printResponse(response, "cdr_postpaid_service_detail_transform", Mobile.getMobileNumber());
                    postpaidCdrTransform.setSuccess(ResponseStatus.isSuccess(postpaidCdrTransform.getStatus()));
                    checkSessionTimeout(postpaidCdrTransform);
                    AISBusProvider.getBusProvider().post(postpaidCdrTransform);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * Tag carried by every event this postpaid request posts and used to label its logged
     * response, so subscribers can tell which request an event belongs to.
     */
    public static final String SERVICE_NAME_POSTPAID_CDR_USAGE = "cdr_postpaid_service_detail_bos";

    /**
     * Requests postpaid detail records for one group code over the last three calendar days, today
     * included, against the bare base URL. Each path ends in a single bus post: the result on
     * success, or an event carrying the service tag when offline, timed out or failed.
     */
    public void getPostpaidCdrUsage(String groupCode) {
        // Offline is reported explicitly here: the else branch posts a NetworkUnavailableEvent, so
        // subscribers hear back even when no request is sent.
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            // The mobile number and API key are read from Mobile when the request is built and
            // sent as separate call arguments alongside the parameter body.
            String mobileNumber = Mobile.getMobileNumber();
            String apiKey = Mobile.getApiKey();
            // The group code travels twice, as a call argument and inside the parameter object.
            // Both dates are dd/MM/yyyy strings; if today is day 15 of a month, the start is day
            // 13 and the end is day 15.
            PostpaidCdrParam param = new PostpaidCdrParam()
                    .setChannel("APP").setGroupCode(groupCode)
                    .setStartDate(getDateBefore3Days()).setEndDate(getCurrentDate());
            // The bare base URL is set explicitly because an earlier eServiceWS call may have left
            // the shared service pointing at its own endpoint.
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            CdrNetworkService.getInstance().getConnection(networkInterface)
                    .getPostpaidCdrUsage(apiKey, mobileNumber, groupCode, param, new Callback<PostpaidCdrData>() {
                        @Override
                        public void success(PostpaidCdrData result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_POSTPAID_CDR_USAGE, Mobile.getMobileNumber());
                            // Session timeout is tested first, on the body, so a timed-out
                            // response is reported as a SessionTimeoutEvent even when its result
                            // code would also count as a failure.
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_POSTPAID_CDR_USAGE));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_POSTPAID_CDR_USAGE)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_POSTPAID_CDR_USAGE));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // On a transport failure the error itself is checked for a session
                            // timeout. Any other failure is reported as service unavailable, and
                            // none of the error's detail is passed on.
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_POSTPAID_CDR_USAGE));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_POSTPAID_CDR_USAGE));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_POSTPAID_CDR_USAGE));
        }
    }

    /**
     * Tag for the prepaid detail request that posts PrepaidSwopCdrData; it labels the log line and
     * every event that request posts.
     */
    public static final String SERVICE_NAME_PREPAID_SWOP_CDR_USAGE = "cdr_prepaid_service_detail_bos";

    /**
     * Same flow and branching as the postpaid detail request, but with a prepaid parameter class,
     * a PrepaidSwopCdrData result and its own tag.
     */
    public void getPrepaidSwopCdrUsage(String groupCode) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            String mobileNumber = Mobile.getMobileNumber();
            String apiKey = Mobile.getApiKey();
            // Besides using the prepaid parameter class, this request also sets view-all to true,
            // which the postpaid detail request does not.
            PrepaidCdrParam param = new PrepaidCdrParam()
                    .setChannel("APP").setGroupCode(groupCode)
                    .setStartDate(getDateBefore3Days()).setEndDate(getCurrentDate())
                    .setIsViewAll(true);
            // Reset to the bare base URL for the same reason as in the postpaid detail request.
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            CdrNetworkService.getInstance().getConnection(networkInterface)
                    .getPrepaidSwopCdrUsage(apiKey, mobileNumber, groupCode, param, new Callback<PrepaidSwopCdrData>() {
                        @Override
                        public void success(PrepaidSwopCdrData result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_PREPAID_SWOP_CDR_USAGE, Mobile.getMobileNumber());
                            // Same order as the postpaid handler: session timeout first, then a
                            // failing result code, then success.
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PREPAID_SWOP_CDR_USAGE));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_PREPAID_SWOP_CDR_USAGE)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PREPAID_SWOP_CDR_USAGE));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Transport errors map to a SessionTimeoutEvent or a
                            // ServiceUnavailableEvent only, both tagged for this request.
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PREPAID_SWOP_CDR_USAGE));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PREPAID_SWOP_CDR_USAGE));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_PREPAID_SWOP_CDR_USAGE));
        }
    }

    /**
     * Today's date from the device clock as dd/MM/yyyy, used as the end of every dated query range
     * here. Locale.US keeps Gregorian years and ASCII digits whatever the device locale is, so the
     * string format does not vary between devices.
     */
    private String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return sdf.format(new Date());
    }

    /**
     * Start of the query range: today minus two days, in the same format as getCurrentDate. With
     * today as the end date, the inclusive range covers three calendar days; day 15 gives a start
     * of day 13.
     */
    private String getDateBefore3Days() {
        GregorianCalendar date = new GregorianCalendar();
        int diff = -2;
        // Calendar.DATE arithmetic rolls over month and year boundaries. The 1st of January gives
        // the 30th of December of the previous year, and the 1st of March gives the second-to-last
        // day of February.
        date.add(Calendar.DATE, diff);
        // A new formatter is created on each call, so no formatter instance is shared between
        // calls.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return sdf.format(date.getTime());
    }

    /**
     * Prepaid voice usage from eServiceWS, following the status-flag pattern. Unlike the Bos
     * variants it sends no language argument at all.
     */
    public void getPrepaidVoiceUsage() {
        if (checkNetworkAvailable()) {
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            // The connection is built with the static interface at the moment of the call, so a
            // later setNetworkInterface does not change this request.
            CdrNetworkService.getInstance().getConnection(networkInterface).getPrepaidVoiceUsage(new Callback<PrepaidCdrVoice>() {
                @Override
                public void success(PrepaidCdrVoice prepaidCdrVoice, Response response) {
                    LogUtil.getInstance().printResponse(response, "cdr_prepaid_voice", Mobile.getMobileNumber());
                    // Success flag set from the status before the session check and post, matching
                    // the other eServiceWS handlers.
                    prepaidCdrVoice.setSuccess(ResponseStatus.isSuccess(prepaidCdrVoice.getStatus()));
                    checkSessionTimeout(prepaidCdrVoice);
                    AISBusProvider.getBusProvider().post(prepaidCdrVoice);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * Prepaid non-voice usage, same pattern and endpoint as the voice call, with its own model and
     * log tag and no language argument.
     */
    public void getPrepaidNonVoiceUsage() {
        if (checkNetworkAvailable()) {
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            CdrNetworkService.getInstance().getConnection(networkInterface).getPrepaidNonVoiceUsage(new Callback<PrepaidCdrNonVoice>() {
                @Override
                public void success(PrepaidCdrNonVoice prepaidCdrNonVoice, Response response) {
                    LogUtil.getInstance().printResponse(response, "cdr_prepaid_non_voice", Mobile.getMobileNumber());
                    prepaidCdrNonVoice.setSuccess(ResponseStatus.isSuccess(prepaidCdrNonVoice.getStatus()));
                    checkSessionTimeout(prepaidCdrNonVoice);
                    AISBusProvider.getBusProvider().post(prepaidCdrNonVoice);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * Bos variant of non-voice usage. It passes AISLanguage's current language without the
     * upper-casing that the postpaid calls apply to LanguageSetting.
     */
    public void getPrepaidBosNonVoiceUsage() {
        if (checkNetworkAvailable()) {
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            // The language value comes from AISLanguage, a different source from the
            // LanguageSetting used by the postpaid calls.
            CdrNetworkService.getInstance().getConnection(networkInterface).getPrepaidBosNonVoiceUsage(AISLanguage.getInstance().getCurrentLanguage(), new Callback<PrepaidBosCdrNonVoice>() {
                @Override
                public void success(PrepaidBosCdrNonVoice prepaidBosCdrNonVoice, Response response) {
                    LogUtil.getInstance().printResponse(response, "cdr_prepaid_bos_non_voice", Mobile.getMobileNumber());
                    prepaidBosCdrNonVoice.setSuccess(ResponseStatus.isSuccess(prepaidBosCdrNonVoice.getStatus()));
                    checkSessionTimeout(prepaidBosCdrNonVoice);
                    AISBusProvider.getBusProvider().post(prepaidBosCdrNonVoice);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * Bos variant of voice usage: sends AISLanguage's current language and posts
     * PrepaidBosCdrVoice under its own log tag.
     */
    public void getPrepaidBosVoiceUsage() {
        if (checkNetworkAvailable()) {
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            CdrNetworkService.getInstance().getConnection(networkInterface).getPrepaidBosVoiceUsage(AISLanguage.getInstance().getCurrentLanguage(), new Callback<PrepaidBosCdrVoice>() {
                @Override
                public void success(PrepaidBosCdrVoice prepaidBosCdrVoice, Response response) {
                    LogUtil.getInstance().printResponse(response, "cdr_prepaid_bos_voice", Mobile.getMobileNumber());
                    prepaidBosCdrVoice.setSuccess(ResponseStatus.isSuccess(prepaidBosCdrVoice.getStatus()));
                    // The session check runs before the post, as in the other eServiceWS handlers.
                    checkSessionTimeout(prepaidBosCdrVoice);

                    AISBusProvider.getBusProvider().post(prepaidBosCdrVoice);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * Prepaid fee usage from eServiceWS with no language argument; the PrepaidCdrFee model is
     * posted whatever its status, carrying the computed success flag.
     */
    public void getPrepaidFeeUsage() {
        if (checkNetworkAvailable()) {
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            CdrNetworkService.getInstance().getConnection(networkInterface).getPrepaidFeeUsage(new Callback<PrepaidCdrFee>() {
                @Override
                public void success(PrepaidCdrFee prepaidCdrFee, Response response) {
                    LogUtil.getInstance().printResponse(response, "cdr_prepaid_fee", Mobile.getMobileNumber());
                    prepaidCdrFee.setSuccess(ResponseStatus.isSuccess(prepaidCdrFee.getStatus()));
                    checkSessionTimeout(prepaidCdrFee);
                    AISBusProvider.getBusProvider().post(prepaidCdrFee);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * Bos variant of fee usage, differing from the plain fee call only in the language argument,
     * model type and log tag.
     */
    public void getPrepaidBosFeeUsage() {
        if (checkNetworkAvailable()) {
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            CdrNetworkService.getInstance().getConnection(networkInterface).getPrepaidBosFeeUsage(AISLanguage.getInstance().getCurrentLanguage(), new Callback<PrepaidBosCdrFee>() {
                @Override
                public void success(PrepaidBosCdrFee prepaidBosCdrFee, Response response) {
                    LogUtil.getInstance().printResponse(response, "cdr_prepaid_bos_fee", Mobile.getMobileNumber());
                    prepaidBosCdrFee.setSuccess(ResponseStatus.isSuccess(prepaidBosCdrFee.getStatus()));
                    checkSessionTimeout(prepaidBosCdrFee);
                    AISBusProvider.getBusProvider().post(prepaidBosCdrFee);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * Prepaid top-up usage from eServiceWS with no language argument; the date-ranged top-up
     * request further down uses the base URL and result-code events instead.
     */
    public void getPrepaidTopUpUsage() {
        if (checkNetworkAvailable()) {
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            CdrNetworkService.getInstance().getConnection(networkInterface).getPrepaidTopUpUsage(new Callback<PrepaidCdrTopUp>() {
                @Override
                public void success(PrepaidCdrTopUp prepaidCdrTopUp, Response response) {
                    LogUtil.getInstance().printResponse(response, "cdr_prepaid_topup", Mobile.getMobileNumber());
                    prepaidCdrTopUp.setSuccess(ResponseStatus.isSuccess(prepaidCdrTopUp.getStatus()));
                    checkSessionTimeout(prepaidCdrTopUp);
                    AISBusProvider.getBusProvider().post(prepaidCdrTopUp);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * Bos variant of top-up usage, sent with AISLanguage's current language and posting
     * PrepaidBosCdrTopUp.
     */
    public void getPrepaidBosTopUpUsage() {
        if (checkNetworkAvailable()) {
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            CdrNetworkService.getInstance().getConnection(networkInterface).getPrepaidBosTopUpUsage(AISLanguage.getInstance().getCurrentLanguage(), new Callback<PrepaidBosCdrTopUp>() {
                @Override
                public void success(PrepaidBosCdrTopUp prepaidBosCdrTopUp, Response response) {
                    LogUtil.getInstance().printResponse(response, "cdr_prepaid_bos_topup", Mobile.getMobileNumber());
                    prepaidBosCdrTopUp.setSuccess(ResponseStatus.isSuccess(prepaidBosCdrTopUp.getStatus()));
                    checkSessionTimeout(prepaidBosCdrTopUp);
                    AISBusProvider.getBusProvider().post(prepaidBosCdrTopUp);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * Prepaid transfer usage from eServiceWS with no language argument, posting PrepaidCdrTransfer
     * whether or not its status is a success.
     */
    public void getPrepaidTransferUsage() {
        if (checkNetworkAvailable()) {
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            CdrNetworkService.getInstance().getConnection(networkInterface).getPrepaidTransferUsage(new Callback<PrepaidCdrTransfer>() {
                @Override
                public void success(PrepaidCdrTransfer prepaidCdrTransfer, Response response) {
                    LogUtil.getInstance().printResponse(response, "cdr_prepaid_transfer", Mobile.getMobileNumber());
                    prepaidCdrTransfer.setSuccess(ResponseStatus.isSuccess(prepaidCdrTransfer.getStatus()));
                    checkSessionTimeout(prepaidCdrTransfer);
                    AISBusProvider.getBusProvider().post(prepaidCdrTransfer);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * Bos variant of transfer usage, sent with AISLanguage's current language and posting
     * PrepaidBosCdrTransfer under its own log tag.
     */
    public void getPrepaidBosTransferUsage() {
        if (checkNetworkAvailable()) {
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl() + "eServiceWS");
            CdrNetworkService.getInstance().getConnection(networkInterface).getPrepaidBosTransferUsage(AISLanguage.getInstance().getCurrentLanguage(), new Callback<PrepaidBosCdrTransfer>() {
                @Override
                public void success(PrepaidBosCdrTransfer prepaidBosCdrTransfer, Response response) {
                    LogUtil.getInstance().printResponse(response, "cdr_prepaid_bos_transfer", Mobile.getMobileNumber());
                    prepaidBosCdrTransfer.setSuccess(ResponseStatus.isSuccess(prepaidBosCdrTransfer.getStatus()));
                    checkSessionTimeout(prepaidBosCdrTransfer);
                    AISBusProvider.getBusProvider().post(prepaidBosCdrTransfer);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendRetrofitErrorResult(error);
                }
            });
        }
    }

    /**
     * One tag serves both the voice and the VAS requests, so events from either group code carry
     * the same service name and the same PrepaidCdr2Data type.
     */
    public static final String SERVICE_NAME_PREPAID_CDR_USAGE = "cdr_prepaid_cdr_2_voice_vas";

    /**
     * Fixes the group code to VOICE and delegates; all network handling happens in
     * getPrepaidCdr2Usage.
     */
    public void getPrepaidCdr2VoiceUsage() {
        getPrepaidCdr2Usage(TYPE_VOICE);
    }

    /**
     * Fixes the group code to VAS and delegates to the same method as the voice wrapper.
     */
    public void getPrepaidCdr2VasUsage() {
        getPrepaidCdr2Usage(TYPE_VAS);
    }

    /**
     * Public, so any group code string can be passed; the two wrappers above supply VOICE and VAS.
     * It follows the result-code flow of the postpaid detail request, with view-all set and a
     * PrepaidCdr2Data result.
     */
    public void getPrepaidCdr2Usage(String groupCode) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            String mobileNumber = Mobile.getMobileNumber();
            String apiKey = Mobile.getApiKey();
            // Same three-day range and APP channel as the other dated requests; setViewAll is this
            // parameter class's form of the prepaid view-all flag.
            PrepaidCdr2Param param = new PrepaidCdr2Param()
                    .setChannel("APP").setGroupCode(groupCode)
                    .setStartDate(getDateBefore3Days()).setEndDate(getCurrentDate())
                    .setViewAll(true);
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            // This interface method takes the group code as a separate argument as well as inside
            // the parameter. The top-up, transfer and fee calls pass only the parameter.
            CdrNetworkService.getInstance().getConnection(networkInterface)
                    .getPrepaidCdrVoiceVasUsage(apiKey, mobileNumber, groupCode, param, new Callback<PrepaidCdr2Data>() {
                        @Override
                        public void success(PrepaidCdr2Data result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_PREPAID_CDR_USAGE, Mobile.getMobileNumber());
                            // Timeout is checked before the result code, so a timed-out body never
                            // reaches subscribers as data.
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PREPAID_CDR_USAGE));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_PREPAID_CDR_USAGE)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PREPAID_CDR_USAGE));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PREPAID_CDR_USAGE));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PREPAID_CDR_USAGE));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_PREPAID_CDR_USAGE));
        }
    }

    /**
     * Tag for the dated top-up request; it labels the log line and every event that request posts.
     */
    public static final String SERVICE_NAME_PREPAID_TOPUP_USAGE = "cdr_prepaid_cdr_2_topup";

    /**
     * Top-up history with the group code fixed to TYPE_TOPUP inside the parameter and no separate
     * group code argument. The outcome events follow the same order as the other dated requests.
     */
    public void getPrepaidCdr2TopUpUsage() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            String mobileNumber = Mobile.getMobileNumber();
            String apiKey = Mobile.getApiKey();
            // The group code sent is the value of TYPE_TOPUP, which is RECHARGE.
            PrepaidCdr2Param param = new PrepaidCdr2Param()
                    .setChannel("APP").setGroupCode(TYPE_TOPUP)
                    .setStartDate(getDateBefore3Days()).setEndDate(getCurrentDate())
                    .setViewAll(true);
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            CdrNetworkService.getInstance().getConnection(networkInterface)
                    .getPrepaidCdrTopUpUsage(apiKey, mobileNumber, param, new Callback<PrepaidCdr2Data>() {
                        @Override
                        public void success(PrepaidCdr2Data result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_PREPAID_TOPUP_USAGE, Mobile.getMobileNumber());
                            // Timeout, then failing code, then success, each posted with the
                            // top-up tag.
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PREPAID_TOPUP_USAGE));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_PREPAID_TOPUP_USAGE)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PREPAID_TOPUP_USAGE));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PREPAID_TOPUP_USAGE));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PREPAID_TOPUP_USAGE));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_PREPAID_TOPUP_USAGE));
        }
    }

    /**
     * Group code for top-up records; the string sent to the server is RECHARGE, not the constant's
     * name.
     */
    public static final String TYPE_TOPUP = "RECHARGE";

    /**
     * One tag is shared by balance and validity transfer requests, so their events carry the same
     * service name.
     */
    public static final String SERVICE_NAME_PREPAID_CDR_TRANSFER_USAGE = "cdr_prepaid_cdr_2_transfer";

    /**
     * false selects the balance transfer type in the parameter.
     */
    public void getPrepaidCdr2BalanceTransferUsage() {
        getPrepaidCdr2TransferUsage(false);
    }

    /**
     * true selects the validity transfer type in the parameter.
     */
    public void getPrepaidCdr2ValidityTransferUsage() {
        getPrepaidCdr2TransferUsage(true);
    }

    /**
     * Builds the transfer parameter with group TRANSFER and a transfer type chosen by the flag,
     * then hands it to the overload that sends it. Offline is reported here with the transfer tag,
     * and the overload checks the network again.
     */
    public void getPrepaidCdr2TransferUsage(boolean isValidity) {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            String mobileNumber = Mobile.getMobileNumber();
            String apiKey = Mobile.getApiKey();
            PrepaidCdr2Param param = new PrepaidCdr2Param()
                    .setChannel("APP").setGroupCode(TYPE_TRANSFER)
                    .setStartDate(getDateBefore3Days()).setEndDate(getCurrentDate())
                    .setViewAll(true);
            // Exactly one transfer type is set per request, chosen by isValidity.
            if (isValidity) {
                param.setValidityTransferType();
            } else {
                param.setBalanceTransferType();
            }
            // The argument order here is mobile number then API key, while the interface call
            // inside the overload takes the API key first.
            getPrepaidCdr2TransferUsage(mobileNumber, apiKey, param);
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_PREPAID_CDR_TRANSFER_USAGE));
        }
    }

    /**
     * Public, so a caller can supply its own parameter and credentials. It sends param as given
     * without adding dates, group code or transfer type, so those must already be set; the log
     * line still uses Mobile's current number rather than the mobileNumber argument.
     */
    public void getPrepaidCdr2TransferUsage(String mobileNumber, String apiKey, PrepaidCdr2Param param) {
        // Repeating the availability check means a direct caller of this overload also gets a
        // NetworkUnavailableEvent when offline.
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            // Bare base URL, reset here because this overload can be called on its own, after an
            // eServiceWS call has moved the endpoint.
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            CdrNetworkService.getInstance().getConnection(networkInterface)
                    .getPrepaidCdrTransferUsage(apiKey, mobileNumber, param, new Callback<PrepaidCdr2Data>() {
                        @Override
                        public void success(PrepaidCdr2Data result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_PREPAID_CDR_TRANSFER_USAGE, Mobile.getMobileNumber());
                            // The transfer result is handled like the other dated requests, with
                            // every event tagged for transfers whichever type was requested.
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PREPAID_CDR_TRANSFER_USAGE));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_PREPAID_CDR_TRANSFER_USAGE)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PREPAID_CDR_TRANSFER_USAGE));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PREPAID_CDR_TRANSFER_USAGE));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PREPAID_CDR_TRANSFER_USAGE));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_PREPAID_CDR_TRANSFER_USAGE));
        }
    }
    
    /**
     * Tag for the dated fee request; it labels the log line and every event that request posts.
     */
    public static final String SERVICE_NAME_PREPAID_CDR_FEE_USAGE = "cdr_prepaid_cdr_2_fee";

    /**
     * Fee history with the group code fixed to FEE inside the parameter, using the same three-day
     * range, view-all flag and outcome events as the top-up request.
     */
    public void getPrepaidCdr2FeeUsage() {
        if (NetworkUtility.getInstance().isNetworkAvailable()) {
            String mobileNumber = Mobile.getMobileNumber();
            String apiKey = Mobile.getApiKey();
            PrepaidCdr2Param param = new PrepaidCdr2Param()
                    .setChannel("APP").setGroupCode(TYPE_FEE)
                    .setStartDate(getDateBefore3Days()).setEndDate(getCurrentDate())
                    .setViewAll(true);
            CdrNetworkService.getInstance().setEndpoint(ApiConfig.getBaseUrl());
            CdrNetworkService.getInstance().getConnection(networkInterface)
                    .getPrepaidCdrFeeUsage(apiKey, mobileNumber, param, new Callback<PrepaidCdr2Data>() {
                        @Override
                        public void success(PrepaidCdr2Data result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_PREPAID_CDR_FEE_USAGE, Mobile.getMobileNumber());
                            // Timeout first, then a failing result code, then success, each with
                            // the fee tag.
                            if (NetworkUtility.getInstance().isSessionTimeout(result)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PREPAID_CDR_FEE_USAGE));
                            } else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_PREPAID_CDR_FEE_USAGE)
                                        .setStatusCode(result.getResultCode())
                                        .setMessage(result.getResultDescription())
                                        .setStatusMessage(result.getDeveloperMessage());
                                AISBusProvider.getBusProvider().post(event);
                            } else if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
                                AISBusProvider.getBusProvider().post(result);
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PREPAID_CDR_FEE_USAGE));
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (NetworkUtility.getInstance().isSessionTimeout(error)) {
                                AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_NAME_PREPAID_CDR_FEE_USAGE));
                            } else {
                                AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_NAME_PREPAID_CDR_FEE_USAGE));
                            }
                        }
                    });
        } else {
            AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_NAME_PREPAID_CDR_FEE_USAGE));
        }
    }
    
    /**
     * Group code placed in the fee parameter.
     */
    public static final String TYPE_FEE = "FEE";

    /**
     * Group code placed in both transfer parameters; the balance or validity choice is carried by
     * the transfer type, not by this code.
     */
    public static final String TYPE_TRANSFER = "TRANSFER";

    /**
     * Group code passed by getPrepaidCdr2VasUsage.
     */
    public static final String TYPE_VAS = "VAS";

    /**
     * Group code passed by getPrepaidCdr2VoiceUsage.
     */
    public static final String TYPE_VOICE = "VOICE";
}
