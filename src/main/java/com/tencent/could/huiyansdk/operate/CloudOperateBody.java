/*
 * Base for a list of operation items serialized under the key "Actions". Subclasses fill the list
 * in initData, and updateInfo records an outcome on matching items.
 */
package com.tencent.could.huiyansdk.operate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeStringDecoder;

public abstract class CloudOperateBody {
    @SerializedName("Actions")
    public List<CloudOperateItem> actions = new ArrayList<>();

    /**
     * initData runs from this constructor, before any subclass field initializers, so subclass
     * fields it reads still hold their defaults. The actions list already exists at that point.
     */
    public CloudOperateBody() {
        initData();
    }

    public abstract void initData();

    public abstract void reset();

    public void updateInfo(String action, int done, long value, long timestamp) {
        updateInfo(action, done, value, timestamp, NativeStringDecoder.decrypt("aH0H6"));
    }


    /**
     * Every item with a matching action is updated, not just the first. Null items are skipped,
     * and an action with no item changes nothing.
     */
    public void updateInfo(String action, int done, long value, long timestamp, String info) {
        for (CloudOperateItem item : actions) {
            if (item != null && item.getAction().equals(action)) {
                item.updateInfo(done, value, timestamp);
                item.setInfo(info);
            }
        }

    }
}
