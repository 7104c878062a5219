/*
 * Wraps work in RxJava 1 Observables. execute calls the lambda again on every subscription, emits
 * its result once and completes. mergeFinish and concatFinish drive the combined source and emit a
 * single true once it completes, discarding all items; merge subscribes to every source together,
 * while concat waits for each to finish in turn.
 */
package com.talvinia.cms.common

import rx.Observable

object ObservableCompact {

    public fun<T> execute(runnable: () -> T):Observable<T> {
        return Observable.create { subscriber ->
            subscriber.onNext(runnable())
            subscriber.onCompleted()
        }
    }

    public fun<T> mergeFinish(observables: List<Observable<T>>):Observable<Boolean> {
        return Observable.create{ subscriber ->
            Observable.merge(observables).doOnError { e ->
                subscriber.onError(e)
                // An error is forwarded and then followed by onCompleted, so a downstream
                // subscriber sees both.
                subscriber.onCompleted()
            }.doOnCompleted{
                // Only completion of every source reaches this point, so true means all finished
                // without error.
                subscriber.onNext(true)
                subscriber.onCompleted()
            }.subscribeCompact()
        }
    }

    public fun<T> concatFinish(observables: List<Observable<T>>):Observable<Boolean> {
        return Observable.create{ subscriber ->
            Observable.concat(observables).doOnError { e ->
                subscriber.onError(e)
                // Same error handling as mergeFinish, except that a failing source stops the later
                // sources from being subscribed.
                subscriber.onCompleted()
            }.doOnCompleted{
                subscriber.onNext(true)
                subscriber.onCompleted()
            }.subscribeCompact()
        }
    }

}
