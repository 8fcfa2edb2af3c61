package G2

/** A generated sequence: a random first value, then each next one from [b]. */
class c_2(val b: (Any) -> Any) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = b_2(this)
}
