package app.pool

/**
 * A thread-safe [ObjectPool] that guards push and pop with a lock.
 *
 * @param maxSize the maximum number of entities the pool will hold.
 */
class SynchronizedPool(maxSize: Int) : ObjectPool(maxSize) {

    /**
     * A private lock object guards push and pop.
     */
    private val lock = Any()

    override fun push(instance: Any) = synchronized(lock) { super.push(instance) }

    override fun pop() = synchronized(lock) { super.pop() }

}
