package app.pool

/**
 * A fixed-size object pool backed by an array.
 */
open class ObjectPool
/**
 * Creates and instantly allocates
 * an [ObjectPool] with a maximum capacity of [maxSize].
 *
 * @param maxSize the [maxSize] of the [ObjectPool].
 */
(maxSize: Int) : Pool {

    // Slots 0 until size hold pooled objects; every slot from size onward stays null.
    private val items: Array<Any?>

    private var size: Int = 0

    constructor() : this(256)

    init {

        if (maxSize <= 0)
            throw IllegalArgumentException("The max pool size must be > 0")

        items = arrayOfNulls(maxSize)
    }

    // Returns the most recently pushed object (LIFO), or null when the pool is empty.
    override fun pop(): Any? {

        if (size > 0) {

            val last = size - 1

            val obj = items[last]

            // Cleared so the pool no longer references an object it has handed out.
            items[last] = null
            --size

            return obj
        }

        return null
    }

    override fun push(instance: Any): Boolean {

        var alreadyInPool = false

        // Linear identity check over the filled slots, e.g. up to 256 comparisons for the default
        // pool.
        for (i in 0 until size)
            if (items[i] === instance) {

                alreadyInPool = true

                break
            }

        //Ensure that given instance is not already
        //present inside the pool
        if (!alreadyInPool) {

            if (size < items.size) {

                items[size] = instance
                ++size

                return true
            }

            // When the pool is full, the instance is not kept and false is returned.
            return false
        }

        throw IllegalStateException("Already in the pool!")
    }

    // Skips the duplicate check and accepts null; o is silently dropped when the pool is full.
    fun addUnchecked(o: Any?) {

        if (size < items.size) {

            items[size] = o
            ++size
        }
    }
}
