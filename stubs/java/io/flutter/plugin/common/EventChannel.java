package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Flutter's event channel. The Dart side starts and stops the stream with the method
 * calls "listen" and "cancel"; each event goes to it as ["success", event] or
 * ["error", code, message, details], and the end of the stream as an empty message.
 */
public final class EventChannel {
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMessageCodec codec = StandardMessageCodec.INSTANCE;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        EventSink sink = new EventSink() {
            @Override public void success(Object event) {
                messenger.send(name, codec.encodeMessage(Arrays.asList("success", event)), null);
            }

            @Override public void error(String errorCode, String errorMessage, Object errorDetails) {
                messenger.send(name, codec.encodeMessage(Arrays.asList("error", errorCode, errorMessage, errorDetails)), null);
            }

            @Override public void endOfStream() {
                messenger.send(name, null, null);
            }
        };
        messenger.setMessageHandler(name, (message, reply) -> {
            List<?> call = (List<?>) codec.decodeMessage(message);
            if ("listen".equals(call.get(0))) handler.onListen(call.get(1), sink);
            else if ("cancel".equals(call.get(0))) handler.onCancel(call.get(1));
            else {
                reply.reply(null);
                return;
            }
            reply.reply(codec.encodeMessage(Arrays.asList("success", null)));
        });
    }
}
