/*
 * Returns a value as non-null, or throws NullPointerException carrying the given message.
 */
package ui.common.util

import java.util.Objects

object Preconditions {

    @JvmStatic
    @Throws(NullPointerException::class)
    fun <T : Any> requireValue(value: T?, message: String): T {
        return Objects.requireNonNull<T>(value, message)
    }
}
