package r6;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services Task (not served) under the obfuscated names Splash calls:
 * b() addOnCompleteListener(Activity, listener), p() isSuccessful. Listeners hear on the main
 * thread once the task completes.
 */
public class j_2 {
    private final List<OnCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;

    public synchronized j_2 b(Activity activity, OnCompleteListener listener) {
        if (complete) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public synchronized boolean p() {
        return successful;
    }

    /** Completes the task; called by the stand-in that made it. */
    public synchronized void complete(boolean successful) {
        this.complete = true;
        this.successful = successful;
        for (OnCompleteListener listener : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        }
        listeners.clear();
    }
}
