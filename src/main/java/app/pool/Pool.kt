/*
 * A contract only: implementations decide capacity and which pushes are refused.
 */
package app.pool

/**
 * A pool of reusable objects: pop takes one out (null when empty), push puts one back and says
 * whether it was kept.
 */
interface Pool {
    fun pop(): Any?

    fun push(instance: Any): Boolean
}
