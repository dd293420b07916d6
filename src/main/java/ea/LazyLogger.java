package ea;

import android.security.keystore.UserNotAuthenticatedException;

import java.security.GeneralSecurityException;

/** A logger that builds each message only when its level is enabled. */
public interface LazyLogger {

    void a(UserNotAuthenticatedException exception, d.LogMessageSource source);

    void e(bb.NullaryFunction source);

    void f(bb.NullaryFunction source);

    void q(GeneralSecurityException exception, bb.NullaryFunction source);

    void t(Throwable cause, bb.NullaryFunction source);

    void v(bb.NullaryFunction source);
}
