package norterio;

import app.strings.NativeStringDecoder;

/** A collection of methods for parsing mp4 iTunes metadata. */
/**
 * 解析mp4 iTunes元数据的方法集合。
 */
public abstract class Id3Parser {

    /**
     * Returns the first named value in {@code metadata} whose name equals {@code name}, or null.
     */
    /**
     * 返回 {@code metadata} 中名称等于 {@code name} 的第一个命名值，否则返回 null。
     */
    public static NamedValue2 findNamedValue(MetadataList metadata, String name) {
        for (int i = 0; i < metadata.size(); i++) {
            MetadataList.ParcelableData entry = metadata.get(i);
            if (entry instanceof NamedValue2) {
                NamedValue2 namedValue = (NamedValue2) entry;
                if (namedValue.name.equals(name)) {
                    return namedValue;
                }
            }
        }
        return null;
    }

    /**
     * Updates a format builder with {@code metadata}.
     *
     * @param metadataType The type of {@code metadata}.
     * @param metadata The metadata to apply.
     * @param formatBuilder The format builder.
     * @param additionalEntries Extra metadata to extend {@code metadata} with.
     */
    /**
     * 使用 {@code metadata} 更新格式生成器。
     *
     * @param metadataType      {@code metadata} 的类型。
     * @param metadata          要应用的元数据。
     * @param formatBuilder     格式生成器。
     * @param additionalEntries 用于扩展 {@code metadata} 的额外元数据。
     */
    public static void applyMetadata(int metadataType, MetadataList metadata, TrackFormat.FormatBuilder formatBuilder,
            MetadataList... additionalEntries) {
        MetadataList combinedMetadata = new MetadataList();
        if (metadata != null) {
            // Only named values are copied.
            // 只复制命名值。
            for (int i = 0; i < metadata.size(); i++) {
                MetadataList.ParcelableData entry = metadata.get(i);
                if (entry instanceof NamedValue2) {
                    NamedValue2 namedValue = (NamedValue2) entry;
                    // This entry is kept only if the metadata type is 2.
                    // 只有当元数据类型为2时，才保留此条目。
                    if (namedValue.name.equals(NativeStringDecoder.decrypt("H2a28"))) {
                        if (metadataType == 2) {
                            combinedMetadata = combinedMetadata.copyWithAppendedEntries(namedValue);
                        }
                    } else {
                        combinedMetadata = combinedMetadata.copyWithAppendedEntries(namedValue);
                    }
                }
            }
        }
        for (MetadataList extraMetadata : additionalEntries) {
            combinedMetadata = combinedMetadata.copyWithAppendedEntriesFrom(extraMetadata);
        }
        if (combinedMetadata.size() > 0) {
            formatBuilder.setMetadata(combinedMetadata);
        }
    }

    /**
     * Applies {@code rangeInformation} to {@code formatBuilder}.
     *
     * @param metadataType The type of {@code metadata}.
     * @param rangeInformation The range information to apply.
     * @param formatBuilder The format builder.
     */
    /**
     * 将{@code rangeInformation}应用于{@code formatBuilder}。
     *
     * @param metadataType     {@code metadata}的类型。
     * @param rangeInformation 应用的范围信息。
     * @param formatBuilder    格式构建器。
     */
    public static void applyRangeInfo(
            int metadataType, ContentRangeParser rangeInformation, TrackFormat.FormatBuilder formatBuilder) {
        if (metadataType == 1 && rangeInformation.isValid()) {
            formatBuilder
                    .setMajor(rangeInformation.major)
                    .setMinor(rangeInformation.minor);
        }
    }

    public static NamedValue2 parsePrivFrame(ByteReader data, int endPosition, String identifier) {
        while (data.getPosition() < endPosition) {
            int frameStartPosition = data.getPosition();
            int frameSize = data.readInt();
            int atomType = data.readInt();
            if (frameSize < 8 || frameSize > endPosition - frameStartPosition) {
                return null;
            }
            if (atomType == 1684108385 && frameSize >= 16) { // "data"
                int typeIndicator = data.readInt();
                int localeIndicator = data.readInt();
                int dataSize = frameSize - 16;
                byte[] frame = new byte[dataSize];
                data.readBytes(frame, 0, dataSize);
                return new NamedValue2(identifier, frame, localeIndicator, typeIndicator);
            }
            // Skip to the next child atom.
            data.setPosition(frameStartPosition + frameSize);
        }
        return null;
    }

