package G2

import kotlin.random.Random

class b_2(val k: c_2) : Iterator<Any> {
    var i: Any? = null
    var j: Int = -2       // -2 = not started; -1 = next value not computed yet; 0 = done; 1 = has value

    override fun hasNext(): Boolean {
        if (j < 0) a()
        return j == 1
    }

    override fun next(): Any {
        if (j < 0) a()
        if (j == 0) throw NoSuchElementException()
        val result = i as Any
        // Setting -1 defers computing the following value until it is asked for.
        j = -1
        return result
    }

    /**
     * The seed falls in 65536..2147483647 because nextInt's bound is exclusive: 2147418111 + 65536
     * = 2147483647.
     */
    fun a() {
        // The first value is a random seed; every later one comes from the sequence's next function.
        i = if (j == -2) Random.nextInt(2147418112) + 65536
        else k.b(i!!)
        j = 1
    }
}
