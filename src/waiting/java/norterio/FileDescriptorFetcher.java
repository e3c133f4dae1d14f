/*
 * Fetches a content Uri as a ParcelFileDescriptor for UriFetcher. It opens the Uri through
 * ContentResolver.openAssetFileDescriptor with a fixed mode string and closes it by closing the
 * descriptor.
 */
package norterio;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

import app.strings.NativeStringDecoder;

public class FileDescriptorFetcher extends UriFetcher {
	public FileDescriptorFetcher(final ContentResolver contentResolver, final Uri uri) {
		super(contentResolver, uri);
	}

	@Override
	public Class getDataClass() {
		return ParcelFileDescriptor.class;
	}

	@Override
	public void close(final Object o) throws IOException {
		// The untyped close casts its argument, so it expects the ParcelFileDescriptor that
		// openResource returned.
		this.closeDescriptor((ParcelFileDescriptor) o);
	}

	public void closeDescriptor(final ParcelFileDescriptor parcelFileDescriptor) throws IOException {
		parcelFileDescriptor.close();
	}

	@Override
	public ParcelFileDescriptor openResource(final Uri uri, final ContentResolver contentResolver) throws FileNotFoundException {
		final AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri,
				NativeStringDecoder.decrypt("H2Lnz"));
		if (openAssetFileDescriptor != null) {
			// Only the inner ParcelFileDescriptor is returned; the asset descriptor's start offset
			// and length are not carried over.
			return openAssetFileDescriptor.getParcelFileDescriptor();
		}
		// A null result from the resolver becomes a FileNotFoundException that names the Uri.
		throw new FileNotFoundException(NativeStringDecoder.decrypt("H2LnB") + uri);
	}
}
