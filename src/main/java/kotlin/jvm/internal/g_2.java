package kotlin.jvm.internal;

/**
 * Adds getArity, the parameter count, to e9.a_2.
 */
public interface g_2 extends e9.a_2 {
    int getArity();
}
