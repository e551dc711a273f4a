// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

/** The backend's VPN credentials for one connection: the node's proxies and its config. */
class CredentialsResponse implements Parcelable {
    final ArrayList<CredentialsProxy> vpnParams;
    final String config;
    final int connectionTimeout;
    final Bundle customParams;
    final Bundle trackingData;
    final HashMap<String, String> domainMap;
    final String pkiCert;

    CredentialsResponse(ArrayList<CredentialsProxy> vpnParams, String config, int connectionTimeout, Bundle customParams,
                        Bundle trackingData, HashMap<String, String> domainMap, String pkiCert) {
        this.vpnParams = vpnParams;
        this.config = config;
        this.connectionTimeout = connectionTimeout;
        this.customParams = customParams;
        this.trackingData = trackingData;
        this.domainMap = domainMap;
        this.pkiCert = pkiCert;
    }

    @SuppressWarnings("unchecked")
    protected CredentialsResponse(Parcel in) {
        this(in.createTypedArrayList(CredentialsProxy.CREATOR), in.readString(), in.readInt(),
                in.readBundle(CredentialsResponse.class.getClassLoader()),
                in.readBundle(CredentialsResponse.class.getClassLoader()),
                (HashMap<String, String>) in.readSerializable(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(vpnParams);
        dest.writeString(config);
        dest.writeInt(connectionTimeout);
        dest.writeBundle(customParams);
        dest.writeBundle(trackingData);
        dest.writeSerializable(domainMap);
        dest.writeString(pkiCert);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CredentialsResponse> CREATOR = new Creator<CredentialsResponse>() {
        @Override
        public CredentialsResponse createFromParcel(Parcel in) {
            return new CredentialsResponse(in);
        }

        @Override
        public CredentialsResponse[] newArray(int size) {
            return new CredentialsResponse[size];
        }
    };
}
