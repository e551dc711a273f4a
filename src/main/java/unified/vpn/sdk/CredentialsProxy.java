/*
 * Proxy endpoint settings read from JSON by Gson and passed between Android components as a
 * Parcelable. Only address4, address6 and sni are written to and read from a Parcel, in that
 * order. So an instance rebuilt by CREATOR has port 0 and headers null.
 */
package unified.vpn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class CredentialsProxy implements Parcelable {

    @SerializedName("ip6")
    private String address6;

    @SerializedName("headers")
    private Map<String, String> headers;

    public Map<String, String> getHeaders() {
        // When headers is null, as it is after a Parcel round trip, each call returns a new empty
        // map, and changes made to that map are not kept on this object.
        if (headers != null) {
            return headers;
        }

        return new HashMap<>();
    }

    @SerializedName("ip4")
    private String address4;

    @SerializedName("port")
    private int port;

    @SerializedName("sni")
    private String sni;

    /**
     * The reads must follow the same order as the writes in writeToParcel, because a Parcel stores
     * values by position and not by name.
     */
    protected CredentialsProxy(Parcel in) {
        address4 = in.readString();
        address6 = in.readString();
        sni = in.readString();
    }

    public static final Creator<CredentialsProxy> CREATOR = new Creator<CredentialsProxy>() {
        @Override
        public CredentialsProxy createFromParcel(Parcel in) {
            return new CredentialsProxy(in);
        }

        @Override
        public CredentialsProxy[] newArray(int size) {
            return new CredentialsProxy[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address4);
        dest.writeString(address6);
        dest.writeString(sni);
    }

    public String getAddress4() {
        return address4;
    }

    public String getAddress6() {
        return address6;
    }

    public int getPort() {
        return port;
    }

    public String getSni() {
        return sni;
    }
}
