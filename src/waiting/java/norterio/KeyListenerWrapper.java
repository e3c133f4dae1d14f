/*
 * Wraps a KeyListener so that key-down events go first to an EmojiKeyHandler, while every other
 * call goes straight to the delegate. The one-argument constructor creates a new handler, and the
 * two-argument form lets a caller pass one in.
 */
package norterio;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class KeyListenerWrapper implements KeyListener {
    public final KeyListener delegate;
    public final EmojiKeyHandler emojiKeyHandler;

    public KeyListenerWrapper(KeyListener delegate2) {
        this(delegate2, new EmojiKeyHandler());
    }

    public KeyListenerWrapper(KeyListener delegate2, EmojiKeyHandler emojiKeyHandler2) {
        this.delegate = delegate2;
        this.emojiKeyHandler = emojiKeyHandler2;
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }

    @Override
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // The || short-circuits: when the handler returns true the event counts as consumed and
        // the delegate's onKeyDown is not called.
        return this.emojiKeyHandler.handleEmojiKey(text, keyCode, event) || this.delegate.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.delegate.onKeyOther(view, text, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, text, keyCode, event);
    }

    public static class EmojiKeyHandler {
        /**
         * Forwards to androidx.emoji2.text.c.f and returns its result unchanged; that result
         * decides whether the wrapper skips the delegate.
         */
        public boolean handleEmojiKey(Editable editable, int keyCode, KeyEvent event) {
            return androidx.emoji2.text.c.f(editable, keyCode, event);
        }
    }
}
