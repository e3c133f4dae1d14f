/*
 * Mutable record of one tracked operation, keyed by its action string. Its completion state, value
 * and timestamp change together through updateInfo, while the info text is set on its own.
 */
package com.tencent.could.huiyansdk.operate;

import app.strings.NativeStringDecoder;

// 单次操作
public class CloudOperateItem {
    /**
     * 操作或事件的唯一标识
     */
    public String action;
    /**
     * 完成状态，0 - 操作未完成；1 - 操作已完成；-1-  操作失败。
     */
    public int done = 0;
    /**
     * 操作或事件的相关数值
     */
    public long value = 0;
    /**
     * 操作或事件上报的额外信息
     */
    public String info = NativeStringDecoder.decrypt("aH0HE");
    /**
     * 本次操作的时间戳，单位ms
     */
    public long timestamp = 0;

    /**
     * The action is the key that CloudOperateBody.updateInfo compares with equals, so items that
     * share an action are always updated together.
     */
    public CloudOperateItem(String uniAction) {
        this.action = uniAction;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }


    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getValue() {
        return value;
    }

    /**
     * Takes an int and widens it into the long field. updateInfo accepts a full long value.
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Leaves info untouched. CloudOperateBody calls setInfo right after this, so each update
     * through the body also replaces the info text.
     */
    public void updateInfo(int done, long value, long timestamp) {
        this.done = done;
        this.value = value;
        this.timestamp = timestamp;
    }
}
