/*
 * Adapts a nullable-Boolean lambda into an Observer that passes each changed value straight to it,
 * with equality and hash taken from the lambda so separate wrappers of one lambda compare equal.
 */
package com.melrivio.kalyan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapper whose equality and hash follow the wrapped function
internal class AddPlayGameObserver(private val function: (Boolean?) -> Unit) :
    Observer<Boolean?>, FunctionAdapter {
    override fun onChanged(value: Boolean?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, whatever its
     * class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
