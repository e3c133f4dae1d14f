package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in for Flutter's Dart executor, which can't run here: it is the engine's messenger. The
 * host's channels send to the handlers the Dart side set (setDartHandler), and the Dart side's
 * messages (sendFromDart) reach the handlers the host set; a channel with no handler answers
 * with an empty reply.
 */
public final class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> hostHandlers = new ConcurrentHashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new ConcurrentHashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    private static void deliver(Map<String, BinaryMessageHandler> handlers, String channel,
            ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        BinaryReply reply = callback != null ? callback : bytes -> { };
        if (handler == null) {
            reply.reply(null);
            return;
        }
        if (message != null) message.rewind();
        handler.onMessage(message, bytes -> reply.reply(bytes == null ? null : bytes.rewind()));
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        deliver(dartHandlers, channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) hostHandlers.remove(channel);
        else hostHandlers.put(channel, handler);
    }

    /** A message from the Dart side to the host's handler of the channel. */
    public void sendFromDart(String channel, ByteBuffer message, BinaryReply callback) {
        deliver(hostHandlers, channel, message, callback);
    }

    /** Sets (or with null clears) the Dart side's handler of the host's messages. */
    public void setDartHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) dartHandlers.remove(channel);
        else dartHandlers.put(channel, handler);
    }
}
