/*
 * Gives two-parameter suspend lambdas a ContinuationImpl base that reports arity 2 through
 * FunctionBase. The suppressions let it extend the runtime's internal continuation classes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.coroutine.base

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Same arity-2 lambda behaviour as FinalBaseLambda2, but on ContinuationImpl and overridable.
 */
abstract class BaseLambda2(completion: Continuation<Any?>?) : ContinuationImpl(completion), FunctionBase<Any?> {

    override val arity: Int
        get() = 2

    override fun toString(): String {
        // With no completion the object prints as a lambda through Reflection; otherwise it keeps
        // ContinuationImpl's own description.
        return if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
    }
}
