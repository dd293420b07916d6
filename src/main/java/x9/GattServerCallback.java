package x9;

import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import app.camera.TaskRunnable;

/** GATT server callback of connection a; it completes an added service on the main thread. */
public final class GattServerCallback extends BluetoothGattServerCallback {

    public final GattServerConnection a;

    public GattServerCallback(GattServerConnection connection) {
        this.a = connection;
    }

    @Override
    public void onServiceAdded(int status, BluetoothGattService service) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, status, service));
    }
}
