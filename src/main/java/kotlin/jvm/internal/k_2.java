/*
 * Wraps a Java Class as a declaration container for use without Kotlin reflection. a() returns the
 * wrapped class, and hashCode and toString derive from it.
 */
package kotlin.jvm.internal;

import kotlin.jvm.KotlinReflectionNotSupportedError;

public final class k_2 implements c_2 {
    /** Members need Kotlin reflection, which is not on the classpath. */
    @Override
    public final java.util.Collection getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }

    public final Class a;

    public k_2(Class jClass) {
        b6.h_2.n(jClass, "jClass");
        this.a = jClass;
    }

    @Override
    public final Class a() {
        return this.a;
    }

    @Override
    public final boolean equals(Object object) {
        // Only another k_2 can be equal; the two wrapped classes are then compared with h_2.f.
        return object instanceof k_2
                && b6.h_2.f(this.a, ((k_2) object).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return this.a.toString()
                + " (Kotlin reflection is not available)";
    }
}
