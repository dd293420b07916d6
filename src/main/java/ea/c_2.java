package ea;

import android.security.keystore.UserNotAuthenticatedException;

import java.security.GeneralSecurityException;

/** A logger that builds each message only when its level is enabled. */
public interface c_2 {

    void a(UserNotAuthenticatedException exception, d.LogMessageSource source);

    void e(bb.a_2 source);

    void f(bb.a_2 source);

    void q(GeneralSecurityException exception, bb.a_2 source);

    void t(Throwable cause, bb.a_2 source);

    void v(bb.a_2 source);
}
