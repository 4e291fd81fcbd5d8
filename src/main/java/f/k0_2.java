package f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import receiver.ReceiverRegistry;

/**
 * The broadcast receiver a ReceiverRegistry registers while it has listeners (R8 merged several
 * receivers into this class; kind 6 is the registry's): each broadcast goes to the registry.
 */
public final class k0_2 extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public k0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ((ReceiverRegistry) owner).onReceive(context, intent);
    }
}
