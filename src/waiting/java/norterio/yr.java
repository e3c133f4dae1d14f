/*
 * Reads a chunked media container through the state machine in i(). The steps are: check the
 * signature, read the header list, build one track per accepted track list, find the media list,
 * optionally read an index chunk after it, then hand each chunk payload to its track. Steps never
 * move the input themselves; they set seekPosition, and the next i() call either skips forward in
 * place or returns 1 with the target in the position holder. moofOffset and mdatEnd bound the
 * media list and are shared by the scan, the index parser and readSample.
 */
package norterio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.strings.NativeStringDecoder;

public final class yr implements cz1 {
   public final boolean wrapOutput;
   public final i26.a sequenceFactory;
   public final oe4 scratch;
   public final AtomHeader containerHeader;
   /**
    * Step of i(): 0 signature, 1 header list, 2 header body, 3 top-level scan, 4 index search, 5
    * index body, 6 samples.
    */
   public int state;
   public int atomSize;
   /**
    * Offset just past the media list, with moofOffset as its start; both stay -1 until the scan in
    * state 3 finds the list.
    */
   public long mdatEnd;
   public long moofOffset;
   /**
    * Pending jump target, or -1 when there is none; seekIfPending consumes it and resets it.
    */
   public long seekPosition;
   public int pendingSize;
   public ez1 output;
   public boolean seekMapSent;
   public vg0[] tracks;
   public long durationUs;
   public vg0 currentTrack;
   public zr movieHeader;

   public yr(int flags, i26.a sequenceFactory) {
      this.sequenceFactory = sequenceFactory;
      // Bit 0 of flags turns off wrapping of the output in c(): flags 0 wraps it, flags 1 does
      // not.
      this.wrapOutput = (flags & 1) == 0;
      this.scratch = new oe4(12);
      this.containerHeader = new AtomHeader();
      this.output = new z54();
      this.tracks = new vg0[0];
      this.moofOffset = -1L;
      this.mdatEnd = -1L;
      this.atomSize = -1;
      this.durationUs = -9223372036854775807L;
   }

   @Override
   public boolean h(StreamInput input) throws IOException {
      input.t(this.scratch.e(), 0, 12);
      this.scratch.V(0);
      // Accepts only when the first value taken from scratch equals 1179011410 and the value read
      // after W(4) equals 541677121.
      if (this.scratch.t() != 1179011410) {
         return false;
      } else {
         this.scratch.W(4);
         return this.scratch.t() == 541677121;
      }
   }

   @Override
   public void c(ez1 output) {
      this.state = 0;
      this.output = this.wrapOutput ? new j26(output, this.sequenceFactory) : output;
      this.seekPosition = -1L;
   }

   @Override
   public void a(long position, long timeUs) {
      this.seekPosition = -1L;
      this.currentTrack = null;

      for(vg0 track : this.tracks) {
         track.n(position);
      }

      // Seeking to 0 resumes the top-level scan in state 3 when tracks already exist, and restarts
      // from the signature when there are none; any other position goes straight to sample reading
      // in state 6.
      if (position == 0L) {
         this.state = this.tracks.length == 0 ? 0 : 3;
      } else {
         this.state = 6;
      }

   }

