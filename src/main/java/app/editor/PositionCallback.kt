package app.editor

import app.gradient.model.SweepModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

// The id picks which callback this instance is. For ids 0 and 1 the fields hold the moved model,
// the fragment and the model to publish; otherwise they hold a handler, its context and the element.
class PositionCallback(model: SweepModel, host: SweepShapeFragment, target: SweepModel, val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * These fields are typed Any because their contents depend on id. Each branch casts them back,
     * and a wrong pairing throws ClassCastException.
     */
    val model: Any = model
    val host: Any = host
    val target: Any = target

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                (p1 as Number).toInt().intercept()
            }
            1 ->
                (p1 as Number).toInt().intercept()
            else -> {
                val msg: Throwable = p1 as Throwable
                val handler = model as (Any?) -> Any
                val context = host as CoroutineContext
                // A throw from the handler is treated as an error and is passed to the thread's
                // uncaught-exception handler.
                val error = runCatching { handler(target) }.exceptionOrNull()
                if (error != null) {
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)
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
                (model as SweepModel).x = this.toFloat()
                (host as SweepShapeFragment).getGradientViewModel().sweepLiveData.value = target as SweepModel
            }
            else -> {
                (model as SweepModel).y = this.toFloat()
                (host as SweepShapeFragment).getGradientViewModel().sweepLiveData.value = target as SweepModel
            }
        }
    }
}
