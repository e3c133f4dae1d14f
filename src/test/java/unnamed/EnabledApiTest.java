package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.strings.NativeStringDecoder;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MessageCodec;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import norterio.HostApiException;
import org.junit.Test;

/** The enabled-flag channels: a message the Flutter side sends reaches the handler and its reply comes back. */
public class EnabledApiTest {

    private final DartExecutor messenger = new DartExecutor();
    private final MessageCodec<Object> codec = EnabledApi.ApiSetup.INSTANCE.getCodec();

    private static final class Flag implements EnabledApi {
        Boolean enabled = false;

        @Override public void setEnabled(SetEnabledMessage message) throws HostApiException {
            if (message.getEnabled() == null) throw new IllegalArgumentException("no flag");
            enabled = message.getEnabled();
        }

        @Override public EnabledReply isEnabled() {
            return new EnabledReply(enabled);
        }
    }

    private List<?> send(String channel, Object message) {
        Object[] answer = new Object[1];
        messenger.sendFromDart(NativeStringDecoder.decrypt(channel) + ".screen", codec.encodeMessage(message),
                bytes -> answer[0] = codec.decodeMessage(bytes));
        return (List<?>) answer[0];
    }

    @Test
    public void setThenReadTheFlagOverTheChannels() {
        Flag flag = new Flag();
        EnabledApi.ApiSetup.INSTANCE.setUpChannels(messenger, flag, "screen");

        List<?> setReply = send("aHyp", Collections.singletonList(new SetEnabledMessage(true)));
        assertEquals(Collections.singletonList(null), setReply);
        assertTrue(flag.enabled);

        List<?> readReply = send("aHyM", null);
        assertEquals(new EnabledReply(true), readReply.get(0));
    }

    @Test
    public void aFailingHandlerAnswersWithTheWrappedError() {
        EnabledApi.ApiSetup.INSTANCE.setUpChannels(messenger, new Flag(), "screen");

        List<?> reply = send("aHyp", Collections.singletonList(new SetEnabledMessage(null)));

        assertEquals(3, reply.size());
        assertEquals("IllegalArgumentException", reply.get(0));
        assertEquals("java.lang.IllegalArgumentException: no flag", reply.get(1));
    }
}
