/*
 * Extends KDeclarationContainer with a(), which returns a Java Class.
 */
package kotlin.jvm.internal;

public interface c_2 extends kotlin.reflect.KDeclarationContainer {
    Class a();
}
