/*
 * Snapshot of one settings record, tied to the application context rather than the context passed
 * in. ownerId always comes from the argument. Without a record, enabled stays true, timestamp
 * stays 0 and the other fields stay null.
 */
package norterio;

import android.content.Context;
import android.os.BaseBundle;

import app.strings.NativeStringDecoder;

public final class SettingsSnapshot2 {

  public final Context appContext;

  public Long ownerId;

  public String label;

  public String code;

  public String category;

  public boolean enabled = true;

  public long timestamp;

  public String token;

  public Boolean status;

  public SettingsRecord source;

  public SettingsSnapshot2(Context context, SettingsRecord record, Long ownerId) {
    Preconditions2.checkNotNull(context);
    Context applicationContext = context.getApplicationContext();
    Preconditions2.checkNotNull(applicationContext);
    this.appContext = applicationContext;

    this.ownerId = ownerId;
    if (record != null) {
      this.source = record;

      this.label = record.label;
      this.code = record.code;
      this.category = record.category;

      this.enabled = record.enabled;

      this.timestamp = record.timestamp;

      this.token = record.token;

      // Defaults to true when the bundle has no such entry.
      BaseBundle extras = record.bundle;
      // When the record has no bundle, status stays null, so null means no bundle rather than
      // false.
      if (extras != null) {
        this.status = extras.getBoolean(NativeStringDecoder.decode("H26WC"), true);
      }
    }
  }
}
