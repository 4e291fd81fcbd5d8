/*
 * Base for a read-only reference to the classSimpleName property of DebugStringsKt, bound to the
 * given receiver.
 */
package kotlin.jvm.internal;

import kotlinx.coroutines.DebugStringsKt;

public abstract class l_2 extends m_2
        implements kotlin.reflect.KProperty0 {
    public l_2(Object receiver) {
        // Flags 1 sets bit 0, so m_2 passes true, the bound-receiver flag, to CallableReference.
        super(receiver, DebugStringsKt.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final kotlin.reflect.KCallable computeReflected() {
        return this;
    }

    @Override
    public final Object invoke() {
        return this.get();
    }
}
