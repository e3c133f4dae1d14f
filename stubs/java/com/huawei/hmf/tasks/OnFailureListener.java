/* Stand-in for Huawei HMS (com.huawei.hmf.tasks, not served). */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
