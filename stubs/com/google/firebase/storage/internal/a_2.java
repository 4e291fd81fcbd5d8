// Stand-in for Firebase Storage's internal lifecycle entry (com.google.firebase.storage.internal, R8
// name a_2), which no registry serves: the work to run when the host activity stops (b) and the
// cookie it is registered under (c).
package com.google.firebase.storage.internal;

public final class a_2 {
    public final Runnable b;
    public final Object c;

    public a_2(Runnable b, Object c) {
        this.b = b;
        this.c = c;
    }
}
