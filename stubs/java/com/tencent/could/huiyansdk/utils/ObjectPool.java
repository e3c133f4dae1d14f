package com.tencent.could.huiyansdk.utils;

import java.util.ArrayDeque;

/** Stand-in for the face SDK's bounded pool of reusable buffers. */
public class ObjectPool<T> {
    private final ArrayDeque<T> free = new ArrayDeque<>();
    private final int capacity;
    public final String name;

    public ObjectPool(int capacity, String name) {
        this.capacity = capacity;
        this.name = name;
    }

    public synchronized T acquire() {
        return free.poll();
    }

    public synchronized boolean release(T item) {
        if (item == null || free.size() >= capacity) return false;
        free.push(item);
        return true;
    }
}
