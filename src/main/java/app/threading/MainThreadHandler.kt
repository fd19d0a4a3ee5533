/*
 * Builds Handlers that are asynchronous where possible, using reflection. On API 28+ it uses
 * createAsync, and below that the three-argument constructor with async set true, falling back to
 * a plain Handler when that constructor is absent. On first use, init wraps a main-looper handler
 * and discards both the result and any failure.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

@Suppress("NewApi", "LocalVariableName", "StaticFieldLeak")
object MainThreadHandler {

    @JvmField
    val DEFAULT_MODE: Int = 0

    init {
        // Eagerly wrap a handler for the main looper; failures are ignored.
        runCatching { IntEncoding(createHandler(Looper.getMainLooper())) }
            .getOrNull()
    }

    @Volatile
    private var choreographer: Choreographer? = null

    // Builds an asynchronous handler when the platform allows it.
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, so invoke gets a null receiver.
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Only NoSuchMethodException falls back, and other reflection failures propagate to
            // the caller.
            val constructor: Constructor<Handler> = try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }

            constructor.newInstance(looper, null, true)
        }
    }
}
