package kotlinx.coroutines.scheduling

import kotlinx.coroutines.internal.LockFreeTaskQueue

/**
 * Several workers may take tasks at once, so the queue is multi-consumer.
 */
internal open class GlobalQueue : LockFreeTaskQueue<Task>(singleConsumer = false) {
    /** Removes the first task if it has the given [mode], else returns null. */
    fun a(mode: TaskMode): Task? = removeFirstOrNullIf { it.mode == mode }
}
