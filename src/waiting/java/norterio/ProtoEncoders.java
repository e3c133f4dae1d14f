/*
 * Registers encoders that write several record types field by field. Each nested encoder is a
 * singleton with no instance state and one static field descriptor per output field, built from
 * decoded names when its class loads. Its encode method casts the record and the ValueWriter, then
 * writes every field in a fixed order, using writeLong for some numeric fields and writeObject for
 * the rest. configure maps each record type, and a matching implementation class, to the right
 * encoder singleton.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class ProtoEncoders implements EncoderConfig {
    /**
     * Shared configuration object; configure keeps no state, so one instance serves any registry.
     */
    public static final EncoderConfig INSTANCE = new ProtoEncoders();

    /**
     * Writes a single field, the client metrics of a ListHolderBase.
     */
    public static final class ClientEncoder implements Consumer {
        public static final ClientEncoder INSTANCE = new ClientEncoder();
        /**
         * Created once when the nested class loads and shared by all encode calls.
         */
        public static final FieldDescriptor clientMetricsDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H27X"));

        @Override // norterio.Consumer
        public void encode(Object obj, Object obj2) throws IOException {
            encodeClient((ListHolderBase) obj, (ValueWriter) obj2);
        }

        public void encodeClient(ListHolderBase listHolderBase, ValueWriter valueWriter) throws IOException {
            // Any IOException from the writer reaches the caller unchanged.
            valueWriter.writeObject(clientMetricsDescriptor, listHolderBase.getClientMetrics());
        }
    }

    /**
     * Writes seven client fields: client type, app id and application build through writeLong, and
     * the other four through writeObject.
     */
    public static final class ClientInfoEncoder implements Consumer {
        public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
        /**
         * One descriptor per output field, declared in the same order that encodeClientInfo writes
         * them.
         */
        public static final FieldDescriptor clientTypeDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H21jO"));
        public static final FieldDescriptor sdkVersionDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H21jC"));
        public static final FieldDescriptor gmpAppIdDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H21jQ"));
        public static final FieldDescriptor installationUuidDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H21jV"));
        public static final FieldDescriptor configTimeMsDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H21j8"));
        public static final FieldDescriptor applicationBuildDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H21jJ"));
        public static final FieldDescriptor migrationTestingIdDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H21jz"));

        @Override // norterio.Consumer
        public void encode(Object obj, Object obj2) throws IOException {
            encodeClientInfo((ClientRecord) obj, (ValueWriter) obj2);
        }

        /**
         * Fields go out in descriptor order; if one write throws, the fields before it have
         * already been handed to the writer.
         */
        public void encodeClientInfo(ClientRecord record, ValueWriter valueWriter) throws IOException {
            valueWriter.writeLong(clientTypeDescriptor, record.getClientType());
            valueWriter.writeObject(sdkVersionDescriptor, record.getSdkVersion());
            valueWriter.writeLong(gmpAppIdDescriptor, record.getGmpAppId());
            valueWriter.writeObject(installationUuidDescriptor, record.getInstallationUuid());
            valueWriter.writeObject(configTimeMsDescriptor, record.getConfigTimeMs());
            valueWriter.writeLong(applicationBuildDescriptor, record.getApplicationBuild());
            valueWriter.writeObject(migrationTestingIdDescriptor, record.getMigrationTestingId());
        }
    }

    /**
     * Writes twelve event fields, all through writeObject, so each getter's result reaches the
     * writer as an object.
     */
    public static final class LogEventEncoder implements Consumer {
        public static final LogEventEncoder INSTANCE = new LogEventEncoder();
        /**
         * Twelve descriptors, one per written field, built once at class load.
         */
        public static final FieldDescriptor eventTimeMsDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2Lzw"));
        public static final FieldDescriptor eventCodeDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2LzT"));
        public static final FieldDescriptor complianceDataDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2Lzq"));
        public static final FieldDescriptor eventUptimeMsDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2Lzs"));
        public static final FieldDescriptor sourceExtensionDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2Lzj"));
        public static final FieldDescriptor sourceExtensionJsonProto3Descriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2LzY"));
        public static final FieldDescriptor timezoneOffsetSecondsDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2Lz5"));
        public static final FieldDescriptor networkConnectionInfoDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2Lzd"));
        public static final FieldDescriptor experimentIdsDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2Lz2"));
        public static final FieldDescriptor experimentIdsClearBlobDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2LzS"));
        public static final FieldDescriptor ttsExtensionDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2Lzr"));
        public static final FieldDescriptor codeOriginDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2Lzg"));

        @Override // norterio.Consumer
        public void encode(Object obj, Object obj2) throws IOException {
            encodeLogEvent((EventRecord) obj, (ValueWriter) obj2);
        }

        /**
         * Output order follows the descriptor list above, from event time to code origin.
         */
        public void encodeLogEvent(EventRecord record, ValueWriter valueWriter) throws IOException {
            valueWriter.writeObject(eventTimeMsDescriptor, record.getEventTimeMs());
            valueWriter.writeObject(eventCodeDescriptor, record.getEventCode());
            valueWriter.writeObject(complianceDataDescriptor, record.getComplianceData());
            valueWriter.writeObject(eventUptimeMsDescriptor, record.getEventUptimeMs());
            valueWriter.writeObject(sourceExtensionDescriptor, record.getSourceExtension());
            valueWriter.writeObject(sourceExtensionJsonProto3Descriptor, record.getSourceExtensionJsonProto3());
            valueWriter.writeObject(timezoneOffsetSecondsDescriptor, record.getTimezoneOffsetSeconds());
            valueWriter.writeObject(networkConnectionInfoDescriptor, record.getNetworkConnectionInfo());
            valueWriter.writeObject(experimentIdsDescriptor, record.getExperimentIds());
            valueWriter.writeObject(experimentIdsClearBlobDescriptor, record.getExperimentIdsClearBlob());
            valueWriter.writeObject(ttsExtensionDescriptor, record.getTtsExtension());
            valueWriter.writeObject(codeOriginDescriptor, record.getCodeOrigin());
        }
    }

    /**
     * Writes two fields: request time, then request uptime.
     */
    public static final class LogRequestEncoder implements Consumer {
        public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
        /**
         * Descriptors for the two timestamp fields written by encodeLogRequest.
         */
        public static final FieldDescriptor requestTimeMsDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2aNp"));
        public static final FieldDescriptor requestUptimeMsDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2aNM"));

        @Override // norterio.Consumer
        public void encode(Object obj, Object obj2) throws IOException {
            // Casts to Source3, the type registered for this encoder together with Source3Impl.
            encodeLogRequest((Source3) obj, (ValueWriter) obj2);
        }

        public void encodeLogRequest(Source3 source3, ValueWriter valueWriter) throws IOException {
            valueWriter.writeObject(requestTimeMsDescriptor, source3.getRequestTimeMs());
            valueWriter.writeObject(requestUptimeMsDescriptor, source3.getRequestUptimeMs());
        }
    }

    /**
     * Writes seven network fields: mobile subtype and network type through writeLong, and the
     * other five through writeObject.
     */
    public static final class NetworkEncoder implements Consumer {
        public static final NetworkEncoder INSTANCE = new NetworkEncoder();
        /**
         * One descriptor per network field, in the order encodeNetwork writes them.
         */
        public static final FieldDescriptor mobileSubtypeDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2fkd"));
        public static final FieldDescriptor networkTypeDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2fk2"));
        public static final FieldDescriptor mccMncDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2fkS"));
        public static final FieldDescriptor applicationBuildDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2fkr"));
        public static final FieldDescriptor networkCountryDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2fkg"));
        public static final FieldDescriptor mccIccDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2fkl"));
        public static final FieldDescriptor networkMccDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2fk3"));

        @Override // norterio.Consumer
        public void encode(Object obj, Object obj2) throws IOException {
            encodeNetwork((TraceBase) obj, (ValueWriter) obj2);
        }

        /**
         * Unlike the client info encoder, this one writes application build through writeObject.
         */
        public void encodeNetwork(TraceBase traceBase, ValueWriter valueWriter) throws IOException {
            valueWriter.writeLong(mobileSubtypeDescriptor, traceBase.getMobileSubtype());
            valueWriter.writeLong(networkTypeDescriptor, traceBase.getNetworkType());
            valueWriter.writeObject(mccMncDescriptor, traceBase.getMccMnc());
            valueWriter.writeObject(applicationBuildDescriptor, traceBase.getApplicationBuild());
            valueWriter.writeObject(networkCountryDescriptor, traceBase.getNetworkCountry());
            valueWriter.writeObject(mccIccDescriptor, traceBase.getMccIcc());
            valueWriter.writeObject(networkMccDescriptor, traceBase.getNetworkMcc());
        }
    }

    /**
     * Writes the cellular and wifi info sub-objects of a NetworkRecord.
     */
    public static final class NetworkInfoEncoder implements Consumer {
        public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
        /**
         * Descriptors for the two nested network info objects.
         */
        public static final FieldDescriptor cellularNetworkInfoDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2uWp"));
        public static final FieldDescriptor wifiNetworkInfoDescriptor = FieldDescriptor.of(NativeStringDecoder.decode("H2uWM"));

        @Override // norterio.Consumer
        public void encode(Object obj, Object obj2) throws IOException {
            encodeNetworkInfo((NetworkRecord) obj, (ValueWriter) obj2);
        }

        /**
         * Each sub-object is passed whole to writeObject, which decides how it is nested.
         */
        public void encodeNetworkInfo(NetworkRecord record, ValueWriter valueWriter) throws IOException {
            valueWriter.writeObject(cellularNetworkInfoDescriptor, record.getCellularNetworkInfo());
            valueWriter.writeObject(wifiNetworkInfoDescriptor, record.getWifiNetworkInfo());
        }
    }

    /**
     * Each encoder is registered twice, for a base type and for an implementation class, and both
     * map to the same singleton.
     */
    @Override // norterio.EncoderConfig
    public void configure(EncoderRegistry registry) {
        registry.register(ListHolderBase.class, ClientEncoder.INSTANCE);
        // ClientEncoder casts to ListHolderBase, so an ItemsHolder that reaches it must also be a
        // ListHolderBase, or the cast throws.
        registry.register(ItemsHolder.class, ClientEncoder.INSTANCE);
        registry.register(TraceBase.class, NetworkEncoder.INSTANCE);
        // NetworkEncoder casts to TraceBase, so a Trace3 must also be a TraceBase.
        registry.register(Trace3.class, NetworkEncoder.INSTANCE);
        registry.register(Source3.class, LogRequestEncoder.INSTANCE);
        registry.register(Source3Impl.class, LogRequestEncoder.INSTANCE);
        registry.register(EventRecord.class, LogEventEncoder.INSTANCE);
        registry.register(EventRecordImpl.class, LogEventEncoder.INSTANCE);
        registry.register(ClientRecord.class, ClientInfoEncoder.INSTANCE);
        registry.register(ClientRecordImpl.class, ClientInfoEncoder.INSTANCE);
        registry.register(NetworkRecord.class, NetworkInfoEncoder.INSTANCE);
        registry.register(NetworkRecordImpl.class, NetworkInfoEncoder.INSTANCE);
    }
}
