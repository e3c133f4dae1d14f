/*
 * Forwards one ID3 frame per marked sample to a metadata track. startSample arms the reader, and
 * consume reads the 10-byte header to learn the frame size while passing every byte, header
 * included, to the output. outputSample emits the sample once all frameSize bytes have arrived.
 * createTrackOutput must run before consume or outputSample, because both assert that the output
 * exists.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class Id3Reader implements ElementaryStreamReader {
   public TrackOutput output;
   public final ParsableByteArray headerBuffer;
   public boolean started;
   public int frameSize;
   public int bytesRead;
   public long sampleTimeUs;

   public Id3Reader() {
      headerBuffer = new ParsableByteArray(10);
      // This value marks the sample time as unset, and outputSample refuses to emit while it
      // remains.
      sampleTimeUs = -9223372036854775807L;
   }

   @Override
   public void reset() {
      started = false;
      sampleTimeUs = -9223372036854775807L;
   }

   @Override
   public void consume(ParsableByteArray dataArray) {
      Assertions2.checkNotNull(output);
      if (!started) {
         return;
      }
      int bytesAvailable = dataArray.bytesLeft();
      if (bytesRead < 10) {
         int headerBytes = Math.min(bytesAvailable, 10 - bytesRead);
         // The copy leaves dataArray's position unchanged, so the header bytes are also appended
         // to the output below.
         System.arraycopy(dataArray.getData(), dataArray.getPosition(), headerBuffer.getData(), bytesRead, headerBytes);
         if (bytesRead + headerBytes == 10) {
            headerBuffer.setPosition(0);
            // The header has to start with "ID3".
            if (73 != headerBuffer.readUnsignedByte() || 68 != headerBuffer.readUnsignedByte() || 51 != headerBuffer.readUnsignedByte()) {
               LogFacade.warn(NativeStringDecoder.decrypt("H2E8u"), NativeStringDecoder.decrypt("H2E8L"));
               started = false;
               return;
            }

            headerBuffer.skipBytes(3);
            // The size field begins at offset 6, after the three signature bytes and three skipped
            // bytes. Adding 10 counts the header itself, so a size value of 100 gives frameSize
            // 110, reached for example by chunks of 60 and 50 bytes.
            frameSize = 10 + headerBuffer.readSynchSafeInt();
         }
      }

      int bytesToWrite = Math.min(bytesAvailable, frameSize - bytesRead);
      output.appendData(dataArray, bytesToWrite);
      bytesRead += bytesToWrite;
   }

   @Override
   public void createTrackOutput(ExtractorOutput extractorOutput, PayloadWriter.Counter idGenerator) {
      idGenerator.advance();
      output = extractorOutput.track(idGenerator.getValue(), 5);
      output.format((new Format.FormatBuilder()).setId(idGenerator.getLabel()).setSampleMimeType(NativeStringDecoder.decrypt("H2E8E")).build());
   }

   @Override
   public void outputSample(boolean isFirstSample) {
      Assertions2.checkNotNull(output);
      if (!started) {
         return;
      }
      if (frameSize != 0 && bytesRead == frameSize) {
         Assertions2.checkArgument(sampleTimeUs != -9223372036854775807L);
         output.sampleMetadata(sampleTimeUs, 1, frameSize, 0, null);
         started = false;
      }
   }

   @Override
   public void startSample(long timeUs, int flags) {
      // Only a call whose flags have the bit of value 4 set starts a new frame and resets the
      // counters; other calls leave the current state alone.
      if ((flags & 4) == 0) {
         return;
      }
      started = true;
      sampleTimeUs = timeUs;
      frameSize = 0;
      bytesRead = 0;
   }
}
