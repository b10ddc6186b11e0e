/*
 * Runs a named Android looper thread at background priority, and callers may store a Handler for
 * it in the public field.
 */
package app.factory;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public final class BackgroundThread extends HandlerThread{

    public Handler handler;

    public BackgroundThread(String name) {

        super(name, Process.THREAD_PRIORITY_BACKGROUND);
    }

}
