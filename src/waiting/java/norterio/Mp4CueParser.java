package norterio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.strings.NativeStringDecoder;

/** Decodes cues stored as a sequence of boxes. */
public final class Mp4CueParser implements SubtitleDecoder {

	public final oe4 sampleBuffer;

	public Mp4CueParser() {
		sampleBuffer = new oe4();
	}

	@Override
	public int getType() {
		return 2;
	}

	@Override
	public void decode(
			byte[] data,
			int offset,
			int length,
			DecodeOptions decodeOptions,
			ResultConsumer resultConsumer) {
		// The reused buffer is reset over the caller's array with limit offset + length and
		// position offset, so bytes outside that range are never read.
		sampleBuffer.T(data, /* limit= */ offset + length);
		sampleBuffer.V(offset);
		List<hx0> cues = new ArrayList<>();
		while (sampleBuffer.a() > 0) {
			// Each box starts with a 4-byte size and a 4-byte type; the size counts this header,
			// so the payload is size - 8.
			Assertions2.checkArgument(
					sampleBuffer.a() >= 8, NativeStringDecoder.decrypt("H21kt"));
			int sampleSize = sampleBuffer.p();
			int boxType = sampleBuffer.p();
			// 'vttc' box
			if (boxType == 1987343459) {
				cues.add(parseCue(sampleBuffer, sampleSize - 8));
				continue;
			}

			// Skip boxes of any other type.
			sampleBuffer.W(sampleSize - 8);
		}
		// One group is emitted on every call, even when no cue box was found.
		ox0 cueGroup = new ox0(cues, -9223372036854775807L, -9223372036854775807L);
		resultConsumer.accept(cueGroup);
	}

	/**
	 * Reads a cue box and returns a cue parsed from it.
	 *
	 * @param boxBytes The bytes of the box to parse.
	 * @param remainingCueBoxBytes The remaining box size, excluding the already-read size and type
	 *     header.
	 * @return The cue parsed from the box.
	 */
	public static hx0 parseCue(oe4 boxBytes, int remainingCueBoxBytes) {
		// Default values for optional boxes.
		CharSequence text = null;
		hx0.b styledText = null;

		// The loop ends once the count reaches zero or goes negative because a box is larger than
		// the bytes left.
		while (remainingCueBoxBytes > 0) {
			Assertions2.checkArgument(remainingCueBoxBytes >= 8, NativeStringDecoder.decrypt("H21ke"));
			int boxSize = boxBytes.p();
			int boxType = boxBytes.p();
			remainingCueBoxBytes -= 8;

			int payloadSize = boxSize - 8;
			String boxPayload =
					BuildInfo.fromUtf8Bytes(boxBytes.e(), boxBytes.f(), payloadSize);
			boxBytes.W(payloadSize);
			remainingCueBoxBytes -= payloadSize;

			// A later box of the same type overwrites the value from an earlier one.
			if (boxType == 1937011815) { // 'sttg' box
				styledText = CueFactory.parseStyle(boxPayload);
			} else if (boxType == 1885436268) { // 'payl' box
				text = CueFactory.createTextCue(null, boxPayload.trim(), Collections.emptyList());
			}
		}

		// Without a 'payl' box the cue still gets a fixed fallback text.
		if (text == null) {
			text = NativeStringDecoder.decrypt("H21kP");
		}
		return styledText != null
				? styledText.o(text).a()
				: CueFactory.createEmptyCue(text);
	}
}
