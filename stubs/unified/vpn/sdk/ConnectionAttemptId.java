// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

class ConnectionAttemptId implements Parcelable {
    static final ConnectionAttemptId NULL = new ConnectionAttemptId("", 0L);

    final String id;
    final long time;

    ConnectionAttemptId(String id, long time) {
        this.id = id;
        this.time = time;
    }

    static ConnectionAttemptId generateId() {
        return new ConnectionAttemptId(UUID.randomUUID().toString(), System.currentTimeMillis());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(time);
    }

    public static final Creator<ConnectionAttemptId> CREATOR = new Creator<ConnectionAttemptId>() {
        @Override
        public ConnectionAttemptId createFromParcel(Parcel in) {
            return new ConnectionAttemptId(in.readString(), in.readLong());
        }

        @Override
        public ConnectionAttemptId[] newArray(int size) {
            return new ConnectionAttemptId[size];
        }
    };
}
