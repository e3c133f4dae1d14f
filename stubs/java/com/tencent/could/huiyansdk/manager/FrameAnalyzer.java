package com.tencent.could.huiyansdk.manager;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the face SDK's check of the camera's raw frames (queued by the camera handler
 * after the first five): the frames are live when they are not all the same.
 */
public class FrameAnalyzer {
    public interface ResultCallback {
        void onResult(boolean finished, String token);
    }

    public final ConcurrentLinkedQueue<byte[]> frameQueue = new ConcurrentLinkedQueue<>();
    public volatile boolean ready, stopped, finished, running, released;
    public volatile int frameCount;
    public int width, height, rotate;

    public void setFrameInfo(int width, int height, int rotate) {
        this.width = width;
        this.height = height;
        this.rotate = rotate;
    }

    public void onFirstFrame() {
        running = true;
    }

    public boolean isStopped() {
        return stopped || released;
    }

    public void analyze(ResultCallback callback) {
        byte[] first = frameQueue.peek();
        boolean live = false;
        for (byte[] frame : frameQueue) {
            if (frame != first && !java.util.Arrays.equals(frame, first)) live = true;
        }
        finished = true;
        ready = true;
        callback.onResult(true, live ? "live" : "still");
    }
}
