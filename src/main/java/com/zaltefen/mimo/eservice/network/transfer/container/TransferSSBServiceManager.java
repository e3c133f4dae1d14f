/*
 * Sends transfer-related requests for the current mobile number: validation parameters, dropdown
 * options, remarks, a validity check, and a balance or validity transfer. Outcomes are reported on
 * the shared event bus rather than returned. A caller gets the single instance, sets the network
 * interface, then calls a public request method. Each method checks connectivity, opens a
 * connection against the current base URL with the stored interface, and gives Retrofit a
 * callback. That callback posts the typed result, a session-timeout event, a NetworkErrorEvent or
 * a service-unavailable event, each tagged with a service-name constant.
 */
package com.zaltefen.mimo.eservice.network.transfer.container;

import norterio.ApiConfig;

import com.zaltefen.mimo.eservice.network.NetworkUtility;
import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferBalanceValidityRequest;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferBalanceValidityResult;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferRemarkResult;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferValidateParameterResult;
import com.zaltefen.mimo.eservice.network.transfer.container.model.TransferValidateResult;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.Blank;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Public request methods return nothing. Subscribers on AISBusProvider's bus receive each outcome
 * by its event type and tag.
 */
public class TransferSSBServiceManager extends BaseServiceManager {

	/**
	 * Tag strings attached to every event posted for a request, so one subscriber can handle
	 * several requests and still tell which one failed or timed out.
	 */
	public static final String SERVICE_GET_TRANSFER_VALIDATE_PARAMTER = "get_transfer_validate_parameter";
	public static final String SERVICE_GET_TRANSFER_DROPDOWN = "get_transfer_dropdown";
	public static final String SERVICE_GET_TRANSFER_REMARK = "get_transfer_remark";
	public static final String SERVICE_CHECK_TRANSFER_VALIDITY = "check_transfer_validity";

	/**
	 * Lazily created instance handed out by getInstance.
	 */
	private static TransferSSBServiceManager serviceManager;
	/**
	 * Static, so an interface set through any reference applies to every later request from this
	 * class. Each request passes it to getConnection at call time.
	 */
	private static TransferSSBNetworkInterface networkInterface;

	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static TransferSSBServiceManager getInstance() {
		if (serviceManager == null) {
			serviceManager = new TransferSSBServiceManager();
		}
		return serviceManager;
	}

	/**
	 * Returns this so the call can be chained, as in
	 * getInstance().setNetworkInterface(i).getTransferRemark(). A request made before this call
	 * uses whatever value the field held then.
	 */
	public TransferSSBServiceManager setNetworkInterface(TransferSSBNetworkInterface networkInterface) {
		TransferSSBServiceManager.networkInterface = networkInterface;
		return this;
	}

	/**
	 * Requests the validate parameter for the validity flow. The code string is fixed here, so
	 * callers never pass it.
	 */
	public void getValidityTransferValidateParameter() {
		getTransferValidateParameter("DAY_VALIDATE_DAY");
	}

	/**
	 * Same request as the validity variant but with the balance flow's code. Both post
	 * TransferValidateParameterResult under the SERVICE_GET_TRANSFER_VALIDATE_PARAMTER tag.
	 */
	public void getBalanceTransferValidateParameter() {
		getTransferValidateParameter("MONEY_VALIDATE_DAY");
	}

