// Stand-in for the SDK's bundled copy of Bolts tasks (see Task): wraps bolts.TaskCompletionSource.
package com.anchorfree.bolts;

public class TaskCompletionSource<TResult> {
    private final bolts.TaskCompletionSource<TResult> source = new bolts.TaskCompletionSource<>();

    public Task<TResult> getTask() {
        return new Task<>(source.getTask());
    }

    public boolean trySetResult(TResult result) {
        return source.trySetResult(result);
    }

    public boolean trySetError(Exception error) {
        return source.trySetError(error);
    }

    public boolean trySetCancelled() {
        return source.trySetCancelled();
    }
}
