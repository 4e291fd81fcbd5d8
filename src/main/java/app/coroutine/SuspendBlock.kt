package app.coroutine

import m9.p_2
import t9.x_2
import w6.q_2

class SuspendBlock(
    owner: BlockOwner?,
    @JvmField val value: Any?,
    completion: g9.e_2<Any?>?
) : i9.h_2(completion), p_2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    @JvmField
    var scope: Any? = null

    /**
     * The copy keeps value but drops the owner, and takes the scope passed here.
     */
    override fun create(scope: Any?, completion: g9.e_2<*>): g9.e_2<Unit> {
        @Suppress("UNCHECKED_CAST")
        val block = SuspendBlock(null, this.value, completion as g9.e_2<Any?>)
        block.scope = scope
        return block
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh copy and runs it from label 0 with Unit as the first result.
        return (create(p1 as x_2?, p2 as g9.e_2<*>) as SuspendBlock).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val state: Any?
        when (label) {
            0 -> {
                q_2.r0(result)
                val scope = this.scope as x_2?
                state = try {
                    // label moves to 1 before the throw, so a later resume takes the second
                    // branch.
                    label = 1
                    // Always fails here, since the block is created without an owner.
                    throw NullPointerException()
                } catch (e: Throwable) {
                    q_2.p(e)
                }
            }
            1 -> {
                state = try {
                    q_2.r0(result)
                    outcome
                } catch (e: Throwable) {
                    q_2.p(e)
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only an e9.f_2 state replaces the Unit outcome; otherwise the holder wraps Unit.
        if (state is e9.f_2) {
            outcome = FailedResult(e9.g_2.a(state))
        }
        return ResultHolder(outcome)
    }
}
