// Stand-in for the SDK's bundled copy of Bolts tasks: hands each call on to the served
// com.parse.bolts:bolts-tasks library, which does the work.
package com.anchorfree.bolts;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Task<TResult> {
    public static final Executor BACKGROUND_EXECUTOR = bolts.Task.BACKGROUND_EXECUTOR;

    final bolts.Task<TResult> task;

    Task(bolts.Task<TResult> task) {
        this.task = task;
    }

    public static <TResult> Task<TResult> forResult(TResult value) {
        return new Task<>(bolts.Task.forResult(value));
    }

    public static <TResult> Task<TResult> forError(Exception error) {
        return new Task<>(bolts.Task.<TResult>forError(error));
    }

    public static <TResult> Task<TResult> call(Callable<TResult> callable) {
        return new Task<>(bolts.Task.call(callable));
    }

    public static <TResult> Task<TResult> call(Callable<TResult> callable, Executor executor, CancellationToken token) {
        return new Task<>(bolts.Task.call(callable, executor, token == null ? null : token.token));
    }

    public TResult getResult() {
        return task.getResult();
    }

    public Exception getError() {
        return task.getError();
    }

    public boolean isCancelled() {
        return task.isCancelled();
    }

    public void waitForCompletion() throws InterruptedException {
        task.waitForCompletion();
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        // The continuation gets a new wrapper around the finished task each time, unlike Bolts,
        // which passes the very task that continueWith was called on.
        return new Task<>(task.continueWith(t -> continuation.then(new Task<>(t))));
    }

    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Continuation<TResult, Task<TContinuationResult>> continuation) {
        return new Task<>(task.continueWithTask(t -> continuation.then(new Task<>(t)).task));
    }
}
