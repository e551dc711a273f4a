// Stand-in for the SDK's bundled copy of Bolts tasks (see Task): wraps bolts.CancellationToken.
package com.anchorfree.bolts;

public class CancellationToken {
    final bolts.CancellationToken token;

    CancellationToken(bolts.CancellationToken token) {
        this.token = token;
    }

    public void register(Runnable action) {
        token.register(action);
    }
}
