package I2

/** The head of a job's list of completion nodes, itself the job's state. */
class Z_2 : M2.j_2(), I_2 {
    override fun a(): Boolean = true

    override fun e(): Z_2 = this
}
