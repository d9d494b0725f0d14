package dropbox;

import android.content.Context;

import app.dropbox.DropboxInitCoroutine;

import kotlin.coroutines.Continuation;

/**
 * The name MainActivity starts the Dropbox startup coroutine under; it is DropboxInitCoroutine.
 */
public final class InitCoroutine extends DropboxInitCoroutine {
    public InitCoroutine(Context context, Continuation continuation) {
        super(context, continuation);
    }
}
