package G2

import kotlin.random.Random

class GeneratorIterator(val sequence: GeneratorSequence) : Iterator<Any> {
    var nextItem: Any? = null
    var nextState: Int = -2       // -2 = not started; -1 = next value not computed yet; 0 = done; 1 = has value

    override fun hasNext(): Boolean {
        if (nextState < 0) calcNext()
        return nextState == 1
    }

    override fun next(): Any {
        if (nextState < 0) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem as Any
        // Setting -1 defers computing the following value until it is asked for.
        nextState = -1
        return result
    }

    /**
     * The seed falls in 65536..2147483647 because nextInt's bound is exclusive: 2147418111 + 65536
     * = 2147483647.
     */
    fun calcNext() {
        // The first value is a random seed; every later one comes from the sequence's next function.
        nextItem = if (nextState == -2) Random.nextInt(2147418112) + 65536
        else sequence.nextFunction(nextItem!!)
        nextState = 1
    }
}
