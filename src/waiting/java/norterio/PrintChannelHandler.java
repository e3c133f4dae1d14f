/*
 * Bridges a Flutter MethodChannel to printing work done by PrintSession. onMethodCall reads named
 * arguments for each incoming method name and, in most branches, builds a PrintSession for the
 * given printer id. It then starts a document, prints, saves, prints an image, finishes or lists
 * printers, and replies 1 once the work has been started. The send methods go the other way: each
 * packs values plus the session id into a HashMap and invokes a method on the same channel. Only
 * sendBounds waits for a reply, and it uses that reply to end the session.
 */
package norterio;

import android.content.Context;
import android.print.PrintAttributes;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;

import app.strings.NativeStringDecoder;

/**
 * 打印通道处理器
 */
public class PrintChannelHandler implements MethodChannel.MethodCallHandler {
    /**
     * Passed to every PrintSession created here and to the static save call.
     */
    public final Context context;
    /**
     * The same channel carries calls in both directions: incoming calls arrive at onMethodCall,
     * and the send methods invoke methods on it.
     */
    public final MethodChannel channel;

    public PrintChannelHandler(Context context, MethodChannel channel) {
        this.context = context;
        this.channel = channel;
    }

    /**
     * Reports a boolean outcome and a file path for a session. No reply is awaited.
     */
    public void sendBoolean(final PrintSession session, boolean result, String filePath) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(NativeStringDecoder.decrypt("H2LeW"), result);
        data.put(NativeStringDecoder.decrypt("H2Le4"), filePath);
        data.put(NativeStringDecoder.decrypt("H2Lex"), session.id);
        channel.invokeMethod(NativeStringDecoder.decrypt("H2Leh"), data);
    }

    /**
     * Sends one error text with the session id, without awaiting a reply.
     */
    public void sendString(final PrintSession session, String error) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(NativeStringDecoder.decrypt("H2LeU"), error);
        data.put(NativeStringDecoder.decrypt("H2LeN"), session.id);
        channel.invokeMethod(NativeStringDecoder.decrypt("H2LPX"), data);
    }

    /**
     * Sends the whole byte array in one message, keyed with the session id.
     */
    public void sendBytes(final PrintSession session, byte[] bytes) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(NativeStringDecoder.decrypt("H2LPH"), bytes);
        data.put(NativeStringDecoder.decrypt("H2LPa"), session.id);
        channel.invokeMethod(NativeStringDecoder.decrypt("H2LPk"), data);
    }

    /**
     * width is a boxed Double, so it may be sent as null, while the other bounds are primitives.
     * This is the only send that passes a Result, so the reply decides how the session ends.
     */
    public void sendBounds(final PrintSession session, Double width, double left, double top, double right, double bottom, double zoom) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(NativeStringDecoder.decrypt("H2LPf"), width);
        data.put(NativeStringDecoder.decrypt("H2LPu"), left);
        data.put(NativeStringDecoder.decrypt("H2LPL"), top);
        data.put(NativeStringDecoder.decrypt("H2LPE"), right);
        data.put(NativeStringDecoder.decrypt("H2LP6"), bottom);
        data.put(NativeStringDecoder.decrypt("H2LP1"), zoom);
        data.put(NativeStringDecoder.decrypt("H2LPy"), session.id);
        channel.invokeMethod(NativeStringDecoder.decrypt("H2LPn"), data, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                // A byte[] reply is handed to finishWithBytes. A null or any other success value
                // still finishes the session, but with a fixed decoded text instead of data.
                if (result instanceof byte[])
                    session.finishWithBytes((byte[]) result);
                else
                    session.finish(NativeStringDecoder.decrypt("H2Q3"));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                // An error reply finishes the session with the error message, which may itself be
                // null.
                session.finish(errorMessage);
            }

            @Override
            public void notImplemented() {
                session.finish(NativeStringDecoder.decrypt("H2Ql"));
            }
        });
    }

    public void sendNotice(PrintSession session, String notice) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(NativeStringDecoder.decrypt("H2LPG"), session.id);
        // When notice is null the key is left out entirely, so the map holds no entry rather than
        // a null value.
        if (notice != null)
            data.put(NativeStringDecoder.decrypt("H2LP7"), notice);
        channel.invokeMethod(NativeStringDecoder.decrypt("H2LPp"), data);
    }

    /**
     * The whole array is sent with start and length as separate values, and the slice is not
     * copied here.
     */
    public void sendChunk(PrintSession session, byte[] Chunk, int start, int length) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(NativeStringDecoder.decrypt("H2LPM"), Chunk);
        data.put(NativeStringDecoder.decrypt("H2LPR"), start);
        data.put(NativeStringDecoder.decrypt("H2LPZ"), length);
        data.put(NativeStringDecoder.decrypt("H2LPD"), session.id);
        channel.invokeMethod(NativeStringDecoder.decrypt("H2LPb"), data);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // These locals are declared once and reused by several branches.
        String docName, jobName, printerName;
        Double width, leftMargin, topMargin, rightMargin, bottomMargin, height, boundWidth;
        int printerId;
        PrintSession session;
        ArrayList docBounds;
        byte[] docBytes;
        Context context = this.context;
        String method = call.method;
        // Method names are compared with equals on call.method, so it must not be null. Any name
        // that matches no branch gets notImplemented.
        if (method.equals(NativeStringDecoder.decrypt("H2LPS"))) {
            jobName = call.argument(NativeStringDecoder.decrypt("H2LPT"));
            width = call.argument(NativeStringDecoder.decrypt("H2LPw"));
            height = call.argument(NativeStringDecoder.decrypt("H2LPi"));
            // Unboxing the Integer throws NullPointerException when the printer id argument is
            // absent.
            printerId = (Integer) call.argument(NativeStringDecoder.decrypt("H2LPs"));
            session = new PrintSession(context, this, printerId);
            // width and height stay boxed, so missing arguments reach startDocument as null.
            session.startDocument(jobName, width, height);
            result.success(1);
        } else if (method.equals(NativeStringDecoder.decrypt("H2LP2"))) {
            width = call.argument(NativeStringDecoder.decrypt("H2LPw"));
            height = call.argument(NativeStringDecoder.decrypt("H2LPi"));
            leftMargin = call.argument(NativeStringDecoder.decrypt("H2LPF"));
            topMargin = call.argument(NativeStringDecoder.decrypt("H2LPv"));
            rightMargin = call.argument(NativeStringDecoder.decrypt("H2LPm"));
            bottomMargin = call.argument(NativeStringDecoder.decrypt("H2LPA"));
            printerName = call.argument(NativeStringDecoder.decrypt("H2LPe"));
            jobName = call.argument(NativeStringDecoder.decrypt("H2LPP"));
            printerId = (Integer) call.argument(NativeStringDecoder.decrypt("H2LPs"));
            session = new PrintSession(context, this, printerId);
            // Each input is scaled by 1000/72 and truncated toward zero for
            // PrintAttributes.Margins, which takes thousandths of an inch. For example, 36 gives
            // 500 and 10 gives 138 (from 138.88). A missing margin throws NullPointerException on
            // unboxing.
            int leftMMInt = Double.valueOf(1000.0 * leftMargin / 72).intValue();
            int topMMInt = Double.valueOf(1000.0 * topMargin / 72).intValue();
            int rightMMInt = Double.valueOf(1000.0 * rightMargin / 72).intValue();
            int bottomMMInt = Double.valueOf(1000.0 * bottomMargin / 72).intValue();
            PrintAttributes.Margins margins = new PrintAttributes.Margins(leftMMInt, topMMInt, rightMMInt, bottomMMInt);
            // Page size uses the same scaling. For example, 612 by 792 becomes 8500 by 11000.
            int widthMMInt = Double.valueOf(1000.0 * width / 72).intValue();
            int heightMMInt = Double.valueOf(1000.0 * height / 72).intValue();
            PrintAttributes.MediaSize mediaSize = new PrintAttributes.MediaSize(NativeStringDecoder.decrypt("H2LPo"), NativeStringDecoder.decrypt("H2LP0"), widthMMInt, heightMMInt);
            session.printDocument(printerName, mediaSize, margins, jobName);
            result.success(1);
        } else if (method.equals(NativeStringDecoder.decrypt("H2LPd"))) {
            docBytes = call.argument(NativeStringDecoder.decrypt("H2LPq"));
            docName = call.argument(NativeStringDecoder.decrypt("H2LPT"));
            String type = call.argument(NativeStringDecoder.decrypt("H2LPl"));
            String dir = call.argument(NativeStringDecoder.decrypt("H2LP3"));
            docBounds = call.argument(NativeStringDecoder.decrypt("H2LPc"));

            // Saving calls a static method and creates no session. docBounds is passed on as
            // received.
            PrintSession.saveDocument(this.context, docBytes, docName, type, dir, docBounds);
            result.success(1);
        } else if (method.equals(NativeStringDecoder.decrypt("H2LP5"))) {
            docBytes = call.argument(NativeStringDecoder.decrypt("H2LPq"));
            docBounds = call.argument(NativeStringDecoder.decrypt("H2LPr"));
            boundWidth = call.argument(NativeStringDecoder.decrypt("H2LPg"));
            printerId = (Integer) call.argument(NativeStringDecoder.decrypt("H2LPs"));
            // The session is created and used once without being kept here, and it receives this
            // handler as its second argument.
            new PrintSession(context, this, printerId).printImage(docBytes, docBounds, boundWidth);
            result.success(1);
        } else if (method.equals(NativeStringDecoder.decrypt("H2LPj"))) {
            // Finishing builds a new session for the printer id and calls finish(null), so this
            // handler carries no session over from earlier calls.
            session = new PrintSession(context, this, (Integer) call.argument(NativeStringDecoder.decrypt("H2LPs")));
            session.finish(null);
            result.success(1);
        } else if (method.equals(NativeStringDecoder.decrypt("H2LPY"))) {
            // Replies with the result of PrintSession.listPrinters instead of 1.
            result.success(PrintSession.listPrinters());
        } else {
            result.notImplemented();
        }

    }
}
