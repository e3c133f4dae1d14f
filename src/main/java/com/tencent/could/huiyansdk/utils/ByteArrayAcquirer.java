/*
 * Hands out byte arrays from a shared singleton pool, and yields null until the pool field has
 * been set.
 */
package com.tencent.could.huiyansdk.utils;

public class ByteArrayAcquirer {
    public ObjectPool<byte[]> pool;

    public static final class InstanceHolder {
        public static final ByteArrayAcquirer instance = new ByteArrayAcquirer();
    }

    public byte[] acquireBuffer() {
        ObjectPool<byte[]> curPool = pool;
        return curPool == null ? null : curPool.acquire();
    }
}
