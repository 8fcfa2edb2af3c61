package I2

/** An incomplete job state: whether it is active, and its node list or null. */
interface Incomplete {
    fun isActive(): Boolean

    fun getList(): NodeList?
}
