package com.tencent.youtu.sdkkitframework.liveness;

/** Stand-in for the liveness engine's face-quality stage; only its captured best frame is read. */
public class FaceQualityState {
    /** The best frame of the check: {@code a} holds it as JPEG bytes. */
    public static class b {
        public byte[] a;

        public b(byte[] jpeg) {
            a = jpeg;
        }
    }
}
