package I2

/** An incomplete job state: a() whether it is active, e() its node list or null. */
interface I_2 {
    fun a(): Boolean

    fun e(): Z_2?
}
