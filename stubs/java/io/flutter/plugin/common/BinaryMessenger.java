package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Stand-in for Flutter's binary messenger (Flutter can't be had here): named channels that carry
 * encoded messages between the host and the Dart side, each with an optional reply.
 */
public interface BinaryMessenger {
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    /** Sends a message from the host to the Dart side of the channel. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Sets (or with null clears) the host's handler of the messages the Dart side sends. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