    /**
     * Parses a data atom reporting an integer value into a frame, or returns null if the data atom
     * is not correctly formatted.
     */
    /**
     * 将报告整数值的数据原子解析为帧，如果数据原子格式不正确，则返回 null。
     */
    public static TagFrame parseIntFrame(
            int type,
            String id,
            ByteReader data,
            boolean isTextInformationFrame,
            boolean isBoolean) {
        int value = readDataInt(data);
        if (isBoolean) {
            // Boolean values are clamped to at most 1.
            // 布尔值最大取1。
            value = Math.min(1, value);
        }
        if (value >= 0) {
            return isTextInformationFrame
                    ? new TextFrame(id, null, ValueList.of(Integer.toString(value)))
                    : new TripleKey(NativeStringDecoder.decrypt("H2a2t"), id, Integer.toString(value));
        } else {
            LogFacade.warn(NativeStringDecoder.decrypt("H2a2I"),
                    NativeStringDecoder.decrypt("H2a2K") + AtomTypes.getName(type));
            return null;
        }
    }



    /**
     * Reads an unsigned integer value which might be reported in a one, two, three or four byte
     * data-atom. Returns the parsed value, or -1 if the data atom is misformatted.
     */
    /**
     * 读取可能在一个、两个、三个或四个字节中报告的无符号整数值
     * 数据原子。返回解析的值，如果数据格式错误，则返回-1。
     */
    public static int readDataInt(ByteReader data) {
        int atomSize = data.readInt();
        int typeAndIndicator = data.readInt();
        String log = NativeStringDecoder.decrypt("H2a2e");
        if (typeAndIndicator == 1684108385) { // "data"
            data.skipBytes(8);
            int dataSize = atomSize - 16;
            if (dataSize == 1) {
                return data.readUnsignedByte();
            } else if (dataSize == 2) {
                return data.readUnsignedShort();
            } else if (dataSize == 3) {
                return data.readUnsignedInt24();
            } else if (dataSize == 4 && (data.peekUnsignedByte() & 0x80) == 0) {
                // Only accepted when the top bit of the 4 byte value is clear.
                // 仅当4字节值的最高位为0时才接受。
                return data.readUnsignedIntToInt();
            }
        }
        LogFacade.warn(log,
                NativeStringDecoder.decrypt("H2a2P"));
        return -1;
    }

    /** Parses a single metadata item that contains a data atom, returning the parsed {@link TextFrame}. */
    /** 解析包含数据原子的单个元数据项，返回已解析的{@link TextFrame}。 */
    public static TextFrame parseTextFrame(
            int type, String id, ByteReader data) {
        int size = data.readInt();
        int atom = data.readInt();
        if (atom == 1684108385 && size >= 16) { // "data"
            data.skipBytes(8);
            int length = size - 16;
            String value = data.readString(length);
            return new TextFrame(id, null, ValueList.of(value));
        } else {
            LogFacade.warn(NativeStringDecoder.decrypt("H2a2V"), NativeStringDecoder.decrypt("H2a2Q") + AtomTypes.getName(type));
            return null;
        }
    }

    public static PictureFrame parseCoverArt(ByteReader data) {
        int atomSize = data.readInt();
        int atom = data.readInt();
        if (atom == 1684108385 && atomSize >= 16) { // "data"
            int typeIndicator = AtomHeaders.getFlags(data.readInt());
            String mimeType =
                    typeIndicator == 13
                            ? NativeStringDecoder.decrypt("H2a23")
                            : typeIndicator == 14 ? NativeStringDecoder.decrypt("H2a2c") : null;
            if (mimeType == null) {
                LogFacade.warn(NativeStringDecoder.decrypt("H2a2l"),
                        NativeStringDecoder.decrypt("H2a2F") + typeIndicator);
                return null;
            }
            data.skipBytes(4);
            int pictureDataSize = atomSize - 16;
            byte[] pictureData = new byte[pictureDataSize];
            data.readBytes(pictureData, 0, pictureDataSize);
            return new PictureFrame(mimeType, null, 3, pictureData);
        } else {
            LogFacade.warn(NativeStringDecoder.decrypt("H2a2l"), NativeStringDecoder.decrypt("H2a2v"));
            return null;
        }
    }

