package G2

/** A generated sequence: a random first value, then each next one from [nextFunction]. */
class GeneratorSequence(val nextFunction: (Any) -> Any) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = GeneratorIterator(this)
}
