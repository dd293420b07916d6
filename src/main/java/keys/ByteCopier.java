package keys;

import android.util.Log;

/** Kind 1 runs after a string was encrypted: it logs the plain and final sizes; it writes to neither. */
public final class ByteCopier implements Runnable {
    public final int kind;
    public final byte[] plain;
    public final byte[] result;

    public ByteCopier(int kind, byte[] plain, byte[] result) {
        this.kind = kind;
        this.plain = plain;
        this.result = result;
    }

    @Override
    public void run() {
        Log.d("CipherStorage", "encrypted " + plain.length + " (" + result.length + " final) bytes");
    }
}
