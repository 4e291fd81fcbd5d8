package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {

    init {
        // Built eagerly on the main looper; a failure yields null and the result is not kept.
        val mainContext = runCatching {
            createMainHandler(
                Looper.getMainLooper()
            ).asCoroutineDispatcher()
        }.getOrNull()
    }

    /**
     * Creates an asynchronous handler for the given looper.
     */
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // From API 28 the static Handler.createAsync is reached by reflection; a reflection
        // failure here is not caught and reaches the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }

        // Below API 28, the hidden (Looper, Callback, boolean) constructor is tried with true as
        // its last argument.
        return try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
                .newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden async constructor is missing. Fall back to a plain handler.
            Handler(looper)
        }
    }

    /**
     * Volatile, so a value written on one thread is seen by readers on others.
     */
    @Volatile
    private var choreographer: Choreographer? = null

}
