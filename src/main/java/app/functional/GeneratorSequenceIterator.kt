package app.functional

class GeneratorSequenceIterator<T : Any>(  private val generator: GeneratorSequence<T>) : Iterator<T> {

     private var value: T? = null
    /**
     * -2 means first() not yet called, -1 means advance from value on the next query, 0 means
     * exhausted, 1 means an unread value is ready.
     */
    private var state = -2

    private fun computeNext() {
        value = if (state == -2) generator.first() else generator.next(value!!)
         state = if (value != null) 1 else 0
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = value!!
         state = -1
        return result
    }
}
