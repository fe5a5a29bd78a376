// Stand-in for FloatingX (com.petterp.floatingx, not on Maven Central): control of a floating view
// scoped to one Activity.
package com.petterp.floatingx.listener.control

interface IFxScopeControl {
    fun show()
    fun isShow(): Boolean
    fun cancel()
}
