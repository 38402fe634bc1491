/*
 * A (Boolean) -> Unit callback that accepts any result and does nothing.
 */
package app.ads

object IgnoreResultCallback : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) = Unit
}
