/*
 * Callback that asks the host to force its content to scroll down.
 */
package com.zaltefen.mimo.eservice.view;

public interface OnActionListener {
    void forceScrollDown();
}
