package x9;

import android.util.Log;

import java.util.List;

import oa.ArrayUtils;

import p.StringConcat;

/** An error raised by a channel API: its code, message and details reach the Dart side unchanged. */
public final class FlutterError extends Throwable {

    public final String U;
    public final String V;
    public final Object W;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.U = code;
        this.V = message;
        this.W = details;
    }

    /**
     * The three-slot error reply: [code, message, details] for a FlutterError, else the simple class name,
     * toString(), and the cause with the stack trace.
     */
    public static List wrapError(Throwable error) {
        if (error instanceof FlutterError) {
            FlutterError pigeonError = (FlutterError) error;
            return ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
        }
        return ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
    }
}
