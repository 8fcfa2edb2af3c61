package I2

/** A handle that b() disposes. */
interface L_2 {
    fun b()
}
