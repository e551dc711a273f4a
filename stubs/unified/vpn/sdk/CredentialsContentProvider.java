// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import unified.vpn.sdk.service.R;

/** Answers the VPN service's credentials calls by asking the backend. */
public class CredentialsContentProvider extends ContentProvider {

    static Uri getContentProviderUri(Context context) {
        return Uri.parse("content://" + context.getString(R.string.vpn_provider_authorities));
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Backend backend = DepsLocator.instance().provide(Backend.class);
        Bundle result = new Bundle();
        String virtualLocation = extras.getString("virtualLocation", "");
        try {
            switch (method) {
                case "load_credentials":
                case "get_credentials":
                    result.putParcelable("response", backend.credentials(virtualLocation));
                    break;
                case "preload_credentials":
                    backend.preloadCredentials(virtualLocation);
                    break;
                case "cancel_credentials":
                    backend.cancelCredentials();
                    break;
                case "reporting_params":
                    return backend.reportingParams((Exception) extras.getSerializable("exception"));
                default:
                    return null;
            }
        } catch (Exception e) {
            result.putSerializable("exception", e);
        }
        return result;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
