/*
 * Holds process-wide RxJava schedulers: one single thread named for JS work, a second single
 * thread, a pool of five threads, and a timer scheduler bound to the Looper of a dedicated
 * TimerThread. timerScheduler is lateinit and is assigned from TimerThread after that thread
 * starts. Callers must not read it before that thread has run its startup task.
 */
package com.talvinia.cms.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object TaskExecutor {

    val threadName = "cms_js_thread"

    /**
     * A single-thread executor runs tasks one at a time in submission order, and its thread
     * carries the name cms_js_thread.
     */
    var jsScheduler: Scheduler? =
        Schedulers.from(Executors.newSingleThreadExecutor(ThreadFactory { r ->
            val thread = Thread(r)
            thread.name = threadName
            thread
        }))
    var singleScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    var fixedPoolScheduler:Scheduler?= Schedulers.from(Executors.newFixedThreadPool(5))

    lateinit var timerScheduler : Scheduler

    init {
        // The runnable executes on TimerThread after Looper.prepare, so Looper.myLooper returns
        // that thread's Looper rather than the caller's.
        val timerThread = TimerThread(Runnable {
            timerScheduler = AndroidSchedulers.from(Looper.myLooper())
        })
        timerThread.start()
    }

    private class TimerThread(runnable: Runnable) : Thread() {
        var handler: Handler? = null
        var runnable: Runnable? = runnable

        /**
         * Looper.loop blocks for as long as the looper runs, which keeps this thread alive to
         * serve timerScheduler.
         */
        override fun run() {
            name = "TimerThread"
            prepareAndRunTask()
            Looper.loop()
        }

        @Synchronized
        fun prepareAndRunTask() {
            // prepare must come before Handler(), because a no-argument Handler binds to the
            // current thread's Looper. runnable is then cleared so it runs only once.
            Looper.prepare()
            handler = Handler()
            if (runnable != null) {
                runnable?.run()
                runnable = null
            }
        }
    }


}
