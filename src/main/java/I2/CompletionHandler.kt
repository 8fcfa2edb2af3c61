package I2

/** Marks a completion handler of a job. */
interface CompletionHandler
