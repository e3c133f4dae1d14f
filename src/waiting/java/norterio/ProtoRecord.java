package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

/**
 * Message whose nested fields record presence as bits in zzd. Getters return default instances
 * when a field is unset, so use the has* methods to tell unset from default.
 */
public final class ProtoRecord extends MessageBase implements ConfigView {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    // The message info looks these fields up by name, so they keep their generated names.
    private int zzd;
    private int zze;
    private AppSettings2 zzh;
    private int zzi;
    private ProtoOptions zzj;
    private SettingsMessage3 zzk;
    private ProtoHeader zzl;
    private ProtoTrace zzm;
    private ProtoStats zzn;
    private ProtoDetails zzo;
    private ProtoFlags zzp;
    private ProtoExtras zzq;
    private ProtoConfig zzr;
    private RequestMessage2 zzs;
    private double zzy;
    /**
     * 2 means not yet computed. dynamicMethod later stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private MetadataSource zzf = MetadataSource.EMPTY;
    private String zzg = NativeStringDecoder.decrypt("H2Ewc");
    private ProtobufList zzt = MessageBase.emptyList();
    private ProtobufMap zzu = MessageBase.emptyMap();
    /**
     * Field initializers run in declaration order, so zzv starts with the same value as zzg, and
     * zzz the same as zzf.
     */
    private String zzv = zzg;
    private ProtobufList zzw = MessageBase.emptyList();
    private boolean zzx = true;
    private MetadataSource zzz = zzf;

    static {
        MessageBase.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Replaces the entry at index i rather than appending, so i must be below the current size. A
     * list that is not mutable is copied first, so the shared empty list is never changed.
     */
    public static void addItem(ProtoRecord messageLite, int i, IntPairMessage keyCounter) {
        // A null keyCounter throws NullPointerException before the list is touched.
        keyCounter.getClass();
        ProtobufList protobufList = messageLite.zzt;
        if (!protobufList.isMutable()) {
            messageLite.zzt = MessageBase.mutableCopy(protobufList);
        }
        messageLite.zzt.set(i, keyCounter);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // i is a 1-based code. 1 returns the memoized flag, 3 the message info, 4 a new instance,
        // 5 a builder, and 6 the default instance. Any other value stores the memoized flag.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            // A null obj records 0 (not initialized); anything else records 1.
                            this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new EntryBuilder(null);
                }
                return new ProtoRecord();
            }
            FieldInfo2 firstInfo = ProtoFieldInfos.INSTANCE;
            FieldInfo2 secondInfo = ProtoFieldInfosExtra.INSTANCE;
            String penultimate = NativeStringDecoder.decrypt("H2EwF");
            String last = NativeStringDecoder.decrypt("H2Ewv");
            // Entries are positional. Inserting or moving one shifts every later entry, including
            // the FieldInfo2 and IntPairMessage.class slots.
            Object[] objects = new Object[]{NativeStringDecoder.decrypt("H2Ewm"), NativeStringDecoder.decrypt("H2EwA"), firstInfo, NativeStringDecoder.decrypt("H2Ewo"), NativeStringDecoder.decrypt("H2Ew0"), NativeStringDecoder.decrypt("H2Ewe"), secondInfo, NativeStringDecoder.decrypt("H2EwP"), NativeStringDecoder.decrypt("H2Ewt"), NativeStringDecoder.decrypt("H2EwK"), NativeStringDecoder.decrypt("H2EwI"), NativeStringDecoder.decrypt("H2Ew9"), NativeStringDecoder.decrypt("H2EwO"), NativeStringDecoder.decrypt("H2EwC"), IntPairMessage.class, NativeStringDecoder.decrypt("H2EwQ"), NativeStringDecoder.decrypt("H2EwV"), IntPairMessage.class, NativeStringDecoder.decrypt("H2Ew8"), NativeStringDecoder.decrypt("H2EwJ"), NativeStringDecoder.decrypt("H2Ewz"), NativeStringDecoder.decrypt("H2EwB"), NativeStringDecoder.decrypt("H2EwW"), NativeStringDecoder.decrypt("H2Ew4"), NativeStringDecoder.decrypt("H2Ewx"), penultimate, last};
            return MessageBase.newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H2Ewh"), objects);
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }

    public final int getKind() {
        // A 0 from fromNumber is reported as 1, so getKind never returns 0. getPriority follows
        // the same rule.
        int iFromNumber = KindUtils.fromNumber(this.zzi);
        return iFromNumber == 0 ? 1 : iFromNumber;
    }

    public final int getItemCount() {
        return this.zzt.size();
    }

    public final ProtoHeader getHeader() {
        ProtoHeader header = this.zzl;
        return header == null ? ProtoHeader.getDefaultInstance() : header;
    }

    public final ProtoExtras getExtras() {
        ProtoExtras extras = this.zzq;
        return extras == null ? ProtoExtras.getDefaultInstance() : extras;
    }

    public final ProtoOptions getOptions() {
        ProtoOptions options = this.zzj;
        return options == null ? ProtoOptions.getDefaultInstance() : options;
    }

    public final ProtoConfig getSettings() {
        ProtoConfig settings = this.zzr;
        return settings == null ? ProtoConfig.getDefaultInstance() : settings;
    }

    public final SettingsMessage3 getLimits() {
        SettingsMessage3 limits = this.zzk;
        return limits == null ? SettingsMessage3.getDefaultInstance() : limits;
    }

    public final ProtoFlags getFlags() {
        ProtoFlags flags = this.zzp;
        return flags == null ? ProtoFlags.getDefaultInstance() : flags;
    }

    public final ProtoTrace getTrace() {
        ProtoTrace trace = this.zzm;
        return trace == null ? ProtoTrace.getDefaultInstance() : trace;
    }

    public final ProtoDetails getDetails() {
        ProtoDetails details = this.zzo;
        return details == null ? ProtoDetails.getDefaultInstance() : details;
    }

    public final ProtoStats getStats() {
        ProtoStats stats = this.zzn;
        return stats == null ? ProtoStats.getDefaultInstance() : stats;
    }

    public final MetadataSource getState() {
        return this.zzf;
    }

    public final String getTitle() {
        return this.zzg;
    }

    public final List getEntries() {
        return this.zzt;
    }

    public final boolean hasExtras() {
        // Presence bits: options 0x20, limits 0x40, header 0x80, trace 0x100, stats 0x200, details
        // 0x400, flags 0x800, extras 0x1000, settings 0x2000.
        return (this.zzd & 0x1000) != 0;
    }

    public final boolean hasOptions() {
        return (this.zzd & 0x20) != 0;
    }

    public final boolean hasSettings() {
        return (this.zzd & 0x2000) != 0;
    }

    public final boolean hasLimits() {
        return (this.zzd & 0x40) != 0;
    }

    public final boolean hasFlags() {
        return (this.zzd & 0x800) != 0;
    }

    public final boolean hasHeader() {
        return (this.zzd & 0x80) != 0;
    }

    public final boolean hasTrace() {
        return (this.zzd & 0x100) != 0;
    }

    public final boolean hasDetails() {
        return (this.zzd & 0x400) != 0;
    }

    public final boolean hasStats() {
        return (this.zzd & 0x200) != 0;
    }

    public final int getPriority() {
        int iFromNumber = PriorityUtils.fromNumber(this.zze);
        return iFromNumber == 0 ? 1 : iFromNumber;
    }
}
