/*
 * Logs frame events, dropping any event whose type was logged within the last 30 seconds. Session
 * and install ids are requested on background tasks when the logger is built. logEvent uses those
 * results if they have completed, and otherwise computes them directly. Each event's format and
 * source codes are mapped to enum kinds and built into a frame event inside a payload. A task on
 * the shared executor then adds package, app id, locales, ids and versions, and hands the payload
 * to the sender.
 */
package norterio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ImageFormat;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.strings.NativeStringDecoder;

/** Logs frame events, at most once per event type every 30 seconds. */
public final class EventLogger {

    /**
     * Maps each event type to the elapsedRealtime millis of its last accepted event.
     */
    public final Map lastLogTimes = new HashMap();
    public final Map extraMap = new HashMap();

    public final String packageName;
    public final String appId;
    public final InstanceIdStore idProvider;
    public final PayloadSender sender;
    public final String appKey;
    public final Result sessionIdHolder;
    public final Result installIdHolder;
    /**
     * Set to -1 when appKey has no entry in moduleNames; otherwise it is the value
     * DynamiteModule.c returns for the mapped name.
     */
    public final int dynamiteVersion;

    /**
     * Filled by getLocaleList while null and returned unchanged after that.
     */
    public static ImmutableList3 cachedLocales;

    /**
     * Constructs an EventLogger.
     *
     * @param context the Context to use to get the application package name.
     * @param instanceIdStore the instance id for logging.
     * @param sender the sender of the log payloads.
     * @param appKey the application key.
     */
    public EventLogger(
            Context context, InstanceIdStore instanceIdStore, PayloadSender sender, String appKey) {
        packageName = context.getPackageName();
        appId = LoggingUtils.getAppId(context);
        this.idProvider = instanceIdStore;
        this.sender = sender;
        LoggerSetup.init();
        this.appKey = appKey;
        sessionIdHolder =
                TaskRunner2.getInstance()
                        .submit(
                                () -> {
                                    return SessionIdStore.getInstance().getOrCreateSessionId(this.appKey);
                                });
        installIdHolder = TaskRunner2.getInstance().submit(instanceIdStore::getOrCreateInstanceId);
        dynamiteVersion =
                moduleNames.containsKey(appKey)
                        ? DynamiteModule.c(context, (String) moduleNames.get(appKey))
                        : -1;
    }

    /**
     * Synchronized, so concurrent first calls build the list once. It converts each system locale
     * to a language tag, in the order the configuration lists them.
     */
    public static synchronized ImmutableList3 getLocaleList() {
        if (cachedLocales != null) {
            return cachedLocales;
        }
        LocaleListWrapper locales =
                LocaleResolver.getLocales(Resources.getSystem().getConfiguration());
        ImmutableList3Builder listBuilder = new ImmutableList3Builder();
        for (int i = 0; i < locales.size(); i++) {
            listBuilder.add(LoggingUtils.toLanguageTag(locales.get(i)));
        }

        cachedLocales = listBuilder.build();
        return cachedLocales;
    }

    public static final ImmutableMap3 moduleNames =
            ImmutableMap3.of(
                    NativeStringDecoder.decrypt("H2aZG"),
                    NativeStringDecoder.decrypt("H2aZ7"));

