/*
 * Defers one call until run, using payload and arg, chosen by kind. Kind 0 sets the thread
 * priority and then runs a task. Kind 1 forwards an audio focus change. Kind 2 reports an
 * analytics event. Kind 3 updates player state on the listeners' looper. Kind 4 passes arg to a
 * receiver. Kind 5 completes a pending RSSI read result.
 */
package app.camera;

import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import h8.Preconditions;

import m2.DeviceInfo;

import m3.EventDispatcher;

import q2.ExoPlayerImplInternal;

import x9.GattServerConnection;

/** Runnable that performs one of several deferred calls on [payload] with [arg], selected by [kind]. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final int arg;

    public TaskRunnable(int tid, Runnable task) {
        kind = 0;
        this.arg = tid;
        this.payload = task;
    }

    /**
     * Only the player and the index are kept, and the index becomes arg.
     */
    public TaskRunnable(ExoPlayerImplInternal transaction, int index, boolean flag) {
        kind = 2;
        payload = transaction;
        arg = index;
    }

    public TaskRunnable(x9.GattServerCallback owner, int status, BluetoothGattService service) {
        kind = 5;
        this.payload = owner;
        this.arg = status;
    }

    /**
     * The general constructor; kind 1, 3 and 4 tasks are only made here.
     */
    public TaskRunnable(int arg, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                var task = (Runnable) payload;
                // Changes the priority of the thread that calls run, and the priority stays in
                // effect after the task returns.
                android.os.Process.setThreadPriority(arg);
                task.run();
                break;
            }
            case 1: {
                ((k2.OnAudioFocusChangeListenerHandlerCompat) payload).b.onAudioFocusChange(arg);
                break;
            }
            case 2: {
                ExoPlayerImplInternal target = (ExoPlayerImplInternal) payload;
                r2.AnalyticsCollector listener = target.r0;
                // arg picks the renderer entry in U, so it must be a valid index into that array.
                int value = ((q2.BaseRenderer) target.U[arg].e).V;
                listener.l(listener.k(), 1033, new q2.AnalyticsEvent(18));
                break;
            }
            case 3: {
                q2.ComponentListener source = ((EventDispatcher) payload).b;
                String ignored = DeviceInfo.a;
                final j.BackgroundThreadStateHandler listeners = source.a.D;
                final q2.StateUpdate event = new q2.StateUpdate(arg, 2);
                listeners.getClass();
                // Passes to Preconditions.p whether run is on the looper of the listeners'
                // handler.
                Preconditions.p(Looper.myLooper() == listeners.c.handler.getLooper());
                listeners.a++;
                listeners.i(new a1.BackgroundStateUpdate(20, listeners, event));
                Integer num = (Integer) listeners.e;
                listeners.n(arg);
                break;
            }
            case 4: {
                ((k0.IntCodeReceiver) payload).a(arg);
                break;
            }
            default: {
                // Kind 5 and any unlisted kind end up here and expect a GattServerCallback
                // payload.
                GattServerConnection connection = ((x9.GattServerCallback) payload).a;
                connection.getClass();
                dev.flutter.packages.file_selector_android.PendingResultCallback pendingCallback = connection.t;
                if (pendingCallback != null) {
                    // The pending callback is cleared before it is called, so a later run does
                    // nothing. Status 0 gives success with Unit. Any other status gives a failure
                    // whose message includes the status.
                    connection.t = null;
                    int status = arg;
                    if (status == 0) {
                        pendingCallback.a(new na.Result(kotlin.Unit.INSTANCE));
                    } else {
                        pendingCallback.a(new na.Result(new na.Failure(new IllegalStateException(p.StringConcat.g(status, "Read rssi failed with status: ")))));
                    }
                }
                break;
            }
        }
    }
}
