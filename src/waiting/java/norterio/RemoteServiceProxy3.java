/*
 * Client-side proxy that turns each RemoteService call into a binder transaction on the IBinder
 * passed to the constructor, with the decoded descriptor handed to the base class. Every method
 * follows one pattern: get a parcel from newRequest, write the arguments in a fixed order, then
 * call transactNoResult for calls without a reply or transactForResult for calls that return data.
 * Replies are read completely and then recycled. Each method's transaction code and argument order
 * must match what the remote implementation reads, so reordering writes or renumbering codes
 * breaks the call.
 */
package norterio;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class RemoteServiceProxy3 extends BinderProxyBase implements RemoteService {
  public RemoteServiceProxy3(IBinder remote) {
    super(remote, NativeStringDecoder.decrypt("H2kda"));
  }

  /**
   * Code 6 carries only the callback parcelable; no reply is read.
   */
  @Override
  public final void unregisterCallback(ParcelableEntry callback) throws RemoteException {
    Parcel request = newRequest();
    ParcelCodec.writeParcelable(request, callback);
    transactNoResult(6, request);
  }

  /**
   * Code 2: relation is written before callback, and the receiver must read them in that order.
   */
  @Override
  public final void subscribe(UserPropertyRecord relation, ParcelableEntry callback) throws RemoteException {
    Parcel request = newRequest();
    ParcelCodec.writeParcelable(request, relation);
    ParcelCodec.writeParcelable(request, callback);
    transactNoResult(2, request);
  }

  /**
   * Code 13, with the group record as its single argument.
   */
  @Override
  public final void setConfig(EventRecord2 group) throws RemoteException {
    Parcel request = newRequest();
    ParcelCodec.writeParcelable(request, group);
    transactNoResult(13, request);
  }

  /**
   * Code 24: writes the entry and the Bundle, then builds a list of HistoryRecord from the reply
   * using its CREATOR before recycling the reply.
   */
  @Override
  public final List fetchHistory(ParcelableEntry request, Bundle dontCare) throws RemoteException {
    Parcel requestData = newRequest();
    ParcelCodec.writeParcelable(requestData, request);
    ParcelCodec.writeParcelable(requestData, dontCare);
    Parcel encodedOutput = transactForResult(24, requestData);
    List<HistoryRecord> deserializedMessage = encodedOutput.createTypedArrayList(HistoryRecord.CREATOR);
    encodedOutput.recycle();
    return deserializedMessage;
  }

  /**
   * Code 9: the descriptor parcelable comes before the token string; the reply holds one byte
   * array, read with createByteArray.
   */
  @Override
  public final byte[] getPayload(EventParams rawRequestDescriptor, String serializedToken) throws RemoteException {
    Parcel request = newRequest();
    ParcelCodec.writeParcelable(request, rawRequestDescriptor);
    request.writeString(serializedToken);
    Parcel responseData = transactForResult(9, request);
    byte[] serializedMessage = responseData.createByteArray();
    responseData.recycle();
    return serializedMessage;
  }

  /**
   * Code 18, callback only, no reply.
   */
  @Override
  public final void disconnect(ParcelableEntry callback) throws RemoteException {
    Parcel request = newRequest();
    ParcelCodec.writeParcelable(request, callback);
    transactNoResult(18, request);
  }

  /**
   * Code 14: two strings, a boolean written through ParcelCodec, then the callback; the reply is a
   * typed list of UserPropertyRecord.
   */
  @Override
  public final List queryItems(String context, String layer, boolean dontCare, ParcelableEntry callback) throws RemoteException {
    Parcel request = newRequest();
    request.writeString(context);
    request.writeString(layer);
    ParcelCodec.writeBoolean(request, dontCare);
    ParcelCodec.writeParcelable(request, callback);
    Parcel responseData = transactForResult(14, request);
    ArrayList itemSet = responseData.createTypedArrayList(UserPropertyRecord.CREATOR);
    responseData.recycle();
    return itemSet;
  }

  /**
   * Code 11: the reply is a single string, which is null if the remote side wrote null.
   */
  @Override
  public final String getToken(ParcelableEntry callback) throws RemoteException {
    Parcel request = newRequest();
    ParcelCodec.writeParcelable(request, callback);
    Parcel responseData = transactForResult(11, request);
    String result = responseData.readString();
    responseData.recycle();
    return result;
  }

  /**
   * Code 1: criteria first, then the response callback.
   */
  @Override
  public final void connect(EventParams criteria, ParcelableEntry response) throws RemoteException {
    Parcel request = newRequest();
    ParcelCodec.writeParcelable(request, criteria);
    ParcelCodec.writeParcelable(request, response);
    transactNoResult(1, request);
  }

  /**
   * Code 12: the same group argument as setConfig, plus a second parcelable written after it.
   */
  @Override
  public final void updateConfig(EventRecord2 group, ParcelableEntry rawErrorInfo) throws RemoteException {
    Parcel request = newRequest();
    ParcelCodec.writeParcelable(request, group);
    ParcelCodec.writeParcelable(request, rawErrorInfo);
    transactNoResult(12, request);
  }

  /**
   * Code 20, with a single parcelable argument.
   */
  @Override
  public final void cancel(ParcelableEntry rawRequestDescriptor) throws RemoteException {
    Parcel request = newRequest();
    ParcelCodec.writeParcelable(request, rawRequestDescriptor);
    transactNoResult(20, request);
  }

  /**
   * Code 15: three strings and a boolean, with no callback; the reply is a typed list of
   * UserPropertyRecord.
   */
  @Override
  public final List searchItems(String callback, String entry, String prefix, boolean dataMap) throws RemoteException {
    Parcel request = newRequest();
    request.writeString(callback);
    request.writeString(entry);
    request.writeString(prefix);
    ParcelCodec.writeBoolean(request, dataMap);
    Parcel encodedOutput = transactForResult(15, request);
    ArrayList deserializedMessage = encodedOutput.createTypedArrayList(UserPropertyRecord.CREATOR);
    encodedOutput.recycle();
    return deserializedMessage;
  }

  /**
   * Code 19: the Bundle is written through ParcelCodec.writeParcelable, followed by the options
   * parcelable.
   */
  @Override
  public final void sendBundle(Bundle valueMap, ParcelableEntry restOptions) throws RemoteException {
    Parcel requestData = newRequest();
    ParcelCodec.writeParcelable(requestData, valueMap);
    ParcelCodec.writeParcelable(requestData, restOptions);
    transactNoResult(19, requestData);
  }

  /**
   * Code 21: the reply holds one BundleParcelable, read through ParcelCodec with its CREATOR.
   */
  @Override
  public final BundleParcelable getStatus(ParcelableEntry rawRequestDescriptor) throws RemoteException {
    Parcel request = newRequest();
    ParcelCodec.writeParcelable(request, rawRequestDescriptor);
    Parcel response = transactForResult(21, request);
    BundleParcelable rawResponse = (BundleParcelable) ParcelCodec.readParcelable(response, BundleParcelable.CREATOR);
    response.recycle();
    return rawResponse;
  }

  /**
   * Code 5: one parcelable and two strings, in that order.
   */
  @Override
  public final void registerListener(EventParams query, String parameters, String modifier) throws RemoteException {
    Parcel request = newRequest();
    ParcelCodec.writeParcelable(request, query);
    request.writeString(parameters);
    request.writeString(modifier);
    transactNoResult(5, request);
  }

  /**
   * Code 4, with a single parcelable argument; cancel takes the same argument type but uses code
   * 20.
   */
  @Override
  public final void stop(ParcelableEntry rawRequestDescriptor) throws RemoteException {
    Parcel request = newRequest();
    ParcelCodec.writeParcelable(request, rawRequestDescriptor);
    transactNoResult(4, request);
  }

  /**
   * Code 10: a long followed by three strings.
   */
  @Override
  public final void logEvent(long entry, String group, String level, String description) throws RemoteException {
    Parcel request = newRequest();
    request.writeLong(entry);
    request.writeString(group);
    request.writeString(level);
    request.writeString(description);
    transactNoResult(10, request);
  }

  /**
   * Code 17: three strings; the reply is a typed list of EventRecord2.
   */
  @Override
  public final List listGroups(String nullableValue, String input1, String input2) throws RemoteException {
    Parcel request = newRequest();
    request.writeString(nullableValue);
    request.writeString(input1);
    request.writeString(input2);
    Parcel response = transactForResult(17, request);
    ArrayList rawResponse = response.createTypedArrayList(EventRecord2.CREATOR);
    response.recycle();
    return rawResponse;
  }

  /**
   * Code 16: two strings and a parcelable; the reply is a typed list of EventRecord2, as in
   * listGroups.
   */
  @Override
  public final List listMembers(String nullableValue, String input, ParcelableEntry rawRequestDescriptor) throws RemoteException {
    Parcel request = newRequest();
    request.writeString(nullableValue);
    request.writeString(input);
    ParcelCodec.writeParcelable(request, rawRequestDescriptor);
    Parcel response = transactForResult(16, request);
    ArrayList rawResponse = response.createTypedArrayList(EventRecord2.CREATOR);
    response.recycle();
    return rawResponse;
  }
}
