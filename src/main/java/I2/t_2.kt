package I2

object t_2 {
    /** The empty active state: no completion node, no list. */
    @JvmField
    val h: I_2 = object : I_2 {
        override fun a(): Boolean = true

        override fun e(): Z_2? = null
    }

    /** The identity hash of [value] in hex. */
    @JvmStatic
    fun d(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
