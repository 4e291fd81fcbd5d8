package kotlin.jvm.internal;

/**
 * Exposes the wrapped Java Class through a().
 */
public interface c_2 extends q9.c_2 {
    Class a();
}
