/*
 * Common base for property references when Kotlin reflection is absent. Equality rests on owner,
 * name, signature and bound receiver, while hashing uses only the first three. Because i_2 and l_2
 * return this from computeReflected, getReflected and the methods built on it, isConst and
 * isLateinit, throw KotlinReflectionNotSupportedError. toString then falls back to a fixed text.
 */
package kotlin.jvm.internal;

import kotlin.jvm.KotlinReflectionNotSupportedError;

public abstract class m_2 extends CallableReference implements kotlin.reflect.KProperty {
    public m_2(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags is read. It becomes the boolean passed to CallableReference.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof m_2) {
            m_2 reference = (m_2) object;
            return this.getOwner().equals(reference.getOwner())
                    && this.getName().equals(reference.getName())
                    && this.getSignature().equals(reference.getSignature())
                    && b6.h_2.f(this.getBoundReceiver(), reference.getBoundReceiver());
        }
        // Any other KProperty is compared against this reference's compute() result.
        if (object instanceof kotlin.reflect.KProperty) {
            return object.equals(this.compute());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out here, which stays consistent with equals, because
        // references that equals finds equal already share owner, name and signature.
        return ((this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode());
    }

    public boolean isConst() {
        return ((m_2) this.getReflected()).isConst();
    }

    public boolean isLateinit() {
        return ((m_2) this.getReflected()).isLateinit();
    }

    public String toString() {
        kotlin.reflect.KCallable reflected = this.compute();
        // A compute() result other than this means a real reflected property exists, so its text
        // is used instead.
        if (reflected != this) {
            return reflected.toString();
        }
        return "property " + this.getName() + " (Kotlin reflection is not available)";
    }

    /**
     * Throws KotlinReflectionNotSupportedError when compute() returns this itself.
     */
    @Override
    public kotlin.reflect.KProperty getReflected() {
        kotlin.reflect.KCallable reflected = this.compute();
        if (reflected != this) {
            return (kotlin.reflect.KProperty) reflected;
        }
        throw new KotlinReflectionNotSupportedError();
    }
}
