// Stand-in for the SDK's bundled copy of Bolts tasks (see Task): wraps bolts.CancellationTokenSource.
package com.anchorfree.bolts;

public class CancellationTokenSource {
    private final bolts.CancellationTokenSource source = new bolts.CancellationTokenSource();

    public CancellationToken getToken() {
        return new CancellationToken(source.getToken());
    }

    public void cancel() {
        source.cancel();
    }
}
