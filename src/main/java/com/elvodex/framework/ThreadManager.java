/*
 * Schedules runnables on a lazily created background HandlerThread or on the main thread, with an
 * optional delay and optional steps before and after. A map from each caller's runnable to the
 * wrapper actually posted lets cancel remove queued work. The wrapper reports task exceptions
 * through dispatchException and an optional ExceptionHandler, then posts the after step either to
 * the main looper or to the caller's looper. execute and executeThen hand work to
 * RxJavaThreadManager instead and are not tracked in the map.
 */
package com.elvodex.framework;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.elvodex.framework.network.kotlin.thread.RxJavaThreadManager;

import java.util.HashMap;

/**
 * 线程管理类
 */
public class ThreadManager {

    public static final String TAG = "ThreadManager";

    //工作线程执行
    public static final int TYPE_WORK = 1;

    //主线程
    public static final int TYPE_MAIN = 2;
    /**
     * Created together with workHandler by initWorkThread on the first TYPE_WORK post; nothing
     * here quits it.
     */
    private static HandlerThread workThread;
    private static Handler workHandler;

    private static Handler mainHandler;

    /**
     * Keyed by the caller's runnable; the value holds the wrapper posted to a handler and its
     * type. Posting the same runnable twice replaces the earlier entry, so cancel then finds only
     * the later wrapper.
     */
    private static HashMap<Object, RunnableMap> pendingRunnables = new HashMap<>();


    private ThreadManager() {
    }

    /**
     * 直接执行,不需要再跳转回主线程
     */
    public static void execute(Runnable runnable) {
        RxJavaThreadManager.INSTANCE.execute(runnable);
    }

    public static void executeThen(Runnable todo, Runnable thenTodo) {
        RxJavaThreadManager.INSTANCE.executeThen(todo, thenTodo);
    }

