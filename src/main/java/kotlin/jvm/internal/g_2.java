package kotlin.jvm.internal;

/**
 * Adds getArity, the parameter count, to kotlin.Function.
 */
public interface g_2 extends kotlin.Function {
    int getArity();
}
