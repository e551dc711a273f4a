// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import java.util.List;

/** Picks the backend URL; a failed URL moves the choice on to the next one. */
class UrlRotator {
    private final List<String> urls;
    private int current;

    UrlRotator(List<String> urls) {
        this.urls = urls;
    }

    synchronized String provide() {
        return urls.get(current % urls.size());
    }

    synchronized void failure(String url) {
        if (url.equals(provide())) {
            current++;
        }
    }
}
