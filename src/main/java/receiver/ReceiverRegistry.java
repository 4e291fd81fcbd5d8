/*
 * Tracks install-state listeners and a listening flag, and keeps a broadcast receiver registered
 * on the application context just while either is active. The synchronized registerListener,
 * unregisterListener and setListening each change that state and then call updateReceiver.
 * updateReceiver creates and registers a k0_2 receiver on first need, and unregisters it once the
 * set is empty and the flag is off. Subclasses implement onReceive, and notifyListeners hands a
 * state object to every listener present at call time.
 */
package receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.callbacks.InstallStateCallback;

import com.google.android.play.core.appupdate.internal.zzm;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;

import f.k0_2;

import java.util.HashSet;
import java.util.Iterator;

public abstract class ReceiverRegistry
{
    public final IntentFilter filter;
    public final zzm context;
    public final HashSet listeners = new HashSet();
    public final Context appContext;
    /**
     * Null whenever no receiver is registered; updateReceiver relies on this to avoid registering
     * twice.
     */
    public k0_2 receiver = null;
    public volatile boolean listening = false;

    public ReceiverRegistry(zzm textStyle, IntentFilter intentfilter, Context context)
    {
        this.context = textStyle;
        this.filter = intentfilter;
        // Prefers the application context so the registration does not hang on the passed context;
        // falls back to that context when the application context is null.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null)
        {
            this.appContext = applicationContext;
        } else
        {
            this.appContext = context;
        }
    }

    public final synchronized void registerListener(InstallStateCallback installstatecallback)
    {
        context.zzd("registerListener", new Object[0]);
        if (installstatecallback == null)
        {
            throw new NullPointerException("Registered Play Core listener should not be null.");
        }
        // A set: adding the same listener twice keeps one entry, and one unregister removes it.
        listeners.add(installstatecallback);
        updateReceiver();
    }

    public final synchronized void setListening(boolean flag)
    {
        listening = flag;
        updateReceiver();
    }

    public final synchronized void unregisterListener(InstallStateCallback installstatecallback)
    {
        context.zzd("unregisterListener", new Object[0]);
        if (installstatecallback == null)
        {
            throw new NullPointerException("Unregistered Play Core listener should not be null.");
        }
        listeners.remove(installstatecallback);
        updateReceiver();
    }

    // Registers the receiver while anything listens and drops it once nothing does
    public final void updateReceiver()
    {
        // The synchronized callers hold the lock here. Trace: with the flag off, adding the first
        // listener registers the receiver, and removing the last one unregisters it and clears the
        // field.
        if ((listening || !listeners.isEmpty()) && receiver == null)
        {
            k0_2 newReceiver = receiver = new k0_2(this, 6);
            appContext.registerReceiver(newReceiver, filter);
        }
        if (!listening && listeners.isEmpty())
        {
            k0_2 current = receiver;
            if (current != null)
            {
                appContext.unregisterReceiver(current);
                receiver = null;
            }
        }
    }

    public abstract void onReceive(Context context, Intent intent);

    public final synchronized void notifyListeners(Object obj)
    {
        // Iterates a copy, so a listener that registers or unregisters from inside its callback
        // does not disturb the loop.
        for (Iterator iterator = (new HashSet(listeners)).iterator(); iterator.hasNext();)
        {
            StateUpdatedListener listener = (StateUpdatedListener)iterator.next();
            ((InstallStateCallback) listener).onStateUpdate((InstallState) obj);
        }
    }
}
