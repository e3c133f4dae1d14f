/*
 * Extracts a whole input stream as one sample on a single track. init registers the track with the
 * given MIME type and an unseekable seek map. Each read call then copies up to 1024 bytes into the
 * track. At end of input all copied bytes are committed as one sample. The state field drives
 * read: 1 means reading, 2 means finished, and any other value makes read throw. sniff compares a
 * header value against sampleRate.
 */
package norterio;

import java.io.IOException;

public final class MediaExtractor implements Extractor {
   /**
    * Counts bytes copied into the current sample; it is cleared after the commit and on a
    * rewinding seek.
    */
   public int bytesWritten;
   public final int sampleRate;
   public final int sampleHeaderSize;
   public final String mimeType;
   /**
    * Stays 0 until init sets it to 1, so read called before init throws IllegalStateException.
    */
   public int state;
   public ExtractorOutput extractorOutput;
   public TrackOutput trackOutput;

   public MediaExtractor(int sampleRate, int sampleHeaderSize, String mimeType) {
      this.sampleRate = sampleRate;
      this.sampleHeaderSize = sampleHeaderSize;
      this.mimeType = mimeType;
   }

   public final void initTrack(String mimeType) {
      // Depends on extractorOutput, so it only works once init has stored the output.
      this.trackOutput = this.extractorOutput.track(1024, 4);
      this.trackOutput.format((new Format.Builder()).setSampleMimeType(mimeType).build());
      this.extractorOutput.endTracks();
      this.extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L));
      this.state = 1;
   }

   // Copies input to the track until end of input, then commits it as a single sample.
   public final void readSample(StreamInput input) throws IOException {
      int bytesRead = ((TrackOutput) Assertions2.checkNotNull(this.trackOutput)).sampleData(input, 1024, true);
      // -1 marks end of input: the sample is committed with the total copied size, so reads of
      // 1024, 1024 and 200 bytes commit 2248, and the count is cleared.
      if (bytesRead == -1) {
         this.state = 2;
         this.trackOutput.sampleMetadata(0L, 1, this.bytesWritten, 0, null);
         this.bytesWritten = 0;
      } else {
         this.bytesWritten += bytesRead;
      }

   }

   @Override
   public void init(ExtractorOutput output) {
      this.extractorOutput = output;
      this.initTrack(this.mimeType);
   }

   @Override
   public int read(StreamInput input, PositionHolder positionHolder) throws IOException {
      int currentState = this.state;
      if (currentState != 1) {
         if (currentState == 2) {
            return -1;
         } else {
            throw new IllegalStateException();
         }
      } else {
         this.readSample(input);
         return 0;
      }
   }

   @Override
   public boolean sniff(StreamInput input) throws IOException {
      boolean matches = false;
      boolean valid;
      // Both values must be set, not -1, before sniffing, or checkState fails.
      if (this.sampleRate != -1 && this.sampleHeaderSize != -1) {
         valid = true;
      } else {
         valid = false;
      }

      Assertions2.checkState(valid);
      ParsableByteArray header = new ParsableByteArray(this.sampleHeaderSize);
      input.peekFully(header.getData(), 0, this.sampleHeaderSize);
      valid = matches;
      if (header.readHeaderValue() == this.sampleRate) {
         valid = true;
      }

      return valid;
   }

   @Override
   public void release() {
   }

   @Override
   public void seek(long position, long timeUs) {
      // Returns to reading on a seek to position 0 or while still reading, dropping the partial
      // count; once finished, a seek to any other position leaves state 2.
      if (position == 0L || this.state == 1) {
         this.state = 1;
         this.bytesWritten = 0;
      }

   }
}
