package C2

import kotlin.random.Random

/** Holds the Random that sequences draw their first value from. */
class e_2(private val random: Random) {
    fun a(): Random = random

    companion object {
        @JvmField
        val i = e_2(Random.Default)
    }
}
