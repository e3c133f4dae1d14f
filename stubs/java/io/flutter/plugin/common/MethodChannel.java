package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Flutter's method channel. A call travels as the list [method, arguments]; its
 * answer as ["success", value] or ["error", code, message, details], and "not implemented" as an
 * empty reply.
 */
public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMessageCodec codec = StandardMessageCodec.INSTANCE;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, codec.encodeMessage(Arrays.asList(method, arguments)),
                callback == null ? null : bytes -> deliver(codec.decodeMessage(bytes), callback));
    }

    private static void deliver(Object envelope, Result callback) {
        List<?> answer = (List<?>) envelope;
        if (answer == null) callback.notImplemented();
        else if ("success".equals(answer.get(0))) callback.success(answer.get(1));
        else callback.error((String) answer.get(1), (String) answer.get(2), answer.get(3));
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            List<?> call = (List<?>) codec.decodeMessage(message);
            handler.onMethodCall(new MethodCall((String) call.get(0), call.get(1)), new Result() {
                @Override public void success(Object result) {
                    reply.reply(codec.encodeMessage(Arrays.asList("success", result)));
                }

                @Override public void error(String errorCode, String errorMessage, Object errorDetails) {
                    reply.reply(codec.encodeMessage(Arrays.asList("error", errorCode, errorMessage, errorDetails)));
                }

                @Override public void notImplemented() {
                    reply.reply(null);
                }
            });
        });
    }
}
