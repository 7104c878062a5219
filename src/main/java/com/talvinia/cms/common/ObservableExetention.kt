/*
 * Extension helpers for RxJava 1 observables that choose the thread a chain subscribes or observes
 * on, then subscribe with Kotlin lambdas. The runOnJs and runOnMain families first check whether
 * the caller is already on the target thread. If so, they subscribe in place, so the source starts
 * synchronously inside the call; otherwise they add subscribeOn with the matching scheduler. Every
 * run helper ends in subscribeCompact or a plain subscribe, and the forms without an error
 * callback send errors to LogUtils.printError. Each returns the Subscription, which callers can
 * unsubscribe to stop the chain.
 */
package com.talvinia.cms.common

import android.os.Looper
import com.talvinia.cms.thread.TaskExecutor
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

//-----------------------------Rx Execute Function-------------------------------------------------
inline fun <T> Observable<T>.observeOnJs() = compose { observeOn(TaskExecutor.jsScheduler) }

inline fun <T> Observable<T>.subscribeOnJs() = subscribeOn(TaskExecutor.jsScheduler)

inline fun <T> Observable<T>.observeOnMain() = compose { observeOn(AndroidSchedulers.mainThread()) }

inline fun <T> Observable<T>.subscribeOnMain() = subscribeOn(AndroidSchedulers.mainThread())

/**
 * The JS thread is recognised only by its name matching TaskExecutor.threadName, so any thread
 * carrying that name takes the direct path and runs the source synchronously within this call.
 */
fun <T> Observable<T>.runOnJs(): Subscription = if (Thread.currentThread().name == TaskExecutor.threadName) subscribeCompact() else subscribeOnJs().subscribeCompact()

/**
 * Emitted items and completion are dropped; only errors reach onError.
 */
fun <T> Observable<T>.runOnJs(onError: Action1<Throwable>): Subscription {
    return if (Thread.currentThread().name == TaskExecutor.threadName) {
        subscribe(Action1 { }, Action1 { onError.call(it) })
    } else {
        subscribeOnJs().subscribe(Action1 { }, Action1 { onError.call(it) })
    }
}

fun <T> Observable<T>.runOnJs(onNext: (T) -> Unit) = if (Thread.currentThread().name == TaskExecutor.threadName) subscribeCompact(onNext) else subscribeOnJs().subscribeCompact(onNext)

fun <T> Observable<T>.runOnJs(onNext: (T) -> Unit, onError: (Throwable) -> Unit) = if (Thread.currentThread().name == TaskExecutor.threadName) subscribeCompact(onNext, onError) else subscribeOnJs().subscribeCompact(onNext, onError)

fun <T> Observable<T>.runOnJs(onNext: (T) -> Unit, onError: (Throwable) -> Unit, onCompleted: () -> Unit) = if (Thread.currentThread().name == TaskExecutor.threadName) subscribeCompact(onNext, onError, onCompleted) else subscribeOnJs().subscribeCompact(onNext, onError, onCompleted)

/**
 * The main thread is recognised by identity with the main Looper's thread rather than by name, so
 * only the real main thread skips the scheduler hop.
 */
fun <T> Observable<T>.runOnMain() = if (Thread.currentThread() == Looper.getMainLooper().thread) subscribeCompact() else subscribeOnMain().subscribeCompact()

fun <T> Observable<T>.runOnMain(onNext: (T) -> Unit) = if (Thread.currentThread() == Looper.getMainLooper().thread) subscribeCompact(onNext) else subscribeOnMain().subscribeCompact(onNext)

fun <T> Observable<T>.runOnMain(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Subscription {
    return if (Thread.currentThread() == Looper.getMainLooper().thread) {
        subscribe(Action1 { onNext(it) }, Action1 { onError(it) })
    } else {
        subscribeOnMain().subscribe(Action1 { onNext(it) }, Action1 { onError(it) })
    }
}

fun <T> Observable<T>.runOnMain(onNext: (T) -> Unit, onError: (Throwable) -> Unit, onCompleted: () -> Unit) = if (Thread.currentThread() == Looper.getMainLooper().thread) subscribeCompact(onNext, onError, onCompleted) else subscribeOnMain().subscribeCompact(onNext, onError, onCompleted)

/**
 * compose wraps observeOn so the switch applies to operators downstream of this point;
 * Schedulers.newThread gives each worker a fresh thread.
 */
fun <T> Observable<T>.observeOnNewThread() = compose { observeOn(Schedulers.newThread()) }

fun <T> Observable<T>.subscribeOnNewThread() = compose { subscribeOn(Schedulers.newThread()) }

fun <T> Observable<T>.runOnNewThread() = subscribeOnNewThread().subscribeCompact()

fun <T> Observable<T>.runOnNewThread(onNext: (T) -> Unit) = subscribeOnNewThread().subscribeCompact(onNext)

fun <T> Observable<T>.runOnNewThread(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Subscription {
    return  subscribeOnNewThread().subscribe(Action1 { onNext(it) }, Action1 { onError(it) })
}

fun <T> Observable<T>.runOnNewThread(onNext: (T) -> Unit, onError: (Throwable) -> Unit, onCompleted: () -> Unit) = subscribeOnNewThread().subscribeCompact(onNext, onError, onCompleted)

/**
 * The returned Observable emits no items: on subscription it calls runnable on the subscribing
 * thread and then completes, so pairing it with a run helper picks where runnable executes.
 */
fun <T> Observable<T>.execute(runnable: () -> Unit) = Observable.create<Unit> {
                                                    runnable()
                                                    it.onCompleted()    }

/**
 * Schedulers.io draws from a cached pool that grows as needed; errors are logged, and items are
 * discarded.
 */
fun <T> Observable<T>.runOnIO() = subscribeOn(Schedulers.io()).subscribeCompact()

fun <T> Observable<T>.runOnTimer() = subscribeOn(TaskExecutor.timerScheduler).subscribeCompact()

/**
 * An error action matters in RxJava 1, since subscribing without one turns an error into
 * OnErrorNotImplementedException; these defaults log it through LogUtils.printError instead.
 */
fun <T> Observable<T>.subscribeCompact(onNext: (T) -> Unit) = subscribe(Action1 { onNext(it) }, Action1 { LogUtils.printError(it) })

fun <T> Observable<T>.subscribeCompact(onNext: (T) -> Unit, onError: (Throwable) -> Unit) = subscribe(Action1 { onNext(it) }, Action1 { onError(it) })

fun <T> Observable<T>.subscribeCompact(onNext: (T) -> Unit, onError: (Throwable) -> Unit, onCompleted: () -> Unit): Subscription = subscribe(Action1 { onNext(it) }, Action1 { onError(it) }, Action0 { onCompleted() })

/**
 * Used by the run helpers that take no callbacks: items are discarded, errors logged, completion
 * ignored.
 */
fun <T> Observable<T>.subscribeCompact() = subscribe(Action1 { }, Action1 { LogUtils.printError(it) })
//-----------------------------Rx Execute Function-------------------------------------------------
