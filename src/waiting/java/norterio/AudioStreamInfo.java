/*
 * Describes an audio stream's block sizes, frame sizes, sample rate, channel count, bit depth and
 * total samples, with an optional seek table and metadata. The values come either from a packed
 * bit header or straight from a caller. Every constructor also derives a sample-rate index and a
 * bit-depth code from the raw values. Instances never change: the with methods return copies that
 * swap the seek table or append metadata through appendMetadata. Helper methods derive a
 * frame-size estimate, a duration, a sample index for a time, and a Format built with
 * Format.FormatBuilder.
 */
package norterio;

import java.util.Collections;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class AudioStreamInfo {
   public final int maxFrameSize;
   public final int minBlockSize;
   public final int maxBlockSize;
   public final int sampleRate;
   public final int sampleRateIndex;
   public final int channelCount;
   public final int bitsPerSample;
   public final int bitDepthEncoding;
   public final int minFrameSize;
   public final long totalSamples;
   public final SeekTable seekTable;
   public final Metadata metadata;

    /**
     * Only the five listed depths get a code; any other depth, such as 32, gives -1.
     */
    public static int getBitDepthEncoding(int bitsPerSample) {
      byte encoding;
      switch (bitsPerSample) {
         case 8:
            encoding = 1;
            break;
         case 12:
            encoding = 2;
            break;
         case 16:
            encoding = 4;
            break;
         case 20:
            encoding = 5;
            break;
         case 24:
            encoding = 6;
            break;
         default:
            encoding = -1;
      }

      return encoding;
   }

    /**
     * Only the eleven listed rates get an index; any other rate, such as 11025, gives -1.
     */
    public static int getSampleRateIndex(int sampleRate) {
      byte index;
      switch (sampleRate) {
         case 8000:
            index = 4;
            break;
         case 16000:
            index = 5;
            break;
         case 22050:
            index = 6;
            break;
         case 24000:
            index = 7;
            break;
         case 32000:
            index = 8;
            break;
         case 44100:
            index = 9;
            break;
         case 48000:
            index = 10;
            break;
         case 88200:
            index = 1;
            break;
         case 96000:
            index = 11;
            break;
         case 176400:
            index = 2;
            break;
         case 192000:
            index = 3;
            break;
         default:
            index = -1;
      }

      return index;
   }

     public AudioStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channelCount, int bitsPerSample, long totalSamples, SeekTable seekTable, Metadata metadata) {
      super();
      this.minBlockSize = minBlockSize;
      this.maxBlockSize = maxBlockSize;
      this.minFrameSize = minFrameSize;
      this.maxFrameSize = maxFrameSize;
      this.sampleRate = sampleRate;
      this.sampleRateIndex = getSampleRateIndex(this.sampleRate);
      this.channelCount = channelCount;
      this.bitsPerSample = bitsPerSample;
      this.bitDepthEncoding = getBitDepthEncoding(this.bitsPerSample);
      this.totalSamples = totalSamples;
      this.seekTable = seekTable;
      this.metadata = metadata;
   }

   public AudioStreamInfo(byte[] data, int streamMarkerAndInfoBlockOffset) {
      BitReader scratch = new BitReader(data);
      // The fields are read in fixed widths from the byte offset: 16, 16, 24, 24, 20, 3, 5 and 36
      // bits. That is 144 bits, so at least 18 bytes must follow the offset.
      scratch.skipBits(streamMarkerAndInfoBlockOffset * 8);
      this.minBlockSize = scratch.readBits(16);
      this.maxBlockSize = scratch.readBits(16);
      this.minFrameSize = scratch.readBits(24);
      this.maxFrameSize = scratch.readBits(24);
      this.sampleRate = scratch.readBits(20);
      this.sampleRateIndex = getSampleRateIndex(this.sampleRate);
      // Channel count and bits per sample are stored minus one, so a raw 3-bit value of 1 gives 2
      // channels and a raw 5-bit value of 15 gives 16 bits.
      this.channelCount = scratch.readBits(3) + 1;
      this.bitsPerSample = scratch.readBits(5) + 1;
      this.bitDepthEncoding = getBitDepthEncoding(this.bitsPerSample);
      this.totalSamples = scratch.readLongBits(36);
      // Header-parsed instances start without a seek table or metadata; withSeekTable and the
      // metadata methods add them to copies.
      this.seekTable = null;
      this.metadata = null;
   }

      /**
       * Wraps the list in a new Metadata and places it after any metadata the stream already
       * holds.
       */
      public AudioStreamInfo withMetadata(List newEntries) {
      return new AudioStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channelCount, this.bitsPerSample, this.totalSamples, this.seekTable, this.appendMetadata(new Metadata(newEntries)));
   }

      public AudioStreamInfo withSeekTable(SeekTable newSeekTable) {
      return new AudioStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channelCount, this.bitsPerSample, this.totalSamples, newSeekTable, this.metadata);
   }

   /**
    * Like withMetadata, but the list is turned into Metadata by MetadataUtil.fromList first.
    */
   public AudioStreamInfo withMetadataFromList(List entries) {
      Metadata metadata = MetadataUtil.fromList(entries);
      return new AudioStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channelCount, this.bitsPerSample, this.totalSamples, this.seekTable, this.appendMetadata(metadata));
   }


    /**
     * With a known maximum frame size, this averages the minimum and maximum and adds one: min
     * 1000 and max 3000 give 4000 / 2 + 1 = 2001.
     */
    public long getAverageBytesPerFrame() {
      long base;
      long bytes;
      if (this.maxFrameSize > 0) {
         base = (long)this.maxFrameSize + this.minFrameSize;
         bytes = base / (long)2 + (long)1;
      } else {
         if (this.minBlockSize == this.maxBlockSize && this.minBlockSize > 0) {
            base = this.minBlockSize;
         } else {
            base = 4096L;
         }

         // With no maximum frame size, this estimates one uncompressed block plus 64 bytes. The
         // block is the fixed block size when min equals max and is positive, otherwise 4096: 4096
         // samples × 2 channels × 16 bits / 8 + 64 = 16448.
         bytes = base * (long)this.channelCount * (long)this.bitsPerSample / 8 + 64;
      }

      return bytes;
   }

    public long getDurationUs() {
      // Returns -9223372036854775807 when the total sample count is zero. Otherwise 441000 samples
      // at 44100 Hz give 441000 × 1000000 / 44100 = 10000000 µs, and a 36-bit count times 1000000
      // stays within long range.
      return this.totalSamples == 0L ? -9223372036854775807L : this.totalSamples * 1000000 / this.sampleRate;
   }

   /**
    * Writes -128 into byte 4 of the caller's array, so inputBytes must hold at least five bytes.
    * That same array is passed as the only initialization data entry.
    */
   public Format createFormat(byte[] inputBytes, Metadata metadata) {
      inputBytes[4] = -128;
      // A maximum frame size of zero or less is passed on as -1.
      int maxInputSize = this.maxFrameSize <= 0 ? -1 : this.maxFrameSize;
      Metadata formatMetadata = this.appendMetadata(metadata);
      return (new Format.FormatBuilder()).setSampleMimeType(NativeStringDecoder.decrypt("H2kyh")).setMaxInputSize(maxInputSize).setChannelCount(this.channelCount).setSampleRate(this.sampleRate).setPcmEncoding(BuildInfo.getPcmEncoding(this.bitsPerSample)).setInitializationData(Collections.singletonList(inputBytes)).setMetadata(formatMetadata).build();
   }

   /**
    * Returns the stream's own metadata followed by other; with no metadata of its own, other is
    * returned unchanged.
    */
   public Metadata appendMetadata(Metadata other) {
      Metadata metadata = this.metadata;
      Metadata combined;
      if (metadata != null) {
         combined = metadata.append(other);
      } else {
         combined = other;
      }

      return combined;
   }

    /**
     * Converts microseconds to a sample index, so 1500000 µs at 48000 Hz gives 72000. The result
     * goes to BuildInfo.clamp with bounds 0 and totalSamples - 1.
     */
    public long getSampleIndexForTime(long timeUs) {
      long sampleCount = (long)this.sampleRate * timeUs / 1000000L;
      return BuildInfo.clamp(sampleCount, 0L, this.totalSamples - 1L);
   }

    /**
     * Holds parallel arrays of byte offsets and times in microseconds; the constructor stores the
     * given arrays without copying.
     */
    public static class SeekTable {
       public final long[] pointOffsets;
       public final long[] pointTimesUs;

        public SeekTable(long[] pointOffsets, long[] pointTimesUs) {
         super();
         this.pointOffsets = pointOffsets;
         this.pointTimesUs = pointTimesUs;
      }

   }
}