    public final void logEvent(
            FrameEventInfo event, LogEventType eventType) {
        long currentTimestamp = SystemClock.elapsedRealtime();
        // The window is inclusive. If an event was logged at 100000 ms, one at 130000 ms is
        // dropped and one at 130001 ms is accepted. Dropped events don't move the stored time.
        if (lastLogTimes.get(eventType) != null) {
            if (currentTimestamp - (Long) lastLogTimes.get(eventType) <= TimeUnit.SECONDS
                    .toMillis(30)) {
                return;
            }
        }
        // The time is recorded before the payload is built, so it counts even if a later step
        // throws.
        lastLogTimes.put(eventType, currentTimestamp);
        final int eventFormat = event.format;
        final int eventSource = event.source;
        final int eventWidth = event.width;
        final int eventHeight = event.height;
        final int eventBitdepth = event.bitDepth;
        final long eventTime = event.time;
        final int eventDeviceState = event.deviceState;
        ImageFormatKind eventProtoOneofFormat;
        switch (eventFormat) {
            // -1 maps to UNSET, while ImageFormat.UNKNOWN and any unlisted code both map to OTHER.
            case -1:
                eventProtoOneofFormat = ImageFormatKind.UNSET;
                break;
            case ImageFormat.NV16:
                eventProtoOneofFormat = ImageFormatKind.NV16;
                break;
            case ImageFormat.NV21:
                eventProtoOneofFormat = ImageFormatKind.NV21;
                break;
            case ImageFormat.YV12:
                eventProtoOneofFormat = ImageFormatKind.YV12;
                break;
            case ImageFormat.YUV_420_888:
                eventProtoOneofFormat = ImageFormatKind.YUV_420_888;
                break;
            case ImageFormat.UNKNOWN:
            default:
                eventProtoOneofFormat = ImageFormatKind.OTHER;
                break;
        }

        FrameSourceKind eventProtoOneofSource;
        switch (eventSource) {
            case 1:
                eventProtoOneofSource = FrameSourceKind.ONE;
                break;
            case 2:
                eventProtoOneofSource = FrameSourceKind.TWO;
                break;
            case 3:
                eventProtoOneofSource = FrameSourceKind.THREE;
                break;
            case 4:
                eventProtoOneofSource = FrameSourceKind.FOUR;
                break;
            // Sources 1 to 4 map one-to-one; 5 and any other code fall to OTHER.
            case 5:
            default:
                eventProtoOneofSource = FrameSourceKind.OTHER;
                break;
        }
        FrameEventBuilder frameEventBuilder =
                new FrameEventBuilder();
        frameEventBuilder.setFormat(eventProtoOneofFormat);
        frameEventBuilder.setSource(eventProtoOneofSource);
        frameEventBuilder.setWidth(eventWidth);
        frameEventBuilder.setHeight(eventHeight);
        frameEventBuilder.setBitDepth(eventBitdepth);
        frameEventBuilder.setTime(eventTime);

        frameEventBuilder.setDeviceState(eventDeviceState);

        FrameEvent frameEvent =
                frameEventBuilder.build();

        CodeScanEventBuilder codeScanEventBuilder =
                new CodeScanEventBuilder();
        codeScanEventBuilder.setFrameEvent(frameEvent);

        LogPayload mobileDataTransportPayload =
                ByteEncoder.create(codeScanEventBuilder);
        String orCreateSessionId;
        // If the background task has not finished, the session id is computed synchronously on the
        // calling thread. It is resolved before the executor task so the lambda captures a fixed
        // value.
        if (sessionIdHolder.isComplete()) {
            orCreateSessionId = (String) sessionIdHolder.getResult();
        } else {
            orCreateSessionId = SessionIdStore.getInstance().getOrCreateSessionId(appKey);
        }
        final String sessionId = orCreateSessionId;
        // The rest of the work runs on the executor: the event type is set, the payload's event id
        // is read, and the extension is filled and attached before the payload is sent.
        TaskRunner2.getExecutor()
                .execute(
                        () -> {
                            mobileDataTransportPayload.setEventType(eventType);
                            final String eventId = mobileDataTransportPayload.getEventId();
                            RequestBuilder2
                                    codeScanEventExtension =
                                    new RequestBuilder2();
                            codeScanEventExtension.setPackageName(packageName);
                            codeScanEventExtension.setAppId(appId);
                            codeScanEventExtension.setLocales(getLocaleList());
                            codeScanEventExtension.setEnabled(true);
                            codeScanEventExtension.setEventId(eventId);
                            codeScanEventExtension.setSessionId(sessionId);
                            // The install id is resolved inside the task, falling back to a direct
                            // call when the startup task is still running.
                            codeScanEventExtension.setInstallId(
                                    installIdHolder.isComplete()
                                            ? (String) installIdHolder.getResult()
                                            : idProvider.getOrCreateInstanceId());
                            codeScanEventExtension.setVersion(10);
                            codeScanEventExtension.setModuleVersion(dynamiteVersion);
                            mobileDataTransportPayload.setExtension(codeScanEventExtension);
                            sender.send(mobileDataTransportPayload);
                        });
    }
}