    /**
     *
     * @param _type          线程运行模式
     * @param _beforeRunnable 执行前, 可能在非主线程(参数mainOnly)
     * @param _runnable       执行
     * @param _afterRunnable  执行后, 可能在非主线程(参数mainOnly)
     * @param mainOnly       beforeRunnable/afterRunnable 是否只在主线程执行
     * @param _time           延迟的时间
     */
    public static void postRunnable(int _type, Runnable _beforeRunnable, Runnable _runnable, Runnable _afterRunnable, boolean mainOnly, long _time) {
        // A null task is ignored. The main handler is created first in every call because before
        // and after steps may be sent through it whatever the type.
        if (_runnable == null) return;
        if (mainHandler == null) {
            initMainHandler();
        }

        Handler handler;

        // Any type other than TYPE_WORK, including unknown values, runs on the main handler.
        switch (_type) {
            case TYPE_WORK:
                if (workThread == null) {
                    initWorkThread();
                }
                handler = workHandler;
                break;
            case TYPE_MAIN:
                handler = mainHandler;
                break;
            default:
                handler = mainHandler;
                break;
        }

        if (handler == null) {
            return;
        }

        // With mainOnly false, the before and after steps go to the calling thread's looper, or to
        // the main looper when the caller is a plain thread without one.
        Looper looper = null;
        if (!mainOnly) {
            // 获取当前线程的Looper, 没有则使用主线程的Looper
            looper = Looper.myLooper();
            if (looper == null) {
                looper = mainHandler.getLooper();
            }
        }

        //数据包装
        Runnable runnable = _runnable;
        Runnable afterRunnable = _afterRunnable;
        Runnable beforeRunnable = _beforeRunnable;
        final Looper finalLooper = looper;

        //执行
        final Runnable tmpRunnable = new Runnable() {
            @Override
            public void run() {

                try {
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                    dispatchException(e);
                }

                if (afterRunnable != null) {
                    // Reuses mainHandler when the captured looper is the main one, and otherwise
                    // wraps the captured looper in a new Handler.
                    if (mainOnly || finalLooper == mainHandler.getLooper()) {
                        mainHandler.post(afterRunnable);
                    } else {
                        new Handler(finalLooper).post(afterRunnable);
                    }
                }


                try {
                    pendingRunnables.remove(runnable); //从  pendingRunnables 中移除
                } catch (Exception e) {
                    e.printStackTrace();
                    dispatchException(e);
                }
            }
        };

        //实际执行调用的代码(预先执行的)
        final Runnable beforeTmpRunnable = new Runnable() {
            @Override
            public void run() {
                if (beforeRunnable != null) {
                    if (mainOnly || finalLooper == mainHandler.getLooper()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                beforeRunnable.run();
                                handler.post(tmpRunnable);
                            }
                        });
                    } else {
                        new Handler(finalLooper).post(new Runnable() {
                            @Override
                            public void run() {
                                beforeRunnable.run();
                                handler.post(tmpRunnable);
                            }
                        });
                    }
                } else {
                    tmpRunnable.run();
                }
            }
        };

        // Without a before step the recorded wrapper is beforeTmpRunnable, the one posted below;
        // with one it is tmpRunnable, the one the before step later posts to the target handler.
        synchronized (pendingRunnables) {
            if (_beforeRunnable == null) {
                pendingRunnables.put(runnable, new RunnableMap(beforeTmpRunnable, _type));
            } else {
                pendingRunnables.put(runnable, new RunnableMap(tmpRunnable, _type));
            }
        }
        // A delay of 0 still queues the wrapper on the handler rather than running it in this
        // call.
        handler.postDelayed(beforeTmpRunnable, _time);
    }


    /**
     * The short overloads pass no before step, mainOnly false, and a delay of 0 unless one is
     * given.
     */
    public static void postRunnable(int type, Runnable runnable, Runnable afterRunnable) {
        postRunnable(type, null, runnable, afterRunnable, false, 0);
    }

    public static void postRunnable(int type, Runnable _runnable) {
        postRunnable(type, null, _runnable, null, false, 0);
    }

    public static void postRunnable(int type, Runnable _runnable, long _time) {
        postRunnable(type, null, _runnable, null, false, _time);
    }

    public static void postRunnable(int type, Runnable runnable, Runnable afterRunnable, long _time) {
        postRunnable(type, null, runnable, afterRunnable, false, _time);
    }

    /**
     * Removes the recorded wrapper from the handler of its recorded type, then drops the entry.
     * Unknown runnables and those that already finished are ignored, and work already running is
     * not interrupted.
     */
    public static void cancel(Runnable runnable) {

        if (runnable == null) {
            return;
        }
        RunnableMap runnableMap = pendingRunnables.get(runnable);
        if (runnableMap == null) {
            return;
        }
        //获取真正执行的Runnable
        Runnable realRunnable = runnableMap.getRunnable();
        if (realRunnable != null) {
            switch (runnableMap.getType()) {
                case TYPE_WORK:
                    if (workHandler != null) {
                        workHandler.removeCallbacks(realRunnable);
                    }
                    break;
                case TYPE_MAIN:
                    if (mainHandler != null) {
                        mainHandler.removeCallbacks(realRunnable);
                    }
                    break;
            }
            try {
                pendingRunnables.remove(runnable);
            } catch (Exception e) {
                e.printStackTrace();
                dispatchException(e);
            }
        }
    }

    /**
     * Only empties the tracking map; no removeCallbacks is made, so wrappers already queued still
     * run.
     */
    public static void cancelAll() {
        if (pendingRunnables != null) {
            pendingRunnables.clear();
        }
    }

    /**
     * Synchronization plus the inner null check make concurrent first TYPE_WORK posts start a
     * single thread.
     */
    private static synchronized void initWorkThread() {
        if (workThread == null) {
            workThread = new HandlerThread("WorkHandler", Thread.NORM_PRIORITY);
            workThread.start();
            workHandler = new Handler(workThread.getLooper());
        }
    }

    private static synchronized void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * True only on the main thread; a thread without a looper gets null from myLooper, which never
     * equals the main looper.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static ExceptionHandler exceptionHandler;

    public static void setExceptionHandler(ExceptionHandler exceptionHandler) {
        ThreadManager.exceptionHandler = exceptionHandler;
    }

    public interface ExceptionHandler {
        void handle(Throwable tr);
    }

    /**
     * Always logs the throwable, then forwards it to the handler from setExceptionHandler when one
     * is set, on whatever thread caught it.
     */
    public static void dispatchException(Throwable tr) {
        Log.e(TAG, "onExceptionCaught", tr);
        if (exceptionHandler != null) {
            exceptionHandler.handle(tr);
        }
    }

    /**
     * Pairs a posted wrapper with its TYPE_ constant so cancel knows which handler to remove it
     * from; getType unboxes the stored Integer.
     */
    private static class RunnableMap {
        private Runnable runnable;
        private Integer type;

        public RunnableMap(Runnable runnable, Integer type) {
            this.runnable = runnable;
            this.type = type;
        }

        public Runnable getRunnable() {
            return runnable;
        }

        public int getType() {
            return type;
        }

    }
}
