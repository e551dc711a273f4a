// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

/** The report of one connection end: how long it lasted and what it carried. */
public class EventConnectionEnd {
    final EventConnectionStart start;
    final String reason;
    final TrafficStats traffic;
    final Exception error;
    final long duration;

    EventConnectionEnd(EventConnectionStart start, String reason, TrafficStats traffic, Exception error) {
        this.start = start;
        this.reason = reason;
        this.traffic = traffic;
        this.error = error;
        this.duration = System.currentTimeMillis() - start.time;
    }
}
