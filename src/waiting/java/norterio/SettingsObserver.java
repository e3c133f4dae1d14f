/*
 * Forwards content change notifications to a Flutter event sink. Each onChange sends the
 * selfChange flag through success on the thread of the handler given to ContentObserver.
 */
package norterio;

import android.database.ContentObserver;
import android.os.Handler;

import io.flutter.plugin.common.EventChannel;

import app.strings.NativeStringDecoder;

public final class SettingsObserver extends ContentObserver {
   public final EventChannel.EventSink sink;

   public SettingsObserver(Handler handler, EventChannel.EventSink sink) {
      super(handler);
      g13.f(handler, NativeStringDecoder.decode("H26LJ"));
      g13.f(sink, NativeStringDecoder.decode("H26Lz"));
      this.sink = sink;
   }

   @Override
   public void onChange(boolean selfChange) {
      EventChannel.EventSink currentSink = this.sink;
      if (currentSink != null) {
         currentSink.success(selfChange);
      }

   }
}
