package I2

object Jobs {
    /** The empty active state: no completion node, no list. */
    @JvmField
    val EMPTY_ACTIVE: Incomplete = object : Incomplete {
        override fun isActive(): Boolean = true

        override fun getList(): NodeList? = null
    }

    /** The identity hash of [value] in hex. */
    @JvmStatic
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
