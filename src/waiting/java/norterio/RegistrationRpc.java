/*
 * Builds and sends registration requests for a FirebaseApp and turns the replies into token
 * strings. Each public request method fills a Bundle with its own keys. sendRequest then adds
 * shared identity, version, fingerprint, installation and heartbeat fields through addCommonParams
 * and hands the bundle to RpcClient. chainResult attaches parseTaskResult, so the returned Result
 * resolves to the parsed string or fails with IOException. addCommonParams waits on installation
 * tasks with Tasks.await, so sendRequest blocks its calling thread until those finish.
 */
package norterio;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;

import app.strings.NativeStringDecoder;

public class RegistrationRpc {
  public final FirebaseApp app;
  public final IdProvider idProvider;
  public final RpcClient rpcClient;
  public final LocationSource userAgentProvider;
  public final LocationSource heartBeatProvider;

  public final IdHolder installations;

  /**
   * A convenience constructor that creates the RpcClient from the app's Context.
   */
  public RegistrationRpc(FirebaseApp app, IdProvider metadata, LocationSource userAgentPublisher, LocationSource heartbeatPublisher, IdHolder firebaseInstallationsApi) {
    this(app, metadata, new RpcClient(app.getContext()), userAgentPublisher, heartbeatPublisher, firebaseInstallationsApi);
  }

  public RegistrationRpc(FirebaseApp app, IdProvider metadata, RpcClient rpcClient, LocationSource userAgentPublisher, LocationSource heartbeatPublisher, IdHolder firebaseInstallationsApi) {
    this.app = app;
    this.idProvider = metadata;
    this.rpcClient = rpcClient;
    this.userAgentProvider = userAgentPublisher;
    this.heartBeatProvider = heartbeatPublisher;
    this.installations = firebaseInstallationsApi;
  }

  public static String encodeBase64(byte[] input) {
    // Uses the URL-safe alphabet with no padding or line breaks, so 32 input bytes give 43
    // characters.
    return Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }

  /**
   * Sends a request for the app's id with one extra decoded key and value, and resolves to the
   * parsed token.
   */
  public Result requestToken() {
    Bundle params = new Bundle();
    params.putString(NativeStringDecoder.decrypt("H2aZv"), NativeStringDecoder.decrypt("H2aZm"));

    return chainResult(sendRequest(IdProvider.getId(app), NativeStringDecoder.decrypt("H2aZA"), params));
  }

  public final Result chainResult(Result messagingTask) {
    // Using Runnable::run as the executor runs parsing on whichever thread completes the request
    // task.
    return messagingTask.continueWith(Runnable::run,
        task -> parseTaskResult(task));
  }

  public final String getFingerprint() {
    final String fingerprint;
    String apiKey = app.getApiKey();
    String algorithm = NativeStringDecoder.decrypt("H2aZo");

    try {
      // The app's API key is hashed with a decoded algorithm name and then Base64-encoded, and
      // getBytes uses the platform default charset.
      fingerprint = encodeBase64(MessageDigest.getInstance(algorithm).digest(apiKey.getBytes()));
    } catch (NoSuchAlgorithmException e) {
      // If the algorithm is unavailable, a fixed decoded string is returned instead of failing the
      // request.
      return NativeStringDecoder.decrypt("H2aZ0");
    }

    return fingerprint;
  }

  public Result requestTokenDelete() {
    String sender = IdProvider.getId(app);
    Bundle params = new Bundle();
    return chainResult(sendRequest(sender, NativeStringDecoder.decrypt("H2aZe"), params));
  }

  /**
   * Looks for a token under two keys in order, then maps an error key to IOException. A null
   * bundle, or one with neither a token nor an error, also throws.
   */
  public final String parseResponse(Bundle response) throws IOException {
    String errorMessage = NativeStringDecoder.decrypt("H2aZP");
    if (response == null) {
      throw new IOException(errorMessage);
    }
    String token = response.getString(NativeStringDecoder.decrypt("H2aZt"));
    if (token != null) {
      return token;
    }
    token = response.getString(NativeStringDecoder.decrypt("H2aZK"));
    if (token != null) {
      return token;
    }
    String error = response.getString(NativeStringDecoder.decrypt("H2aZI"));
    // One specific error value is replaced by a fixed message, and any other non-null error text
    // becomes the exception message as it is.
    if (NativeStringDecoder.decrypt("H2aZ9").equals(error)) {
      throw new IOException(NativeStringDecoder.decrypt("H2aZQ"));
    } else if (error != null) {
      throw new IOException(error);
    }

    // Before the generic failure, the whole bundle is logged as a warning together with a stack
    // trace.
    String logMessage = NativeStringDecoder.decrypt("H2aZO") + response;
    Throwable trace =
        new Throwable();
    Log.w(NativeStringDecoder.decrypt("H2aZC"),
        logMessage,
        trace);
    throw new IOException(errorMessage);
  }

  public final String parseTaskResult(Result task) throws IOException {
    // The task result is cast to Bundle, and a null result is then rejected by parseResponse.
    Bundle result = (Bundle) task.getResult(IOException.class);
    return parseResponse(result);
  }

