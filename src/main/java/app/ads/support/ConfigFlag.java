/*
 * Holds one configuration flag's key, default value and optional supplier, and resolves its
 * current value through refreshFlagCache. A non-null override wins, and without a FlagStore
 * instance the default is used. On the main thread only the cached value, or the default when
 * nothing is cached, is read. Off the main thread the call first refreshes the cached value of
 * every flag in ProviderType.allFlags from its supplier. It then returns this flag's own supplier
 * value, falling back to the default.
 */
package app.ads.support;

import app.util.ThreadFlags;

import java.util.Iterator;
import java.util.List;

public final class ConfigFlag {
   public static final Object refreshLock = new Object();
   public final Object valueLock;
   public final Object defaultValue;
   public final ValueSupplier supplier;
   /**
    * Shared across threads: it is written under refreshLock and read by main-thread callers, with
    * null meaning the default is used instead.
    */
   public volatile Object cachedValue;
   public final String key;

   public ConfigFlag(String key, Object defaultValue, ValueSupplier supplier) {
      this.valueLock = new Object();
      this.cachedValue = null;
      this.key = key;
      this.defaultValue = defaultValue;
      this.supplier = supplier;
   }

   public final Object refreshFlagCache(Object override) {
      Object lock = this.valueLock;
      synchronized(lock) {
      }

      if(override != null) {
         return override;
      } else if(FlagStore.instance == null) {
         return this.defaultValue;
      } else {
         lock = refreshLock;
         synchronized(lock) {
            // On the main thread only the cached value may be read.
            if(ThreadFlags.isMainThread()) {
               Object cached = this.cachedValue;
               return cached == null?this.defaultValue:cached;
            }
         }

         try {
            Iterator iterator = ((List)ProviderType.allFlags).iterator();

            while(iterator.hasNext()) {
               ConfigFlag flag = (ConfigFlag)iterator.next();
               if(ThreadFlags.isMainThread()) {
                  throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
               }

               Object value = null;

               try {
                  ValueSupplier flagSupplier = flag.supplier;
                  if(flagSupplier != null) {
                     // A missing supplier, or one that throws IllegalStateException, caches null,
                     // which main-thread reads turn into the default.
                     value = flagSupplier.getValue();
                  }
               } catch (IllegalStateException ignored) {
               }

               Object cacheLock = refreshLock;
               synchronized(cacheLock) {
                  flag.cachedValue = value;
               }
            }
         } catch (SecurityException ignored) {
            // A SecurityException stops the refresh loop early, and flags not yet reached keep
            // their earlier cached value.
            ;
         }

         ValueSupplier ownSupplier = this.supplier;
         if(ownSupplier != null) {
            try {
               // The returned value comes from a fresh supplier call, not from the cache just
               // written, and may be null if the supplier returns null.
               Object value = ownSupplier.getValue();
               return value;
            } catch (SecurityException | IllegalStateException ignored) {
               ;
            }
         }

         return this.defaultValue;
      }

   }
}
