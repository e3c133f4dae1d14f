package com.tencent.could.huiyansdk.view;

/** Stand-in for the face SDK's privacy-dialog listener that hands the user's answer to its owner's callback. */
public class DialogConfirmListener implements PolicyConfirmDialog.ConfirmListener {
    public interface Callback {
        void onConfirm();

        void onCancel(boolean byBack);
    }

    public static class Owner {
        public Callback callback;
    }

    public final Owner owner;

    public DialogConfirmListener(Owner owner) {
        this.owner = owner;
    }
}
