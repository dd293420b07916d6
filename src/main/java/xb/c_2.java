package xb;

import android.util.Log;

/** A logger writing to android.util.Log under tag a; a level is on when Log.isLoggable says so. */
public class c_2 implements b_2 {

    public final String a;

    public c_2(String a) {
        this.a = a;
    }

    @Override
    public boolean h(Object marker) {
        return Log.isLoggable(a, Log.VERBOSE);
    }

    @Override
    public boolean b(Object marker) {
        return Log.isLoggable(a, Log.DEBUG);
    }

    @Override
    public boolean n(Object marker) {
        return Log.isLoggable(a, Log.INFO);
    }

    @Override
    public boolean k(Object marker) {
        return Log.isLoggable(a, Log.WARN);
    }

    @Override
    public boolean i(Object marker) {
        return Log.isLoggable(a, Log.ERROR);
    }

    @Override
    public void a(Object marker, String message, Throwable cause) {
        Log.v(a, message, cause);
    }

    @Override
    public void c(Object marker, String message, Throwable cause) {
        Log.d(a, message, cause);
    }

    @Override
    public void g(Object marker, String message, Throwable cause) {
        Log.i(a, message, cause);
    }

    @Override
    public void j(Object marker, String message, Throwable cause) {
        Log.w(a, message, cause);
    }

    @Override
    public void o(Object marker, String message, Throwable cause) {
        Log.e(a, message, cause);
    }
}
