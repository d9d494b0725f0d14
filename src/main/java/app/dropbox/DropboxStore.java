package app.dropbox;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dropbox.core.oauth.DbxCredential;

/**
 * The app's Dropbox credential store: the serialized credential under the preferences key "credential", and
 * connected (also read as state) telling whether one is stored.
 */
public final class DropboxStore {
    public static final String TAG = "DropboxStore";

    public final SharedPreferences preferences;

    public final MutableLiveData connected;

    public final LiveData state;

    public DropboxStore(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_dropbox", Context.MODE_PRIVATE);
        connected = new MutableLiveData(loadCredentials() != null);
        state = connected;
    }

    /** The stored credential, or null when none is stored or it cannot be read. */
    public DbxCredential loadCredentials() {
        String serialized = preferences.getString("credential", null);
        if (serialized == null) {
            return null;
        }
        try {
            return DbxCredential.READER.deserialize(serialized);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Forgets the stored credential. */
    public void clear() {
        preferences.edit().remove("credential").apply();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            connected.setValue(Boolean.FALSE);
        } else {
            connected.postValue(Boolean.FALSE);
        }
    }
}
