package app.coroutine.base

import app.coroutine.Continuation2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Same arity-2 lambda behaviour as FinalBaseLambda2, but on SimpleContinuation and overridable.
 */
abstract class BaseLambda2(completion: Continuation2?) : SimpleContinuation(completion), FunctionBase<Any?> {

    override val arity: Int
        get() = 2

    /**
     * A lambda without a completion renders as a lambda.
     */
    override fun toString(): String {
        return if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
    }
}
