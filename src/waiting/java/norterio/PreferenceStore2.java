/*
 * Saves chunks of bytes as an encoded string under one key of a SharedPreferences file. readChunk
 * and writeChunk both encode the chunk's bytes with ByteEncoder, store them under the key and
 * commit synchronously. A failed commit becomes an IOException.
 */
package norterio;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class PreferenceStore2 implements DataChannel {
    public final SharedPreferences.Editor editor;
    public final String key;
    
    public PreferenceStore2(Context context, String key, String preferenceFileName) {
        // A null key is rejected before any preferences are opened.
        if (key == null) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2sO"));
        }
        this.key = key;
        Context applicationContext = context.getApplicationContext();
        // A null file name selects the default preferences; otherwise a private file of that name
        // is used. This one editor is kept and reused for every write.
        this.editor = (preferenceFileName == null ? PreferenceManager.getDefaultSharedPreferences(applicationContext) : applicationContext.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)).edit();
    }
    
    @Override
    public void readChunk(InputChunk inputChunk) throws IOException {
        // commit returns false when the write could not be persisted.
        if (!editor.putString(key, ByteEncoder.encode(inputChunk.getBytes())).commit()) {
            throw new IOException(NativeStringDecoder.decrypt("H2sC"));
        }
    }
    
    @Override
    public void writeChunk(OutputChunk outputChunk) throws IOException {
        if (!editor.putString(key, ByteEncoder.encode(outputChunk.getBytes())).commit()) {
            throw new IOException(NativeStringDecoder.decrypt("H2sQ"));
        }
    }
}
