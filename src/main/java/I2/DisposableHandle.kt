package I2

/** A handle that dispose() lets go of. */
interface DisposableHandle {
    fun dispose()
}
