/*
 * Loads AssetFileDescriptor objects from content URIs for BaseLoader, which supplies the resolver
 * and URI. openDescriptor opens the descriptor through the ContentResolver, and close releases an
 * object that the base class hands back untyped.
 */
package norterio;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class AssetFileDescriptorLoader extends BaseLoader {
    public AssetFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public void close(Object obj) throws IOException {
        // The base class passes an untyped object here; anything that is not an
        // AssetFileDescriptor fails with ClassCastException.
        closeDescriptor((AssetFileDescriptor) obj);
    }

    public void closeDescriptor(AssetFileDescriptor assetFileDescriptor) throws IOException {
        assetFileDescriptor.close();
    }

    @Override
    public AssetFileDescriptor openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // The resolver can return null instead of throwing, so that case is checked below.
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, NativeStringDecoder.decrypt("H2fhA"));
        if (openAssetFileDescriptor != null) {
            return openAssetFileDescriptor;
        }
        // A null result is reported like a missing file, with the URI appended to the message.
        throw new FileNotFoundException(NativeStringDecoder.decrypt("H2fho") + uri);
    }
}
