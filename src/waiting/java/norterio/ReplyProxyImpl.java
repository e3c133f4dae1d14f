/*
 * Bridges a JsReplyProxyBoundaryInterface to the ReplyProxy API. fromHandler turns an
 * InvocationHandler into the boundary type and asks the boundary for its peer, supplying
 * createPeer to build a ReplyProxyImpl around it when one is needed. Both post methods first check
 * a FeatureChecks flag. They then forward the message to the boundary, or throw the exception from
 * FeatureChecks.newUnsupportedException when the feature is not supported.
 */
package norterio;

import java.lang.reflect.InvocationHandler;
import java.util.Objects;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import app.strings.NativeStringDecoder;

public class ReplyProxyImpl extends ReplyProxy {
    public final JsReplyProxyBoundaryInterface boundaryInterface;

    public ReplyProxyImpl(JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface) {
        this.boundaryInterface = jsReplyProxyBoundaryInterface;
    }

    public static ReplyProxyImpl fromHandler(InvocationHandler invocationHandler) {
        JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface)
                ClientWrapper.castToBoundary(JsReplyProxyBoundaryInterface.class, invocationHandler);
        return (ReplyProxyImpl) jsReplyProxyBoundaryInterface.getOrCreatePeer(() -> {
            return createPeer(jsReplyProxyBoundaryInterface);
        });
    }

    public static Object createPeer(JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface) {
        return new ReplyProxyImpl(jsReplyProxyBoundaryInterface);
    }

    @Override
    public void postMessage(String str) {
        if (FeatureChecks.replyPostMessage.isSupported()) {
            this.boundaryInterface.postMessage(str);
            return;
        }
        throw FeatureChecks.newUnsupportedException();
    }

    @Override
    public void postMessageWithPayload(byte[] bArr) {
        // The null check runs before the feature check, so a null payload fails with
        // NullPointerException even when payloads are unsupported.
        Objects.requireNonNull(bArr, NativeStringDecoder.decrypt("H26KA"));
        if (FeatureChecks.replyPayload.isSupported()) {
            // The bytes are wrapped in a BytePayloadAdapter and passed as an InvocationHandler,
            // which is the form this boundary call takes.
            this.boundaryInterface.postMessageWithPayload(
                    ClientWrapper.createInvocationHandler(new BytePayloadAdapter(bArr)));
            return;
        }
        throw FeatureChecks.newUnsupportedException();
    }
}
