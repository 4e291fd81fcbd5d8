@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

class SuspendBlock(
    private val owner: SendChannel<Any?>?,
    @JvmField val value: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    @JvmField
    var scope: Any? = null

    /**
     * The copy keeps owner and value, and takes the scope passed here.
     */
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val block = SuspendBlock(this.owner, this.value, completion as Continuation<Any?>)
        block.scope = scope
        return block
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh copy and runs it from label 0 with Unit as the first result.
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = Unit
        val state: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = this.scope as CoroutineScope?
                state = try {
                    // label moves to 1 before the send, so a later resume takes the second
                    // branch.
                    label = 1
                    // Sends the value to the owner, suspending here if the channel is full.
                    val sent = suspend { owner!!.send(value) }.startCoroutineUninterceptedOrReturn(this)
                    if (sent === COROUTINE_SUSPENDED) return sent
                    sent
                } catch (e: Throwable) {
                    createFailure(e)
                }
            }
            1 -> {
                state = try {
                    result.throwOnFailure()
                    outcome
                } catch (e: Throwable) {
                    createFailure(e)
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only a Result.Failure state replaces the Unit outcome; otherwise the holder wraps Unit.
        if (state is Result.Failure) {
            outcome = ChannelResult.Closed(Result<Any?>(state).exceptionOrNull())
        }
        return ChannelResult<Any?>(outcome)
    }
}
