package kotlin.jvm.internal;

import t9.y_2;

public abstract class l_2 extends m_2
        implements q9.i_2 {
    public l_2(Object receiver) {
        // Flags 1 sets the bit that m_2 turns into a true bound-receiver flag.
        super(receiver, y_2.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final q9.a_2 computeReflected() {
        p_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return ((kotlinx.coroutines.internal.h_2) this).get();
    }
}
