package app.dispatch;

/** A function the event store runs on its database or a cursor: a bb.UnaryFunction under the store's name. */
public interface DatabaseFunction extends bb.UnaryFunction {

    Object apply(Object input);

    @Override
    default Object a(Object input) {
        return apply(input);
    }
}
