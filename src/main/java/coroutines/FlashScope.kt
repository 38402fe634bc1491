package coroutines

/** The name FlashAlertHelper gives to the job of its running torch blink (a kotlinx Job). */
typealias FlashScope = kotlinx.coroutines.Job
