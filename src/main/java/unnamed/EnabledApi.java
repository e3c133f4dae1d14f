/*
 * Host-side endpoint for two Flutter platform-channel calls, one that takes a SetEnabledMessage
 * and one that returns an EnabledReply. ApiSetup builds both BasicMessageChannel instances on a
 * BinaryMessenger. It names each channel from a decoded base name plus an optional suffix, and
 * either binds it to an EnabledApi implementation or clears it. Incoming messages are decoded by
 * the shared EnabledMessageCodec and passed to the implementation. Each is answered with a
 * one-element list on success, or with the three-string list from EqualityUtils.wrapError on
 * failure.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.List;

import app.strings.NativeStringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import norterio.HostApiException;
import kotlin.Lazy;

public interface EnabledApi {
    public static final ApiSetup companion = ApiSetup.INSTANCE;

    void setEnabled(SetEnabledMessage setEnabledMessage) throws HostApiException;

    EnabledReply isEnabled()    throws HostApiException;

    public static final class ApiSetup {
        public static final ApiSetup INSTANCE = new ApiSetup();
        /**
         * Created on the first getCodec call and then reused, so both channels built here encode
         * and decode with the same EnabledMessageCodec instance.
         */
        public static final Lazy codec =
                LazyKt.lazy(() -> createCodec());

        public final MessageCodec getCodec() {
            return (MessageCodec) codec.getValue();
        }

        public static final EnabledMessageCodec createCodec() {
            return new EnabledMessageCodec();
        }

        // Applies the default message channel suffix when bit 4 of the mask is set.
        public static void setUpChannelsDefault(ApiSetup apiSetup, BinaryMessenger binaryMessenger,
                EnabledApi enabledApi, String str, int i,
                Object obj) {
            // No other bit of i is read and obj is ignored, so without bit 4 the caller's str is
            // used as given.
            if ((i & 4) != 0) {
                str = NativeStringDecoder.decrypt("aHyL");
            }
            apiSetup.setUpChannels(binaryMessenger, enabledApi, str);
        }

        public final void setUpChannels(
                BinaryMessenger binaryMessenger, EnabledApi enabledApi, String str) {
            Intrinsics.checkNotNullParameter(binaryMessenger, NativeStringDecoder.decrypt("aHyn"));
            Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("aHyG"));
            // A non-empty suffix is joined with a dot, so suffix "a" gives channel names ending in
            // ".a"; an empty suffix is replaced by a decoded value instead.
            String str2 = str.length() > 0 ? "." + str : NativeStringDecoder.decrypt("aHy7");
            BasicMessageChannel<Object> basicMessageChannel = new BasicMessageChannel<>(
                    binaryMessenger, NativeStringDecoder.decrypt("aHyp") + str2, getCodec());
            // Passing a null api unregisters the handler, so calling setUpChannels again with null
            // detaches both channels from an earlier implementation.
            if (enabledApi != null) {
                basicMessageChannel.setMessageHandler(
                        (obj, reply) -> ApiSetup.handleSetEnabled(enabledApi, obj, reply));
            } else {
                basicMessageChannel.setMessageHandler(null);
            }
            BasicMessageChannel<Object> basicMessageChannel2 = new BasicMessageChannel<>(
                    binaryMessenger, NativeStringDecoder.decrypt("aHyM") + str2, getCodec());
            if (enabledApi != null) {
                basicMessageChannel2.setMessageHandler(
                        (obj, reply) -> ApiSetup.handleIsEnabled(enabledApi, obj, reply));
            } else {
                basicMessageChannel2.setMessageHandler(null);
            }
        }

        public static final void handleSetEnabled(EnabledApi api, Object obj,
                BasicMessageChannel.Reply reply2) {
            List singletonList;
            Intrinsics.checkNotNullParameter(reply2, NativeStringDecoder.decrypt("aHyE"));
            // The message must be a non-null List whose element 0 is a SetEnabledMessage. These
            // checks and the casts run before the try, so a malformed message throws here instead
            // of being answered with an error list.
            Intrinsics.checkNotNull(obj, NativeStringDecoder.decrypt("aHy6"));
            Object obj2 = ((List) obj).get(0);
            Intrinsics.checkNotNull(obj2, NativeStringDecoder.decrypt("aHy1"));
            SetEnabledMessage setEnabledMessage = (SetEnabledMessage) obj2;
            try {
                api.setEnabled(setEnabledMessage);
                // The success reply is a one-element list holding null, because setEnabled returns
                // nothing.
                singletonList = CollectionsKt.listOf((Object) null);
            } catch (Throwable th) {
                // Any Throwable from the implementation, including HostApiException, becomes the
                // wrapError list and is still sent as a normal reply.
                singletonList = EqualityUtils.INSTANCE.wrapError(th);
            }
            reply2.reply(singletonList);
        }

        public static final void handleIsEnabled(EnabledApi api, Object obj,
                BasicMessageChannel.Reply reply2) {
            List listWrapError;
            Intrinsics.checkNotNullParameter(reply2, NativeStringDecoder.decrypt("aHyy"));
            // The incoming message is not read. On success the reply is [EnabledReply], which the
            // codec writes under its 130 tag.
            try {
                listWrapError =
                        CollectionsKt.listOf(api.isEnabled());
            } catch (Throwable th) {
                listWrapError = EqualityUtils.INSTANCE.wrapError(th);
            }
            reply2.reply(listWrapError);
        }
    }
}
