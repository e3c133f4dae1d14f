/*
 * Keeps one cache per uri in a shared map and serves that uri's rows as a map from the first
 * column to the second. getMap loads lazily through loadMap and holds the result in a volatile
 * field under double-checked locking. invalidate clears that field, so the next getMap reloads.
 * Only the instance that wins the putIfAbsent race registers its observer with the resolver.
 */
package norterio;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.NativeStringDecoder;

/**
 * A cached, thread-safe key/value view over a content {@link Uri}, with one
 * instance per uri and a content observer registered for it.
 */
public final class ContentCache {
   public static final String[] projection = new String[]{
      NativeStringDecoder.decrypt("H2k6L"),
      NativeStringDecoder.decrypt("H2k6E")
   };
   public static final ConcurrentHashMap instances = new ConcurrentHashMap();
   public final ContentResolver resolver;
   public final Uri uri;
   public final Object observerLock = new Object();
   public final Object cacheLock = new Object();
   public final ContentObserver observer;
   public final List observers = new ArrayList();
   public volatile Map cache;

   /**
    * Creates (or returns) the single cache for {@code uri}.
    */
   public static ContentCache getInstance(ContentResolver resolver, Uri uri) {
      ContentCache cache = (ContentCache) instances.get(uri);
      if (cache == null) {
         ContentCache created = new ContentCache(resolver, uri);
         // When two threads race, putIfAbsent returns the winner, and the losing instance is
         // dropped without its observer being registered.
         cache = (ContentCache) instances.putIfAbsent(uri, created);
         if (cache == null) {
            cache = created;
            created.resolver.registerContentObserver(created.uri, false, created.observer);
         }
      }

      return cache;
   }

   public ContentCache(ContentResolver resolver, Uri uri) {
      this.resolver = resolver;
      this.uri = uri;
      this.observer = new CacheObserver(this, null);
   }

   public static void notifyChanged(ContentCache cache) {
      cache.dispatchChange();
   }

   public final Map getMap() {
      Map map;
      // With this flag on, every call queries afresh and leaves the cached field untouched.
      if (FeatureFlags.getBoolean(NativeStringDecoder.decrypt("H2k66"), false)) {
         map = this.loadMap();
      } else {
         map = this.cache;
      }

      // A null map means either that nothing is cached yet or that the fresh query failed. The
      // locked re-check keeps two threads from both loading.
      if (map == null) {
         synchronized (this.cacheLock) {
            map = this.cache;
            if (map == null) {
               map = this.loadMap();
               this.cache = map;
            }
         }
      }

      // A failed load leaves cache null, so the caller gets an empty map and the next call tries
      // again.
      if (map != null) {
         return map;
      }
      return Collections.emptyMap();
   }

   public final void invalidate() {
      synchronized (this.cacheLock) {
         this.cache = null;
      }
   }

   /**
    * Reads every row, and when a key repeats, the later row wins. A null cursor gives an empty
    * map, which getMap caches. A SecurityException or SQLiteException is logged and gives null,
    * which is not cached.
    */
   public final Map loadMap() {
      try {
         Map map = new HashMap();
         Cursor cursor = this.resolver.query(this.uri, projection, null, null, null);
         if (cursor != null) {
            try {
               while (cursor.moveToNext()) {
                  map.put(cursor.getString(0), cursor.getString(1));
               }
            } finally {
               // Closing in finally releases the cursor even if reading a row throws.
               cursor.close();
            }
         }
         return map;
      } catch (SecurityException | SQLiteException ex) {
         Log.e(NativeStringDecoder.decrypt("H2k61"), NativeStringDecoder.decrypt("H2k6y"));
         return null;
      }
   }

   public final void dispatchChange() {
      synchronized (this.observerLock) {
         Iterator iterator = this.observers.iterator();
         // Any registered observer ends here in a failure.
         if (iterator.hasNext()) {
            TypeCasts.checkCast(iterator.next());
            throw null;
         }
      }
   }
}
