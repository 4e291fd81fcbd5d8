/*
 * Base for references to a mutable, zero-argument property owned by ColorPicker. Since
 * computeReflected returns this, every call routed through m_2.getReflected ends in
 * KotlinReflectionNotSupportedError. invoke does not go through that path; it reads the value
 * through get().
 */
package kotlin.jvm.internal;

public abstract class i_2 extends m_2
        implements kotlin.reflect.KMutableProperty0 {
    /**
     * The owner is always the colour picker bar (ColorPicker). Flags 0 leaves the bound-receiver flag false in m_2.
     */
    public i_2(Object receiver, String name, String signature) {
        super(receiver, com.pn.colorpicker.view.picker.ColorPicker.class, name, signature, 0);
    }

    @Override
    public kotlin.reflect.KCallable computeReflected() {
        return this;
    }

    /**
     * This goes through getReflected, so it ends in the same error.
     */
    public Object getDelegate() {
        return ((i_2) (kotlin.reflect.KMutableProperty0) getReflected()).getDelegate();
    }

    public kotlin.reflect.KProperty0.Getter getGetter() {
        getGetter_2();
        return null;
    }

    public kotlin.reflect.KMutableProperty0.Setter getSetter() {
        getSetter_2();
        return null;
    }

    @Override
    public Object invoke() {
        // get() comes from KProperty0 and is implemented by a subclass.
        return get();
    }

    public kotlin.reflect.KProperty.Getter getGetter_2() {
        ((i_2) (kotlin.reflect.KMutableProperty0) getReflected()).getGetter_2();
        return null;
    }

    public kotlin.reflect.KMutableProperty.Setter getSetter_2() {
        ((i_2) (kotlin.reflect.KMutableProperty0) getReflected()).getSetter_2();
        return null;
    }
}
