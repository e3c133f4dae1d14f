/*
 * Returns byte arrays to a shared singleton pool; false means no pool is set.
 */
package com.tencent.could.huiyansdk.utils;

public class ByteArrayReleaser {
    public ObjectPool<byte[]> pool;

    public static final class InstanceHolder {
        public static final ByteArrayReleaser instance = new ByteArrayReleaser();
    }

    public boolean releaseBuffer(byte[] buffer) {
        // The class lock keeps the null check and the release together.
        synchronized (ByteArrayReleaser.class) {
            if (pool != null) {
                return pool.release(buffer);
            }
            return false;
        }
    }
}
