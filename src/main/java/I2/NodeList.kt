package I2

/** The head of a job's list of completion nodes, itself the job's state. */
class NodeList : M2.LinkedListNode(), Incomplete {
    override fun isActive(): Boolean = true

    override fun getList(): NodeList = this
}