  /**
   * Mutates the given bundle in place. The first argument is stored under two keys and the second
   * under one.
   */
  public final void addCommonParams(String to, String fcmSenderId, Bundle bundle) throws InterruptedException, ExecutionException {
    String logTag = NativeStringDecoder.decrypt("H2aZV");
    bundle.putString(NativeStringDecoder.decrypt("H2aZ8"), fcmSenderId);
    bundle.putString(NativeStringDecoder.decrypt("H2aZJ"), to);
    bundle.putString(NativeStringDecoder.decrypt("H2aZz"), to);
    bundle.putString(NativeStringDecoder.decrypt("H2aZB"), app.getOptions().getApplicationId());
    // The version code and SDK level are stored as decimal strings, for example 33 becomes "33".
    bundle.putString(NativeStringDecoder.decrypt("H2aZW"), Integer.toString(idProvider.getVersionCode()));
    bundle.putString(NativeStringDecoder.decrypt("H2aZ4"), Integer.toString(Build.VERSION.SDK_INT));
    bundle.putString(NativeStringDecoder.decrypt("H2aZx"), idProvider.getVersionName());
    bundle.putString(NativeStringDecoder.decrypt("H2aZh"), idProvider.getPlatformName());

    String fingerprint = getFingerprint();
    bundle.putString(NativeStringDecoder.decrypt("H2aZU"), fingerprint);
    // Failing to get the installation auth token is only logged, and the request goes ahead
    // without that entry.
    try {
      TokenResult firebaseInstallationAuthToken =
          (TokenResult) Tasks.await(installations.resolveId(false));
      String fisAuthToken = firebaseInstallationAuthToken.getToken();
      // A null or empty token is skipped with a warning rather than sent.
      if (!TextUtils.isEmpty(fisAuthToken)) {
        bundle.putString("Goog-Firebase-Installations-Auth", fisAuthToken);
      } else {
        Log.w(logTag, "FIS auth token is empty");
      }
    } catch (ExecutionException | InterruptedException e) {
      Log.e(logTag, NativeStringDecoder.decrypt("H2aZN"), e);
    }
    // Unlike the auth token, a failure here is not caught. It propagates to sendRequest, which
    // turns it into a failed Result.
    String fisId = (String) Tasks.await(installations.getId());
    bundle.putString(NativeStringDecoder.decrypt("H2aDX"), fisId);
    String combinedValue = NativeStringDecoder.decrypt("H2aDH") + NativeStringDecoder.decrypt("H2aDa");
    bundle.putString(NativeStringDecoder.decrypt("H2aDk"), combinedValue);

    HeartBeatInfo heartbeatInfo = (HeartBeatInfo) heartBeatProvider.get();
    UserAgentPublisher agent = (UserAgentPublisher) userAgentProvider.get();
    // Heartbeat and user-agent entries are added only when both providers return objects and the
    // heartbeat code is not NONE.
    if (heartbeatInfo != null && agent != null) {
      HeartBeatInfo.Code heartbeatCode = heartbeatInfo.getHeartBeatCode(NativeStringDecoder.decrypt("H2aDf"));
      if (heartbeatCode != HeartBeatInfo.Code.NONE) {
        bundle.putString(NativeStringDecoder.decrypt("H2aDu"), Integer.toString(heartbeatCode.getCode()));
        bundle.putString(NativeStringDecoder.decrypt("H2aDL"), agent.getUserAgent());
      }
    }
  }

  public final Result sendRequest(String customSendId, String customSubtype, Bundle initialParams) {
    Bundle mutableInitialParams = initialParams;
    try {
      // An interruption or execution failure while building the bundle becomes a failed Result, so
      // callers see it through the task rather than as a throw.
      addCommonParams(customSendId, customSubtype, mutableInitialParams);
    } catch (InterruptedException | ExecutionException e) {
      return Tasks.forException(e);
    }
    return rpcClient.send(mutableInitialParams);
  }

  public Result createTopicRequest(String customSenderId, String topic) {
    Bundle bundle = new Bundle();
    String prefix = NativeStringDecoder.decrypt("H2aDE");
    // The same prefix plus topic string is stored in the bundle and also passed as sendRequest's
    // second argument.
    bundle.putString(NativeStringDecoder.decrypt("H2aD6"), prefix + topic);
    return chainResult(sendRequest(customSenderId, prefix + topic, bundle));
  }

  public Result createUnsubscribeRequest(String customSenderId, String topic) {
    Bundle bundle = new Bundle();
    String prefix = NativeStringDecoder.decrypt("H2aD1");
    bundle.putString(NativeStringDecoder.decrypt("H2aDy"), prefix + topic);
    // Differs from the topic request only by this extra decoded key and value.
    bundle.putString(NativeStringDecoder.decrypt("H2aDn"), NativeStringDecoder.decrypt("H2aDG"));
    return chainResult(sendRequest(customSenderId, prefix + topic, bundle));
  }

  public static boolean isRegistrationResponse(String result) {
    // True only for one of three decoded strings. A null result never matches, because equals is
    // called on the decoded constant.
    return NativeStringDecoder.decrypt("H2aZ3").equals(result) || NativeStringDecoder.decrypt("H2aZc").equals(result) ||
        NativeStringDecoder.decrypt("H2aZF").equals(result);
  }
}
