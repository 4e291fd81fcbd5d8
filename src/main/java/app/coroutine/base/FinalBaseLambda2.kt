/*
 * Builds the same two-parameter lambda base on RestrictedContinuationImpl, the runtime's base for
 * restricted suspension, with arity and string form fixed for subclasses.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.coroutine.base

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class FinalBaseLambda2(completion: Continuation<Any?>?) : RestrictedContinuationImpl(completion),
                                                             FunctionBase<Any?> {
    final override val arity: Int
        get() = 2

    /**
     * Marked final, so no subclass can change how a completion-less lambda is rendered.
     */
    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()

}