	/**
	 * Shared body for both validate-parameter requests; only the code argument differs between
	 * them.
	 */
	private void getTransferValidateParameter(String code) {
		// Without connectivity no request is made, and NetworkUnavailableEvent is posted instead,
		// so the caller still hears back on this path.
		if (NetworkUtility.getInstance().isNetworkAvailable()) {
			// The API key is read when the request is made. The mobile number is read again inside
			// the callback for logging, so a change between request and response shows in the log
			// but not in what was sent.
			String apiKey = Mobile.getApiKey();
			
			// The endpoint is reset to ApiConfig.getBaseUrl() on every request, so a changed base
			// URL takes effect on the next call without rebuilding this manager.
			TransferSSBNetworkService.getInstance()
										 .setEndpoint(ApiConfig.getBaseUrl())
										 .getConnection(networkInterface)
										 .getTransferValidateParameter(apiKey, Mobile.getMobileNumber(), code, new Callback<TransferValidateParameterResult>() {
				@Override
				public void success(TransferValidateParameterResult result, Response response) {
					// Logs the raw response before any branching, so it is recorded even when the
					// result becomes an error event.
					LogUtil.getInstance().printResponse(response, SERVICE_GET_TRANSFER_VALIDATE_PARAMTER, Mobile.getMobileNumber());
					// Session timeout is tested first, so a timed-out result never reaches the
					// result-code check or the success post.
					if (NetworkUtility.getInstance().isSessionTimeout(result)) {
						AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_GET_TRANSFER_VALIDATE_PARAMTER));

					} else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
						// A non-success result code becomes a NetworkErrorEvent carrying the
						// server's code, description and developer message, so subscribers receive
						// the server's own text.
						NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_GET_TRANSFER_VALIDATE_PARAMTER).setStatusCode(result.getResultCode())
						                                                                                        .setMessage(result.getResultDescription())
						                                                                                        .setStatusMessage(result.getDeveloperMessage());
						AISBusProvider.getBusProvider().post(event);

					} else {
						if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
							// On success the typed result object itself is posted, so subscribers
							// listen for TransferValidateParameterResult rather than a wrapper
							// event.
							AISBusProvider.getBusProvider().post(result);
						} else {
							AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_GET_TRANSFER_VALIDATE_PARAMTER));
						}
					}
				}

				// Transport failures produce no NetworkErrorEvent here. Only a session timeout is
				// told apart; everything else becomes ServiceUnavailableEvent.
				@Override
				public void failure(RetrofitError error) {
					if (NetworkUtility.getInstance().isSessionTimeout(error)) {
						AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_GET_TRANSFER_VALIDATE_PARAMTER));
					} else {
						AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_GET_TRANSFER_VALIDATE_PARAMTER));
					}
						
				}
			});
		} else {
			AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_GET_TRANSFER_VALIDATE_PARAMTER));
		}
	}

	/**
	 * Dropdown options for the validity flow, sending type "DAY".
	 */
	public void getValidityTransferDropdown() {
		getTransferDropdown("DAY");
	}

	/**
	 * Balance-flow variant sending "MONEY". Both variants post TransferDropdownResult under the
	 * same SERVICE_GET_TRANSFER_DROPDOWN tag.
	 */
	public void getBalanceTransferDropdown() {
		getTransferDropdown("MONEY");
	}

	/**
	 * Uses the same connectivity check, connection setup and result handling as
	 * getTransferValidateParameter. No callback is shared between request methods, so a change to
	 * this handling must be repeated in each one.
	 */
	private void getTransferDropdown(String type) {
		if (NetworkUtility.getInstance().isNetworkAvailable()) {
			String apiKey = Mobile.getApiKey();
			
			TransferSSBNetworkService.getInstance()
			                                  .setEndpoint(ApiConfig.getBaseUrl())
			                                  .getConnection(networkInterface)
			                                  .getTransferDropdown(apiKey, Mobile.getMobileNumber(), type, new Callback<TransferDropdownResult>() {
				 @Override
				public void success(TransferDropdownResult result, Response response) {
					LogUtil.getInstance().printResponse(response, SERVICE_GET_TRANSFER_DROPDOWN, Mobile.getMobileNumber());
					if (NetworkUtility.getInstance().isSessionTimeout(result)) {
						AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_GET_TRANSFER_DROPDOWN));

					} else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
						NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_GET_TRANSFER_DROPDOWN).setStatusCode(result.getResultCode())
						                                                                                        .setMessage(result.getResultDescription())
						                                                                                        .setStatusMessage(result.getDeveloperMessage());
						AISBusProvider.getBusProvider().post(event);

					} else {
						if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
							AISBusProvider.getBusProvider().post(result);
						} else {
							AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_GET_TRANSFER_DROPDOWN));
						}
					}
				}

				@Override
				public void failure(RetrofitError error) {
					if (NetworkUtility.getInstance().isSessionTimeout(error)) {
						AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_GET_TRANSFER_DROPDOWN));
					} else {
						AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_GET_TRANSFER_DROPDOWN));
					}
						
				}
			});
		} else {
			AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_GET_TRANSFER_DROPDOWN));
		}
	}

	/**
	 * Takes no arguments: only the API key and current mobile number are sent. The result is
	 * posted as TransferRemarkResult under SERVICE_GET_TRANSFER_REMARK.
	 */
	public void getTransferRemark() {
		if (NetworkUtility.getInstance().isNetworkAvailable()) {
			String apiKey = Mobile.getApiKey();
			
			TransferSSBNetworkService.getInstance()
			                                  .setEndpoint(ApiConfig.getBaseUrl())
			                                  .getConnection(networkInterface)
			                                  .getTransferRemark(apiKey, Mobile.getMobileNumber(), new Callback<TransferRemarkResult>() {
				 @Override
				public void success(TransferRemarkResult result, Response response) {
					LogUtil.getInstance().printResponse(response, SERVICE_GET_TRANSFER_REMARK, Mobile.getMobileNumber());
					if (NetworkUtility.getInstance().isSessionTimeout(result)) {
						AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_GET_TRANSFER_REMARK));

					} else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
						NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_GET_TRANSFER_REMARK).setStatusCode(result.getResultCode())
						                                                                                        .setMessage(result.getResultDescription())
						                                                                                        .setStatusMessage(result.getDeveloperMessage());
						AISBusProvider.getBusProvider().post(event);

					} else {
						if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
							AISBusProvider.getBusProvider().post(result);
						} else {
							AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_GET_TRANSFER_REMARK));
						}
					}
				}

				@Override
				public void failure(RetrofitError error) {
					if (NetworkUtility.getInstance().isSessionTimeout(error)) {
						AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_GET_TRANSFER_REMARK));
					} else {
						AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_GET_TRANSFER_REMARK));
					}
						
				}
			});
		} else {
			AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_GET_TRANSFER_REMARK));
		}
	}

	/**
	 * Sends an empty Blank body, so the request carries only the API key and mobile number. On
	 * success a TransferValidateResult is posted.
	 */
	public void checkTransferValidity() {
		if (NetworkUtility.getInstance().isNetworkAvailable()) {
			String apiKey = Mobile.getApiKey();
			
			TransferSSBNetworkService.getInstance()
			                                  .setEndpoint(ApiConfig.getBaseUrl())
			                                  .getConnection(networkInterface)
			                                  .checkTransferValidity(apiKey, Mobile.getMobileNumber(), new Blank(), new Callback<TransferValidateResult>() {
				 @Override
				public void success(TransferValidateResult result, Response response) {
					LogUtil.getInstance().printResponse(response, SERVICE_CHECK_TRANSFER_VALIDITY, Mobile.getMobileNumber());
					if (NetworkUtility.getInstance().isSessionTimeout(result)) {
						AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_CHECK_TRANSFER_VALIDITY));

					} else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
						NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_CHECK_TRANSFER_VALIDITY).setStatusCode(result.getResultCode())
						                                                                                        .setMessage(result.getResultDescription())
						                                                                                        .setStatusMessage(result.getDeveloperMessage());
						AISBusProvider.getBusProvider().post(event);

					} else {
						if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
							AISBusProvider.getBusProvider().post(result);
						} else {
							AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_CHECK_TRANSFER_VALIDITY));
						}
					}
				}

				@Override
				public void failure(RetrofitError error) {
					if (NetworkUtility.getInstance().isSessionTimeout(error)) {
						AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_CHECK_TRANSFER_VALIDITY));
					} else {
						AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_CHECK_TRANSFER_VALIDITY));
					}
						
				}
			});
		} else {
			AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_CHECK_TRANSFER_VALIDITY));
		}
	}

	/**
	 * Balance transfer to another number. The amount string goes to the server unchanged, with no
	 * parsing or range check here, so an empty or malformed amount is left for the server to
	 * handle.
	 */
	public void transferBalance(String toMobileNumber, String amount) {
		transferBalanceValidity(toMobileNumber, amount, "BALANCE");
	}

	/**
	 * Same request with transfer type "VALIDITY"; the result type and event tag match the balance
	 * variant.
	 */
	public void transferValidity(String toMobileNumber, String amount) {
		transferBalanceValidity(toMobileNumber, amount, "VALIDITY");
	}

	/**
	 * Builds the request body from the target number, amount and type, then sends it with the
	 * sender's API key and mobile number. Its failure handler differs from the other methods in
	 * that it can also turn an HTTP 500 into a NetworkErrorEvent.
	 */
	private void transferBalanceValidity(String toMobileNumber, String amount, String type) {
		if (NetworkUtility.getInstance().isNetworkAvailable()) {
			String apiKey = Mobile.getApiKey();

			// The body is fully built before the connection is opened, and the type string is the
			// only field the two public wrappers set differently.
			TransferBalanceValidityRequest request = new TransferBalanceValidityRequest().setToMobileNumber(toMobileNumber)
																		   .setAmount(amount)
																		   .setTransferType(type);

			TransferSSBNetworkService.getInstance()
			                                  .setEndpoint(ApiConfig.getBaseUrl())
			                                  .getConnection(networkInterface)
			                                  .transferBalanceValidity(apiKey, Mobile.getMobileNumber(), request, new Callback<TransferBalanceValidityResult>() {
				@Override
				public void success(TransferBalanceValidityResult result, Response response) {
					// Events from this method carry the SERVICE_CHECK_TRANSFER_VALIDITY tag, the
					// same tag checkTransferValidity uses. A subscriber keyed only on the tag sees
					// outcomes of both; the success result types still differ.
					LogUtil.getInstance().printResponse(response, SERVICE_CHECK_TRANSFER_VALIDITY, Mobile.getMobileNumber());
					if (NetworkUtility.getInstance().isSessionTimeout(result)) {
						AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_CHECK_TRANSFER_VALIDITY));

					} else if (!NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
						NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_CHECK_TRANSFER_VALIDITY).setStatusCode(result.getResultCode())
						                                                                                        .setMessage(result.getResultDescription())
						                                                                                        .setStatusMessage(result.getDeveloperMessage());
						AISBusProvider.getBusProvider().post(event);

					} else {
						if (NetworkUtility.getInstance().isSuccess(result.getResultCode())) {
							AISBusProvider.getBusProvider().post(result);
						} else {
							AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_CHECK_TRANSFER_VALIDITY));
						}
					}
				}

				@Override
				public void failure(RetrofitError error) {
					// The null check matters because a RetrofitError with no response, such as a
					// connection failure, would otherwise throw here. Any status other than 500
					// falls through to ServiceUnavailableEvent.
					if (NetworkUtility.getInstance().isSessionTimeout(error)) {
						AISBusProvider.getBusProvider().post(new SessionTimeoutEvent(SERVICE_CHECK_TRANSFER_VALIDITY));
					} else if (error.getResponse() != null && error.getResponse().getStatus() == 500) {
						// An HTTP 500 still carries an SSB error body worth reporting
						DefaultSSBResponse result = NetworkUtility.getInstance().getResponseFromRetrofitError(error);
						// Built the same way as the success-path error event, so subscribers
						// handle a 500 body and a non-success result code identically.
						NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_CHECK_TRANSFER_VALIDITY).setStatusCode(result.getResultCode())
						                                                                                        .setMessage(result.getResultDescription())
						                                                                                        .setStatusMessage(result.getDeveloperMessage());
						AISBusProvider.getBusProvider().post(event);
					} else {
						AISBusProvider.getBusProvider().post(new ServiceUnavailableEvent(SERVICE_CHECK_TRANSFER_VALIDITY));
					}
						
				}
			});
		} else {
			// The offline case posts under the same tag as every other outcome of this method, so
			// one tag-based handler covers all of them.
			AISBusProvider.getBusProvider().post(new NetworkUnavailableEvent(SERVICE_CHECK_TRANSFER_VALIDITY));
		}
	}

}
