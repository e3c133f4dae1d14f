/*
 * Drives one notification, identified by a channel id and a notification id, by keeping a builder
 * and the ConfigEntry last applied to it. applySettings copies an entry's fields onto the builder:
 * an icon looked up by resource name, the title, text and subtext, an optional color, and an
 * optional tap intent that launches the app. It posts the result only when asked. build creates
 * the channel under the current settings' name before building. update recreates the channel only
 * when the name changes, then applies the entry and stores it.
 */
package norterio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.strings.NativeStringDecoder;

public final class NotificationHelper {
   /**
    * Used both for the builder and for every channel this helper creates.
    */
   public final String channelId;
   public final Context context;
   public NotificationSupport.Builder builder;
   public final int notificationId;
   /**
    * Always the entry last applied, which update compares against to detect a channel name change.
    */
   public ConfigEntry settings;

   public NotificationHelper(Context context, String channelId, int notificationId) {
      Preconditions3.checkNotNullParameter(context, NativeStringDecoder.decrypt("H2LmB"));
      Preconditions3.checkNotNullParameter(channelId, NativeStringDecoder.decrypt("H2LmW"));
      this.context = context;
      this.channelId = channelId;
      this.notificationId = notificationId;
      // Default-arguments constructor: mask 127 leaves every optional argument at its default
      this.settings = new ConfigEntry(null, null, null, null, null, null, false, 127, null);
      NotificationSupport.Builder initialBuilder = (new NotificationSupport.Builder(context, channelId)).setPriority(1);
      Preconditions3.checkNotNullExpressionValue(initialBuilder, NativeStringDecoder.decrypt("H2Lm4"));
      this.builder = initialBuilder;
      // Passing false fills the builder without posting, and no channel exists yet until build or
      // update creates one.
      this.applySettings(this.settings, false);
   }

   public final void applySettings(ConfigEntry entry, boolean notifyNow) {
      // getResourceId returns 0 when no resource has that name, which is what triggers the
      // fallback below.
      int iconId = this.getResourceId(entry.getType());
      int resolvedIconId;
      if (iconId == 0) {
         // The fallback name can also be missing, in which case the icon id stays 0.
         resolvedIconId = this.getResourceId(NativeStringDecoder.decrypt("H2LmN"));
      } else {
         resolvedIconId = iconId;
      }

      this.builder = this.builder.setContentTitle(entry.getValue()).setSmallIcon(resolvedIconId).setContentText(entry.getTag()).setSubText(entry.getLabel());
      NotificationSupport.Builder coloredBuilder;
      // The null branch sets color 0 and turns colorizing off, so a later entry without a code
      // clears a color set by an earlier entry.
      if (entry.getCode() != null) {
         coloredBuilder = this.builder.setColor(entry.getCode()).setColorized(true);
         Preconditions3.checkNotNull(coloredBuilder);
      } else {
         coloredBuilder = this.builder.setColor(0).setColorized(false);
         Preconditions3.checkNotNull(coloredBuilder);
      }

      this.builder = coloredBuilder;
      NotificationSupport.Builder intentBuilder;
      // Disabled entries set a null intent, which removes any launch intent left by an earlier
      // entry.
      if (entry.isEnabled()) {
         intentBuilder = this.builder.setContentIntent(this.getLaunchPendingIntent());
         Preconditions3.checkNotNull(intentBuilder);
      } else {
         intentBuilder = this.builder.setContentIntent((PendingIntent)null);
         Preconditions3.checkNotNull(intentBuilder);
      }

      this.builder = intentBuilder;
      // A fresh manager is obtained on each posting, and the current builder is built under the
      // fixed notificationId.
      if (notifyNow) {
         NotificationHelper2 manager = NotificationHelper2.create(this.context);
         Preconditions3.checkNotNullExpressionValue(manager, NativeStringDecoder.decrypt("H2LAX"));
         manager.notify(this.notificationId, this.builder.build());
      }

   }

   public final Notification build() {
      // The channel is created before building on every call, using the name from the current
      // settings.
      this.createChannel(this.settings.getName());
      Notification notification = this.builder.build();
      Preconditions3.checkNotNullExpressionValue(notification, NativeStringDecoder.decrypt("H2Lmx"));
      return notification;
   }

   public final PendingIntent getLaunchPendingIntent() {
      // getLaunchIntentForPackage returns null when the app has no launcher activity, and then
      // this method returns null.
      Intent launchIntent = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
      Intent intent;
      if (launchIntent != null) {
         intent = launchIntent.setPackage((String)null);
         if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            intent = intent.setFlags(270532608);
         } else {
            intent = null;
         }
      } else {
         intent = null;
      }

      PendingIntent pendingIntent;
      if (intent != null) {
         // FLAG_IMMUTABLE stops receivers from changing the intent, and apps targeting Android 12
         // or later must state a mutability flag.
         int flags = PendingIntent.FLAG_IMMUTABLE;
         pendingIntent = PendingIntent.getActivity(this.context, 0, intent, flags);
         if (pendingIntent != null) {
            return pendingIntent;
         }
      }

      pendingIntent = null;
      return pendingIntent;
   }

   public final int getResourceId(String name) {
      // Looks the name up under the decoded resource type in this app's package; getIdentifier
      // returns 0 when nothing matches.
      return this.context.getResources().getIdentifier(name, NativeStringDecoder.decrypt("H2Lmh"), this.context.getPackageName());
   }

   public final void createChannel(String name) {
      NotificationHelper2 manager = NotificationHelper2.create(this.context);
      Preconditions3.checkNotNullExpressionValue(manager, NativeStringDecoder.decrypt("H2LmU"));
      // Importance is IMPORTANCE_DEFAULT and lockscreen visibility 0 is VISIBILITY_PRIVATE.
      NotificationChannel channel = new NotificationChannel(this.channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
      channel.setLockscreenVisibility(0);
      // Called from build every time and from update only when the channel name changes.
      manager.createChannel(channel);
   }

   public final void update(ConfigEntry entry, boolean notifyNow) {
      Preconditions3.checkNotNullParameter(entry, NativeStringDecoder.decrypt("H2LAH"));
      // The comparison must happen before settings is replaced below, otherwise it would compare
      // the entry with itself and never recreate the channel.
      if (!Preconditions3.areEqual(entry.getName(), this.settings.getName())) {
         this.createChannel(entry.getName());
      }

      this.applySettings(entry, notifyNow);
      // Stored after applying, so the next update compares against this entry's name.
      this.settings = entry;
   }
}
