package app.editor

import b6.RuntimeHelpers
import g9.CompletionContinuation
import app.gradient.model.SweepModel
import kotlin.jvm.internal.Lambda
import l5.BitmapUtils

// The id picks which callback this instance is. For ids 0 and 1 the fields hold the moved model,
// the fragment and the model to publish; otherwise they hold a handler, its context and the element.
class PositionCallback(model: SweepModel, host: OpacityListFragment, target: SweepModel, val id: Int) : Lambda<Any?>(1), (Any?) -> Any {
    /**
     * These fields are typed Any because their contents depend on id. Each branch casts them back,
     * and a wrong pairing throws ClassCastException.
     */
    val model: Any = model
    val host: Any = host
    val target: Any = target

    override fun invoke(p1: Any?): Any {
        when (id) {
            0 -> {
                (p1 as Number).toInt().intercept()
            }
            1 ->
                (p1 as Number).toInt().intercept()
            else -> {
                val msg: Throwable = p1 as Throwable
                val handler = model as (Any?) -> Any
                val context = host as CompletionContinuation
                // A non-null result from invokeCatching is treated as an error and is passed with
                // the context to handleException.
                val error = BitmapUtils.invokeCatching(handler, target, null)
                if (error != null) {
                    RuntimeHelpers.handleException(context, error)
                }
            }
        }
        return Unit
    }

    /**
     * id 0 writes x and other ids write y. target is published afterwards so observers see the
     * change. target need not be the same object as model.
     */
    fun Int.intercept() {
        when (id) {
            0 -> {
                (model as SweepModel).x = this
                (host as OpacityListFragment).gradientViewModel.sweepLiveData.i(target as SweepModel)
            }
            else -> {
                (model as SweepModel).y = this
                (host as OpacityListFragment).gradientViewModel.sweepLiveData.i(target as SweepModel)
            }
        }
    }
}
