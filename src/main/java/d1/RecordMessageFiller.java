package d1;

/** Merged record filler. Kind 1: the record's message is the text of the warning arg. */
public class RecordMessageFiller implements bb.UnaryFunction {

    public final int kind;
    public final Object arg;

    public RecordMessageFiller(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object a(Object record) {
        ((ea.LogRecord) record).a = String.valueOf(arg);
        return kotlin.Unit.INSTANCE;
    }
}
