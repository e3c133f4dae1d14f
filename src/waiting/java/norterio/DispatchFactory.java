/*
 * Picks a subtitle decoder implementation from a format's MIME type. supports checks the type
 * against eight constants. create and getPriority each map the type to an index from 0 to 7
 * through a hash-code switch, with every case confirmed by equals. They then return a decoder or a
 * priority for that index. A null or unmatched type makes both create and getPriority throw
 * IllegalArgumentException.
 */
package norterio;

import java.util.Objects;

import static app.strings.NativeStringDecoder.decrypt;

public final class DispatchFactory implements SubtitleDecoder.SupportChecker {
    @Override
    public boolean supports(Format format) {
        String mimeType = format.mimeType;
        return Objects.equals(mimeType, decrypt("H2kJW")) || Objects.equals(mimeType, decrypt("H2kJ4")) || Objects.equals(mimeType, decrypt("H2kJx")) || Objects.equals(mimeType, decrypt("H2kJh")) || Objects.equals(mimeType, decrypt("H2kJU")) || Objects.equals(mimeType, decrypt("H2kJN")) || Objects.equals(mimeType, decrypt("H2kzX")) || Objects.equals(mimeType, decrypt("H2kzH"));
    }

    @Override
    public SubtitleDecoder create(Format format) {
        String mimeType = format.mimeType;
        if (mimeType != null) {
            // Stays -1 when no case matches, so the following switch returns nothing and control
            // reaches the throw below.
            byte index = -1;
            // Switching on hashCode narrows the type to one candidate, and the equals check
            // rejects other strings that share that hash.
            switch(mimeType.hashCode()) {
                case -1351681404:
                    if (mimeType.equals(decrypt("H2kz1"))) {
                        index = 0;
                    }
                    break;
                case -1248334819:
                    if (mimeType.equals(decrypt("H2kz6"))) {
                        index = 1;
                    }
                    break;
                case -1026075066:
                    if (mimeType.equals(decrypt("H2kzE"))) {
                        index = 2;
                    }
                    break;
                case -1004728940:
                    if (mimeType.equals(decrypt("H2kzL"))) {
                        index = 3;
                    }
                    break;
                case 691401887:
                    if (mimeType.equals(decrypt("H2kzu"))) {
                        index = 4;
                    }
                    break;
                case 822864842:
                    if (mimeType.equals(decrypt("H2kzf"))) {
                        index = 5;
                    }
                    break;
                case 1668750253:
                    if (mimeType.equals(decrypt("H2kzk"))) {
                        index = 6;
                    }
                    break;
                case 1693976202:
                    if (mimeType.equals(decrypt("H2kza"))) {
                        index = 7;
                    }
            }

            switch(index) {
                case 0:
                    // Decoders at indices 0, 4 and 5 receive the format's initialization data; the
                    // other indices construct decoders with no arguments.
                    return new HeaderedSubtitleDecoder(format.initData);
                case 1:
                    return new BasicSubtitleDecoder();
                case 2:
                    return new Mp4CueParser();
                case 3:
                    return new PayloadParser();
                case 4:
                    return new CodecSubtitleDecoder(format.initData);
                case 5:
                    return new ConfiguredSubtitleDecoder(format.initData);
                case 6:
                    return new PlainSubtitleDecoder();
                case 7:
                    return new SimpleSubtitleDecoder();
            }
        }

        // Reached for a null type or an unmatched index. The message appends the type, which
        // prints as null in the first case.
        throw new IllegalArgumentException(decrypt("H2kzy") + mimeType);
    }

    @Override
    public int getPriority(Format format) {
        String mimeType = format.mimeType;
        // Unlike create, this method rejects a null type up front, using the same message it gives
        // unmatched types.
        if (mimeType == null) {
            throw new IllegalArgumentException(decrypt("H2kzb") + mimeType);
        } else {
            byte index = -1;
            switch(mimeType.hashCode()) {
                case -1351681404:
                    if (mimeType.equals(decrypt("H2kzD"))) {
                        index = 0;
                    }
                    break;
                case -1248334819:
                    if (mimeType.equals(decrypt("H2kzZ"))) {
                        index = 1;
                    }
                    break;
                case -1026075066:
                    if (mimeType.equals(decrypt("H2kzR"))) {
                        index = 2;
                    }
                    break;
                case -1004728940:
                    if (mimeType.equals(decrypt("H2kzM"))) {
                        index = 3;
                    }
                    break;
                case 691401887:
                    if (mimeType.equals(decrypt("H2kzp"))) {
                        index = 4;
                    }
                    break;
                case 822864842:
                    if (mimeType.equals(decrypt("H2kz7"))) {
                        index = 5;
                    }
                    break;
                case 1668750253:
                    if (mimeType.equals(decrypt("H2kzG"))) {
                        index = 6;
                    }
                    break;
                case 1693976202:
                    if (mimeType.equals(decrypt("H2kzn"))) {
                        index = 7;
                    }
            }

            // Indices 0, 1, 2 and 4 give priority 2, and 3, 5, 6 and 7 give 1. For example, a type
            // matched at index 4 returns 2.
            switch(index) {
                case 0:
                case 1:
                case 2:
                    return 2;
                case 3:
                    return 1;
                case 4:
                    return 2;
                case 5:
                case 6:
                case 7:
                    return 1;
                // Only this switch has a default branch, so an unmatched type throws here rather
                // than falling through.
                default:
                    throw new IllegalArgumentException(decrypt("H2kzb") + mimeType);
            }
        }
    }
}