    public static TextFrame parseIndexPair(
            int type, String id, ByteReader data) {
        int size = data.readInt();
        int atom = data.readInt();
        if (atom == 1684108385 && size >= 22) { // "data"
            data.skipBytes(10);
            int index = data.readUnsignedShort();
            if (index > 0) {
                String value = NativeStringDecoder.decrypt("H2a2m") + index;
                int count = data.readUnsignedShort();
                if (count > 0) {
                    value += NativeStringDecoder.decrypt("H2a2A") + count;
                }
                return new TextFrame(id, null, ValueList.of(value));
            }
        }
        LogFacade.warn(NativeStringDecoder.decrypt("H2a20"),
                NativeStringDecoder.decrypt("H2a2o") + AtomTypes.getName(type));
        return null;
    }

    public static TextFrame parseGenreFrame(ByteReader data) {
        int genreCode = readDataInt(data);
        String genreString = StringTable.getString(genreCode - 1);
        if (genreString != null) {
            return new TextFrame(NativeStringDecoder.decrypt("H2a29"), null, ValueList.of(genreString));
        } else {
            LogFacade.warn(NativeStringDecoder.decrypt("H2a2O"),
                    NativeStringDecoder.decrypt("H2a2C"));
            return null;
        }
    }

    /**
     * Parses a single metadata item. The reader is always left at the end of the item.
     */
    /**
     * 解析单个元数据项。读取器总是停在该项的末尾。
     */
    public static MetadataList.ParcelableData parseFrame(
            final ByteReader data) {
        int frameStartPosition = data.getPosition();
        int frameSize = data.readInt();
        int nameAtomType = data.readInt();

        int typeFirstByte = (nameAtomType >> 24) & 0xFF;

        try {
            if ((typeFirstByte == 169 || typeFirstByte == 253)) {
                int nameType = 0x00FFFFFF & nameAtomType;
                if (nameType == 6516084) { // "cmt"
                    return parseStringFrame(nameAtomType, data);
                } else {
                    switch (nameType) {
                        case 7233901, 7631467 -> { // "nam", "trk"
                            return parseTextFrame(nameAtomType, /* id= */ "TIT2", data);
                        }
                        case 6516589, 7828084 -> { // "com", "wrt"
                            return parseTextFrame(nameAtomType, /* id= */ "TCOM", data);
                        }
                        case 6578553 -> { // "day"
                            return parseTextFrame(nameAtomType, /* id= */ "TDRC", data);
                        }
                        case 4280916 -> { // "ART"
                            return parseTextFrame(nameAtomType, /* id= */ "TPE1", data);
                        }
                        case 7630703 -> { // "too"
                            return parseTextFrame(nameAtomType, /* id= */ "TSSE", data);
                        }
                        case 6384738 -> { // "alb"
                            return parseTextFrame(nameAtomType, /* id= */ "TALB", data);
                        }
                        case 7108978 -> { // "lyr"
                            return parseTextFrame(nameAtomType, /* id= */ "USLT", data);
                        }
                        case 6776174 -> { // "gen"
                            return parseTextFrame(nameAtomType, /* id= */ "TCON", data);
                        }
                        case 6779504 -> { // "grp"
                            return parseTextFrame(nameAtomType, /* id= */ "TIT1", data);
                        }
                        default -> {
                        }
                    }
                }
            } else if (nameAtomType == 1735291493) { // "gnre"
                // Handle standard genre code.
                return parseGenreFrame(data);
            } else if (nameAtomType == 1684632427) { // "disk"
                // Handle standard disk number indexes.
                return parseIndexPair(nameAtomType, /* id= */ "TPOS", data);
            } else if (nameAtomType == 1953655662) { // "trkn"
                // Handle standard track number indexes.
                return parseIndexPair(nameAtomType, /* id= */ "TRCK", data);
            } else if (nameAtomType == 1953329263) { // "tmpo"
                return parseIntFrame(nameAtomType, /* id= */ "TBPM", data, true, false);
            } else if (nameAtomType == 1668311404) { // "cpil"
                return parseIntFrame(nameAtomType, /* id= */ "TCMP", data, true, true);
            } else if (nameAtomType == 1668249202) { // "covr"
                // Handle iTunes album art frame
                return parseCoverArt(data);
            } else if (nameAtomType == 1631670868) { // "aART"
                return parseTextFrame(nameAtomType, /* id= */ "TPE2", data);
            } else if (nameAtomType == 1936682605) { // "sonm"
                return parseTextFrame(nameAtomType, /* id= */ "TSOT", data);
            } else if (nameAtomType == 1936679276) { // "soal"
                return parseTextFrame(nameAtomType, /* id= */ "TSOA", data);
            } else if (nameAtomType == 1936679282) { // "soar"
                return parseTextFrame(nameAtomType, /* id= */ "TSOP", data);
            } else if (nameAtomType == 1936679265) { // "soaa"
                return parseTextFrame(nameAtomType, /* id= */ "TSO2", data);
            } else if (nameAtomType == 1936679791) { // "soco"
                return parseTextFrame(nameAtomType, /* id= */ "TSOC", data);
            } else if (nameAtomType == 1920233063) { // "rtng"
                // Handle iTunes-style parental advisories.
                return parseIntFrame(
                        nameAtomType,
                        /* id= */ "ITUNESADVISORY",
                        data,
                        /* isTextInformationFrame= */ false,
                        /* isBoolean= */ false);
            } else if (nameAtomType == 1885823344) { // "pgap"
                // Handle iTunes-style gapless information.
                return parseIntFrame(
                        nameAtomType,
                        /* id= */ "ITUNESGAPLESS",
                        data,
                        /* isTextInformationFrame= */ false,
                        /* isBoolean= */ true);
            } else if (nameAtomType == 1936683886) { // "sosn"
                return parseTextFrame(nameAtomType, /* id= */ "TVSHOWSORT", data);
            } else if (nameAtomType == 1953919848) { // "tvsh"
                // Handles tv show names.
                return parseTextFrame(nameAtomType, /* id= */ "TVSHOW", data);
            } else if (nameAtomType == 757935405) { // "----"
                return parseFreeformFrame(data, frameStartPosition + frameSize);
            }
            LogFacade.debug("MetadataUtil", "Skipped unknown metadata entry: " + AtomTypes.getName(nameAtomType));
            return null;
        } finally {
            data.setPosition(frameStartPosition + frameSize);
        }
    }

