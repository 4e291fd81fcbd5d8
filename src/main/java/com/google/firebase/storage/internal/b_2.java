/*
 * Ties storage listeners to an activity's stop. The constructor registers this callback on the
 * lifecycle fragment under the tag "StorageOnStopCallback". Listeners are added and removed under
 * a lock on a. On onStop each one's b is run and its cookie c is removed from
 * ActivityLifecycleListener, after which the list starts empty.
 */
package com.google.firebase.storage.internal;

import android.util.Log;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;

public final class b_2 extends LifecycleCallback {
   public final ArrayList a = new ArrayList();

   public b_2(LifecycleFragment fragment) {
      super(fragment);
      mLifecycleFragment.addCallback("StorageOnStopCallback", this);
   }

   public final void a(a_2 listener) {
      synchronized(this.a) {
         this.a.add(listener);
      }
   }

   public final void b(a_2 listener) {
      synchronized(this.a) {
         this.a.remove(listener);
      }
   }

   @Override
   public final void onStop() {
       ArrayList list;
      synchronized(this.a) {
         // The list is copied and cleared while the lock is held, so the listeners run outside the
         // lock, and any add or remove during the run cannot disturb the iteration.
         list = new ArrayList(this.a);
         this.a.clear();
      }

      int size = list.size();

      for(int i = 0; i < size; ++i) {
          a_2 listener = (a_2) list.get(i);
         // Null entries are skipped, so a null added through a(...) is dropped silently.
         if (listener != null) {
            Log.d("StorageOnStopCallback", "removing subscription from activity.");
            listener.b.run();
            ActivityLifecycleListener.getInstance().removeCookie(listener.c);
         }
      }

   }
}
