// Stand-in for FloatingX (com.petterp.floatingx, not on Maven Central): how a floating view reacts
// to touches. The stand-in's floating view is never dragged or clicked by itself, so this is kept only.
package com.petterp.floatingx.assist

enum class FxDisplayMode { Normal, ClickOnly, DisplayOnly }