    /** Parses a metadata item whose data atom holds a string into a {@link TripleKey}. */
    /** 将数据原子为字符串的元数据项解析为{@link TripleKey}。 */
    public static TripleKey parseStringFrame(int type,
                                             ByteReader data) {
        int size = data.readInt();
        int atom = data.readInt();
        if (atom == 1684108385 && size >= 16) { // "data"
            data.skipBytes(8);
            int length = size - 16;
            String value = data.readString(length);
            return new TripleKey(
                    NativeStringDecoder.decrypt("H2a2S"), value, value);
        } else {
            LogFacade.warn(
                    NativeStringDecoder.decrypt("H2a2g"), NativeStringDecoder.decrypt("H2a2r") + AtomTypes.getName(type));
            return null;
        }
    }

    /**
     * Parses a freeform (----) item.
     */
    /**
     * 解析一个自由格式（----）项。
     */
    public static TagFrame parseFreeformFrame(ByteReader data, int endPosition) {
        String domain = null;
        String name = null;
        int dataStartPosition = -1;
        int dataEndPosition = -1;

        while (data.getPosition() < endPosition) {
            int childStartPosition = data.getPosition();
            int childAtomSize = data.readInt();
            int childAtomType = data.readInt();
            if (childAtomSize < 12 || childAtomSize > endPosition - childStartPosition) {
                return null;
            }
            data.skipBytes(4);
            if (childAtomType == 1835360622) { // "mean"
                domain = data.readString(childAtomSize - 12);
            } else if (childAtomType == 1851878757) { // "name"
                name = data.readString(childAtomSize - 12);
            } else {
                if (childAtomType == 1684108385) { // "data"
                    dataStartPosition = childStartPosition;
                    dataEndPosition = childAtomSize;
                }
                data.skipBytes(childAtomSize - 12);
            }
        }

        if (domain == null || name == null || dataStartPosition == -1 || dataEndPosition < 16) {
            return null;
        }

        data.setPosition(dataStartPosition);
        data.skipBytes(16);
        String value = data.readString(dataEndPosition - 16);
        return new FreeformFrame(domain, name, value);
    }
}
