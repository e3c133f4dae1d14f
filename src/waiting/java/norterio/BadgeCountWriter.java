/*
 * Sends a badge count by calling a content provider method on a fixed URI, with the count passed
 * in a Bundle. The component name argument is not used, and a is a one-element list.
 */
package norterio;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import static app.strings.NativeStringDecoder.decrypt;

public class BadgeCountWriter implements jt {
	public final Uri uri = Uri.parse(decrypt("H26GZ"));

	@Override
	public List a() {
		return Collections.singletonList(decrypt("H26GD"));
	}

	@Override
	public void b(Context context, ComponentName componentName, int badgeCount) {
		Bundle extra = new Bundle();
		extra.putInt(decrypt("H26Gb"), badgeCount);
		context.getContentResolver().call(uri, decrypt("H26Gi"), null, extra);
	}
}
