/*
 * Adapts a plain function to a LiveData Observer, forwarding each changed value to it.
 */
package com.soldera.fatiantian.core.ai

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    /**
     * Keeps equals and hashCode consistent, so equal wrappers hash alike in sets and maps.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
