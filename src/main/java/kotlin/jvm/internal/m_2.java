package kotlin.jvm.internal;

public abstract class m_2 extends b_2 implements q9.j_2 {
    public m_2(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags is read. It becomes the boolean passed to b_2.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    /**
     * Two references match on owner, name, signature and bound receiver. hashCode omits the
     * receiver, and equal objects still share a hash.
     */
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
        // Any other q9.j_2 is compared against this reference's compute() result.
        if (object instanceof q9.j_2) {
            return object.equals(this.compute());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode());
    }

    public boolean isConst() {
        return ((m_2) this.getReflected()).isConst();
    }

    public boolean isLateinit() {
        return ((m_2) this.getReflected()).isLateinit();
    }

    public String toString() {
        q9.a_2 reflected = this.compute();
        if (reflected != this) {
            return reflected.toString();
        }
        return "property " + this.getName() + " (Kotlin reflection is not available)";
    }

    /**
     * Throws e9.d_2 when compute() returns this itself.
     */
    @Override
    public q9.j_2 getReflected() {
        q9.a_2 reflected = this.compute();
        if (reflected != this) {
            return (q9.j_2) reflected;
        }
        throw new e9.d_2();
    }
}
