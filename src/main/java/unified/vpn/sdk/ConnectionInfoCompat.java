/*
 * Adapts an Android NetworkInfo to ConnectionInfo, accepting a null NetworkInfo and treating it as
 * disconnected. Equality compares the wrapped NetworkInfo of any ConnectionInfo by extra info,
 * detailed state, state and type, and hashCode uses those same four values.
 */
package unified.vpn.sdk;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

class ConnectionInfoCompat implements ConnectionInfo {

    final NetworkInfo networkInfo;

    @Override
    public String toString() {
        return "NetworkInfoExtended{" +
                "networkInfo=" + networkInfo +
                '}';
    }

    public ConnectionInfoCompat(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    @Override
    public boolean isConnected() {
        // A missing NetworkInfo reports not connected instead of throwing.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public int getNetworkType() {
        // With no NetworkInfo the type falls back to TYPE_DUMMY.
        return networkInfo != null ? networkInfo.getType() : ConnectivityManager.TYPE_DUMMY;
    }

    @Override
    public int hashCode() {
        // Built from the fields that equals compares, so equal wrappers hash alike.
        return networkInfo != null ? Objects.hash(networkInfo.getExtraInfo(), networkInfo.getDetailedState(),
                networkInfo.getState(), networkInfo.getType()) : 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects that are not a ConnectionInfo fall back to Object identity equality, so they
        // never equal this wrapper.
        if (!(obj instanceof ConnectionInfo)) {
            return super.equals(obj);
        }

        // Two wrappers around a null NetworkInfo count as equal; one null and one present never
        // do.
        NetworkInfo first = ((ConnectionInfo) obj).getNetworkInfo();
        NetworkInfo second = networkInfo;
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }

        return compareStrings(first.getExtraInfo(), second.getExtraInfo())
                && first.getDetailedState() == second.getDetailedState()
                && first.getState() == second.getState()
                && first.getType() == second.getType();
    }

    /**
     * Null-safe string equality: two nulls match, while a single null does not.
     */
    private static boolean compareStrings(String first, String second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        return first.equals(second);
    }

    @Override
    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }
}
