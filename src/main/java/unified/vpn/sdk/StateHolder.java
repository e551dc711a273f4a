/*
 * Holds the mutable state of one VPN session: its VpnState, the current connection attempt id, the
 * latest traffic counters and when the VPN came up. startConnection begins an attempt with a new
 * id and zeroed counters. onVpnConnected stamps the current time, and resetTimer puts it back to
 * 0. isStarting and isStarted derive their answer from the state under the same lock as setState.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Connection state is read under the monitor; the traffic, timestamp and attempt id fields are
 * volatile and replaced whole, so readers never see half of an update or an older value.
 */
class StateHolder {

    private volatile TrafficStats trafficStats = new TrafficStats(0L, 0L);
    private volatile long startVpnTimestamp = 0L;
    private volatile VpnState state = VpnState.IDLE;
    private volatile ConnectionAttemptId connectionAttemptId = ConnectionAttemptId.NULL;

    private void resetTraffic() {
        // Replaces the stats object instead of changing it, so a TrafficStats already handed out
        // keeps its values.
        trafficStats = new TrafficStats(0L, 0L);
    }

    @NonNull
    public synchronized VpnState getState() {
        return state;
    }

    public synchronized void setState(@NonNull VpnState state) {
        this.state = state;
    }

    public void updateTraffic(long rxBytes, long txBytes) {
        trafficStats = new TrafficStats(rxBytes, txBytes);
    }

    public void onVpnConnected() {
        startVpnTimestamp = System.currentTimeMillis();
    }

    public void startConnection() {
        // A new id is generated for each attempt. updateConnectionId can later overwrite it with
        // one supplied from outside.
        connectionAttemptId = ConnectionAttemptId.generateId();
        resetTraffic();
    }

    public synchronized boolean isStarting() {
        // True for any of the three connecting states. CONNECTED is excluded, and isStarted covers
        // it.
        return state == VpnState.CONNECTING_VPN ||
                state == VpnState.CONNECTING_PERMISSIONS ||
                state == VpnState.CONNECTING_CREDENTIALS;
    }

    public synchronized boolean isStarted() {
        return state == VpnState.CONNECTED;
    }

    public ConnectionAttemptId getConnectionAttemptId() {
        return connectionAttemptId;
    }

    public long getStartVpnTimestamp() {
        return startVpnTimestamp;
    }

    public TrafficStats getTrafficStats() {
        return trafficStats;
    }

    public void resetTimer() {
        startVpnTimestamp = 0L;
    }

    public void updateConnectionId(@NonNull ConnectionAttemptId connectionAttemptId) {
        this.connectionAttemptId = connectionAttemptId;
    }
}
