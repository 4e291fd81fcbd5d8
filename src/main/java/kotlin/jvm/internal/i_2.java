package kotlin.jvm.internal;

public abstract class i_2 extends m_2
        implements q9.f_2 {
    /**
     * The owner is always ArcBorderObserver. Flags 0 leaves the bound-receiver flag false in m_2.
     */
    public i_2(Object receiver, String name, String signature) {
        super(receiver, com.pn.colorpicker.view.picker.ArcBorderObserver.class, name, signature, 0);
    }

    @Override
    public q9.a_2 computeReflected() {
        p_2.a.getClass();
        return this;
    }

    /**
     * Forwards to getReflected(), which throws unless compute() yields an object other than this.
     */
    public Object getDelegate() {
        return ((i_2) (q9.f_2) getReflected()).getDelegate();
    }

    public q9.g_2 getGetter() {
        getGetter_2();
        return null;
    }

    public q9.d_2 getSetter() {
        getSetter_2();
        return null;
    }

    @Override
    public Object invoke() {
        return get();
    }

    public q9.h_2 getGetter_2() {
        ((i_2) (q9.f_2) getReflected()).getGetter_2();
        return null;
    }

    public q9.e_2 getSetter_2() {
        ((i_2) (q9.f_2) getReflected()).getSetter_2();
        return null;
    }
}
