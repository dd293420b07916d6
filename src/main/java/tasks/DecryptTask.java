package tasks;

import android.util.Log;

/** Kind 1 runs before data is decrypted: it logs its size and leaves data as it is. */
public final class DecryptTask implements Runnable {
    public final byte[] data;
    public final int kind;

    public DecryptTask(byte[] data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("CipherStorage", "decrypting " + data.length + " bytes");
    }
}
