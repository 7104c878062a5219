/*
 * Each call starts its own subscription and returns at once, keeping no handle to cancel it.
 */
package com.elvodex.framework.network.kotlin.thread

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Background work on RxJava's io scheduler; executeThen runs the second part on the main thread
 * after the first has finished.
 */
object RxJavaThreadManager {

    fun execute(runnable: Runnable) {
        Observable.fromCallable { runnable.run() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })
    }

    fun executeThen(todo: Runnable, thenTodo: Runnable) {
        Observable.fromCallable { todo.run() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ thenTodo.run() }, { it.printStackTrace() })
    }
}