   @Override
   public int i(StreamInput input, wq4 positionHolder) throws IOException {
      // A pending jump that cannot be made in place ends this call with 1, so the caller moves the
      // input to positionHolder.a first.
      if (this.seekIfPending(input, positionHolder)) {
         return 1;
      } else {
         switch (this.state) {
            case 0:
               if (!this.h(input)) {
                  throw ue4.a(NativeStringDecoder.decrypt("H2L8C"), (Throwable)null);
               }

               input.q(12);
               this.state = 1;
               break;
            case 1:
               input.readFully(this.scratch.e(), 0, 12);
               this.scratch.V(0);
               this.containerHeader.readRiffHeader(this.scratch);
               // The value after the header list's type and size must be 1819436136, the same type
               // that parseMoov requires.
               if (this.containerHeader.headerVersion != 1819436136) {
                  throw ue4.a(NativeStringDecoder.decrypt("H2L8O") + this.containerHeader.headerVersion, (Throwable)null);
               }

               this.atomSize = this.containerHeader.size;
               this.state = 2;
               break;
            case 2:
               // The size includes the 4-byte value already read into headerVersion, so 4 fewer
               // bytes remain: a size of 1000 reads 996 bytes.
               int atomRemainingSize = this.atomSize - 4;
               oe4 atomData = new oe4(atomRemainingSize);
               input.readFully(atomData.e(), 0, atomRemainingSize);
               this.parseMoov(atomData);
               this.state = 3;
               break;
            case 3:
               // Once the media list start is known, state 3 jumps back to it instead of scanning
               // again from another position.
               if (this.moofOffset != -1L && input.getPosition() != this.moofOffset) {
                  this.seekPosition = this.moofOffset;
               } else {
                  input.t(this.scratch.e(), 0, 12);
                  input.p();
                  this.scratch.V(0);
                  this.containerHeader.read(this.scratch);
                  int scratchData = this.scratch.t();
                  // Another 1179011410 header is stepped over by its 12 bytes, and scanning
                  // continues after it.
                  if (this.containerHeader.type == 1179011410) {
                     input.q(12);
                     return 0;
                  }

                  int atomType = this.containerHeader.type;
                  if (atomType == 1414744396 && scratchData == 1769369453) {
                     // For a list of type 1414744396 with sub-tag 1769369453, the list start is
                     // recorded and the end adds its size plus the 8-byte chunk header: a start of
                     // 4096 and a size of 10000 give 14104.
                     this.mdatEnd = (this.moofOffset = input.getPosition()) + this.containerHeader.size + 8L;
                     if (!this.seekMapSent) {
                        // When movieHeader.a() is true, the index after the media list is read
                        // through states 4 and 5 before any sample; otherwise a seek map built
                        // from durationUs alone is sent.
                        if (((zr) Assertions2.e(this.movieHeader)).a()) {
                           this.state = 4;
                           this.seekPosition = this.mdatEnd;
                           break;
                        }

                        this.output.k(new jk5.b(this.durationUs));
                        this.seekMapSent = true;
                     }

                     // Skips the 12-byte list header, so reading starts at the first chunk inside
                     // the list.
                     this.seekPosition = input.getPosition() + 12L;
                     this.state = 6;
                     return 0;
                  }

                  // Any other chunk is skipped whole, header included.
                  this.seekPosition = input.getPosition() + this.containerHeader.size + 8L;
               }
               break;
            case 4:
               input.readFully(this.scratch.e(), 0, 8);
               this.scratch.V(0);
               int sampleType = this.scratch.t();
               int sampleSize = this.scratch.t();
               // Only a chunk of type 829973609 is read as the index; any other chunk is skipped
               // by its size.
               if (sampleType == 829973609) {
                  this.state = 5;
                  this.pendingSize = sampleSize;
               } else {
                  this.seekPosition = input.getPosition() + (long)sampleSize;
               }
               break;
            case 5:
               oe4 sampleData = new oe4(this.pendingSize);
               input.readFully(sampleData.e(), 0, this.pendingSize);
               this.parseSampleTable(sampleData);
               this.state = 6;
               // After the index has been read, reading resumes at the start of the media list.
               this.seekPosition = this.moofOffset;
               break;
            case 6:
               return this.readSample(input);
            default:
               throw new AssertionError();
         }

         return 0;
      }
   }

   @Override
   public void release() {
   }

   public final boolean seekIfPending(StreamInput input, wq4 positionHolder) throws IOException {
      boolean seeked;
      // Example: at position 1000, a target of 5000 skips 4000 bytes here and returns false; a
      // target of 500, or one more than 262144 bytes ahead, is handed back through positionHolder.
      if (this.seekPosition != -1L) {
         long position = input.getPosition();
         long target = this.seekPosition;
         // Short forward jumps are skipped in place; others are handed back as a seek.
         if (target >= position && target <= 262144L + position) {
            input.q((int)(target - position));
            seeked = false;
         } else {
            positionHolder.a = target;
            seeked = true;
         }
      } else {
         seeked = false;
      }

      // Cleared in every case, so each requested jump is acted on only once.
      this.seekPosition = -1L;
      return seeked;
   }

