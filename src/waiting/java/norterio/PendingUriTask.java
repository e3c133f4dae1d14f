/*
 * Runnable that stores an owner, a flag, a URI, a title and a message at construction and, when
 * run, passes them unchanged to the static UriOwner.deliver.
 */
package norterio;

import android.net.Uri;

public final class PendingUriTask implements Runnable {
   public final boolean flag;
   public final Uri uri;
   public final String title;
   public final String message;
   public final UriOwner owner;

   public PendingUriTask(UriOwner owner, boolean flag, Uri uri, String title, String message) {
      this.flag = flag;
      this.uri = uri;
      this.title = title;
      this.message = message;
      this.owner = owner;
   }

   @Override
   public final void run() {
      UriOwner.deliver(this.owner, this.flag, this.uri, this.title, this.message);
   }
}
