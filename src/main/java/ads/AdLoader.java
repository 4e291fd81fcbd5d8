/*
 * Static load entry points check each argument for null and require the main thread. They then
 * either hand the load to an executor as an AdLoadTask or run it directly through zzbwh, depending
 * on two flags. The AdManagerRequest overload re-checks only its own arguments and funnels into
 * the LoadRequest overload, so both share one path. Subclasses supply the response info and the
 * show step.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import adsconfig.FlagRegistry;

import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbwh;
import com.google.android.gms.internal.ads.zzbzg;

import tasks.AdLoadTask;

import adsutil.ThreadChecks;

import adsapi.LoadRequest;
import adsapi.ShowCallback;
import adsapi.AdResponseInfo;

import admanager.AdManagerRequest;

public abstract class AdLoader {
    public static void load(Context context, String adUnitId, LoadRequest request,
                            ActivityRef adLoadCallback) {
        // Checks run in argument order, so when several arguments are null the first one's message
        // is the one thrown.
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        if (request == null) {
            throw new NullPointerException("AdRequest cannot be null.");
        }
        if (adLoadCallback == null) {
            throw new NullPointerException("LoadCallback cannot be null.");
        }
        // Comes after the null checks, so a null argument is reported even when the call is off
        // the main thread.
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        zzbbm.zza(context);
        // The task path needs both flags to be true; if either is false, control falls through to
        // the direct load below.
        if (((Boolean) zzbdd.zzl.zze()).booleanValue()) {
            if (((Boolean) FlagRegistry.instance.flags.zzb(zzbbm.zzjJ)).booleanValue()) {
                zzbzg.zzb.execute(new AdLoadTask(context, adUnitId, request, adLoadCallback, 13, 0));
                // Returning here keeps the direct load below from also running.
                return;
            }
        }
        // Only the request's requestData is passed on here, while the task path receives the whole
        // request.
        new zzbwh(context, adUnitId).zza(request.requestData, adLoadCallback);
    }
     /**
      * Only context, adUnitId and request are checked here; a null callback is caught by the
      * delegate it calls.
      */
     public static void load(Context context, String adUnitId,
                            AdManagerRequest request, ActivityRef adLoadCallback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        if (request == null) {
            throw new NullPointerException("AdManagerAdRequest cannot be null.");
        }
        load(context, adUnitId, (LoadRequest) request, adLoadCallback);
    }
    public abstract AdResponseInfo getResponseInfo();
    public abstract void show(Activity activity, ShowCallback adCallback);
}
