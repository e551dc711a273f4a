// Stand-in for the SDK's bundled copy of Bolts tasks (see Task).
package com.anchorfree.bolts;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