   /**
    * Requires a top-level type of 1819436136 with a zr child, and sets durationUs from the product
    * of that child's c and a fields before creating tracks from children of type 1819440243.
    */
   public final void parseMoov(oe4 moov) throws ue4 {
      a93 moovAtom = a93.c(1819436136, moov);
      if (moovAtom.getType() != 1819436136) {
         throw ue4.a(NativeStringDecoder.decrypt("H2L8V") + moovAtom.getType(), (Throwable)null);
      } else {
         zr mvhd = (zr)moovAtom.b(zr.class);
         if (mvhd == null) {
            throw ue4.a(NativeStringDecoder.decrypt("H2L8Q"), (Throwable)null);
         } else {
            this.movieHeader = mvhd;
            this.durationUs = (long)mvhd.c * mvhd.a;
            ArrayList<vg0> tracks = new ArrayList();
            int trackIndex = 0;

            Iterator iterator = moovAtom.a.m_3();
            while (iterator.hasNext()) {
               AtomWrapper atomWrapper = (AtomWrapper) iterator.next();

               if (atomWrapper.getType() == 1819440243) {
                  a93 trakAtom = (a93) atomWrapper;
                  // trackIndex advances even when createTrack returns null, so each index stays
                  // tied to the position of its track list in the header.
                  vg0 track = this.createTrack(trakAtom, trackIndex++);
                  if (track != null) {
                     tracks.add(track);
                  }
               }
            }

            this.tracks = (vg0[])tracks.toArray(new vg0[0]);
            this.output.p();
         }
      }
   }

   /**
    * Reads 16-byte entries while at least 16 bytes remain: an id, flags, a position counted from
    * the base returned by parseBaseTime, and a fourth value that is read and dropped. A trailing
    * piece shorter than 16 bytes is ignored.
    */
   public final void parseSampleTable(oe4 data) {
      long offset = this.parseBaseTime(data);

      while(data.a() >= 16) {
         int trackId = data.t();
         int flags = data.t();
         long time = offset + (long)data.t();
         data.t();
         vg0 track = this.findTrack(trackId);
         if (track != null) {
            // Bit 16 of flags marks a keyframe: flags 16 or 17 pass true, while flags 0 passes
            // false.
            boolean keyframe = (flags & 16) == 16;
            track.b(time, keyframe);
         }
      }

      for(vg0 track : this.tracks) {
         track.c();
      }

      // Marks the seek map as sent, so a later scan in state 3 does not also send the map built
      // from the duration alone.
      this.seekMapSent = true;
      this.output.k(new Mp4SeekMap(this.durationUs));
   }

   /**
    * Uses the third value of the first entry to decide the base: if it is at most moofOffset,
    * positions count from moofOffset + 8, otherwise from 0. With moofOffset 2048, a value of 4
    * gives 2056 and a value of 10000 gives 0.
    */
   public final long parseBaseTime(oe4 data) {
      if (data.a() < 16) {
         return 0L;
      } else {
         int position = data.f();
         data.W(8);
         long value = (long)data.t();
         long offset;
         if (value <= this.moofOffset) {
            offset = this.moofOffset + 8L;
         } else {
            offset = 0L;
         }

         // Restores the saved position, so the caller's loop still starts at the first entry.
         data.V(position);
         return offset;
      }
   }

   /**
    * Returns null, and so creates no track, when either required child is missing or the type from
    * sy3.k is neither 1 nor 2; otherwise it registers a track output under trackIndex with the
    * built format.
    */
   public final vg0 createTrack(a93 trakAtom, int trackIndex) {
      as tkhdBox = (as)trakAtom.b(as.class);
      oz5 stblBox = (oz5)trakAtom.b(oz5.class);
      if (tkhdBox == null) {
         AppLogger.h(NativeStringDecoder.decrypt("H2L88"), NativeStringDecoder.decrypt("H2L8J"));
         return null;
      } else if (stblBox == null) {
         AppLogger.h(NativeStringDecoder.decrypt("H2L88"), NativeStringDecoder.decrypt("H2L8z"));
         return null;
      } else {
         long duration = tkhdBox.a();
         de2 format = stblBox.a;
         de2.b formatBuilder = format.b();
         formatBuilder.d0(trackIndex);
         int rotation = tkhdBox.f;
         if (rotation != 0) {
            formatBuilder.j0(rotation);
         }

         StringAtom stringBox = (StringAtom)trakAtom.b(StringAtom.class);
         if (stringBox != null) {
            formatBuilder.g0(stringBox.value);
         }

         int type = sy3.k(format.o);
         if (type != 1 && type != 2) {
            return null;
         } else {
            sd6 trackOutput = this.output.d(trackIndex, type);
            trackOutput.e(formatBuilder.M());
            vg0 track = new vg0(trackIndex, type, duration, tkhdBox.e, trackOutput);
            // durationUs ends up as the largest of the header duration and the durations of all
            // accepted tracks.
            this.durationUs = Math.max(this.durationUs, duration);
            return track;
         }
      }
   }

