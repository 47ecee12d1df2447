package executor

import io.reactivex.Scheduler

/**
 * The thread a use case delivers its results on. Use cases read [scheduler]; implementations
 * give [mainThread].
 */
interface PostExecutionThread {
    fun mainThread(): Scheduler

    val scheduler: Scheduler
        get() = mainThread()
}
