package bb;

import kotlin.jvm.functions.Function1;

/** A function of one argument; as a Kotlin suspend block it gets the continuation. */
public interface UnaryFunction extends Function1<Object, Object> {

    Object a(Object argument);

    @Override
    default Object invoke(Object argument) {
        return a(argument);
    }
}
