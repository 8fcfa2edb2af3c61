package G2

/** A sequence's next function: the value that follows [value]. */
fun interface g {
    fun g(value: Any): Any
}
