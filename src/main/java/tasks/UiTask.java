package tasks;

import android.widget.Toast;

import app.webview.ShareImageInterface;

/** Work handed to the UI thread: kind 11 shows a share error (arg) as a toast. */
public final class UiTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public UiTask(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        if (kind == 11) {
            ShareImageInterface share = (ShareImageInterface) owner;
            Toast.makeText(share.uiActivity, "Error sharing: " + ((Throwable) arg).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
