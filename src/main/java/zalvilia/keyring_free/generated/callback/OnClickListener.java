package zalvilia.keyring_free.generated.callback;

import android.view.View;

import app.callback.ClickHandler;

/**
 * The click listener that data binding generates for the bindings: a click on the view hands the listener's id and
 * the view to the binding's ClickHandler.
 */
public final class OnClickListener implements View.OnClickListener {
    public final int id;
    public final int source;
    public final ClickHandler handler;

    public OnClickListener(int id, int source, ClickHandler handler) {
        this.id = id;
        this.source = source;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view, id);
    }
}
