package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.streaming.tasks.StreamTask;

/** On each connectivity change the reporter's network type is worked out again (kind 0). */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Object reporter;

    public ConnectivityReceiver(int kind, NetworkTypeReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((NetworkTypeReporter) reporter).executor.execute(new StreamTask(22, this, context));
    }
}