   /**
    * Returns -1 once the input reaches mdatEnd; otherwise each call handles either one chunk
    * header or part of the current track's chunk, and returns 0.
    */
   public final int readSample(StreamInput input) throws IOException {
      if (input.getPosition() >= this.mdatEnd) {
         return -1;
      } else {
         vg0 track = this.currentTrack;
         if (track == null) {
            skipPadding(input);
            byte[] header = this.scratch.e();
            input.t(header, 0, 12);
            this.scratch.V(0);
            int type = this.scratch.t();
            // A nested list of type 1414744396 is entered rather than skipped: 12 bytes are
            // skipped when its sub-tag is 1769369453, and 8 otherwise.
            if (type == 1414744396) {
               this.scratch.V(8);
               input.q(this.scratch.t() == 1769369453 ? 12 : 8);
               input.p();
               return 0;
            }

            int size = this.scratch.t();
            // Chunks of type 1263424842 are skipped whole, size plus the 8-byte header.
            if (type == 1263424842) {
               this.seekPosition = input.getPosition() + (long)size + 8L;
               return 0;
            }

            input.q(8);
            input.p();
            track = this.findTrack(type);
            if (track == null) {
               // A chunk that matches no track is skipped by its size, since its header has
               // already been passed.
               this.seekPosition = input.getPosition() + (long)size;
               return 0;
            }

            track.m(size);
            this.currentTrack = track;
         } else if (track.l(input)) {
            this.currentTrack = null;
         }

         return 0;
      }
   }

   /**
    * Returns the first track whose j accepts the value, or null. readSample passes chunk types
    * here, and parseSampleTable passes entry ids.
    */
   public final vg0 findTrack(int type) {
      for(vg0 track : this.tracks) {
         if (track.j(type)) {
            return track;
         }
      }

      return null;
   }

   // Chunks are aligned to even offsets.
   public static void skipPadding(StreamInput input) throws IOException {
      if ((input.getPosition() & 1L) == 1L) {
         input.q(1);
      }

   }

   /**
    * Holds the type and size of the chunk header read last and, for header lists, the extra third
    * value.
    */
   public static class AtomHeader {
      public int type;
      public int size;
      public int headerVersion;

      public void read(oe4 input) {
         this.type = input.t();
         this.size = input.t();
         this.headerVersion = 0;
      }

      public void readRiffHeader(oe4 input) throws ue4 {
         this.read(input);
         // Only type 1414744396 is allowed to carry the third value; any other type fails parsing.
         if (this.type != 1414744396) {
            throw ue4.a(NativeStringDecoder.decrypt("H2Lvi") + this.type, (Throwable)null);
         } else {
            this.headerVersion = input.t();
         }
      }

      public AtomHeader() {
      }
   }

   /**
    * Seek map sent after the index is parsed. It asks every track for its seek point and keeps the
    * one with the smallest a.b.
    */
   public class Mp4SeekMap implements jk5 {
      public final long durationUs;

      public Mp4SeekMap(long durationUs) {
         this.durationUs = durationUs;
      }

      @Override
      public jk5.a j(long timeUs) {
         // Needs at least one track, because tracks[0] is read unconditionally.
         jk5.a firstPoint = yr.this.tracks[0].i(timeUs);

         for(int i = 1; i < yr.this.tracks.length; ++i) {
            jk5.a currentPoint = yr.this.tracks[i].i(timeUs);
            if (currentPoint.a.b < firstPoint.a.b) {
               firstPoint = currentPoint;
            }
         }

         return firstPoint;
      }

      @Override
      public boolean f() {
         return true;
      }

      @Override
      public long l() {
         return this.durationUs;
      }
   }
}
