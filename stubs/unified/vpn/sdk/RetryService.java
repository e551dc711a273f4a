// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import java.io.IOException;
import java.util.concurrent.Callable;

/** Runs a backend call again when the network layer fails, up to a fixed number of attempts. */
class RetryService {
    private final int attempts;

    RetryService(int attempts) {
        this.attempts = attempts;
    }

    <T> T call(Callable<T> call) throws Exception {
        IOException last = null;
        for (int i = 0; i < attempts; i++) {
            try {
                return call.call();
            } catch (IOException e) {
                last = e;
            }
        }
        throw new VpnException(last);
    }
}
