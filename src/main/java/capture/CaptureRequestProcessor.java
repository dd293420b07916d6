package capture;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import coroutines.Deferred;
import kotlin.Unit;

/**
 * The parameters of the camera's repeating request, by priority layer. Each change is applied at
 * once, so the Deferred it returns is already complete.
 */
public class CaptureRequestProcessor {

    public final Map<RequestPriority, Map<Object, Object>> parameters = new EnumMap<>(RequestPriority.class);

    public synchronized Deferred setParameters(Map values, RequestPriority priority) {
        parameters.computeIfAbsent(priority, p -> new LinkedHashMap<>()).putAll(values);
        return applied();
    }

    public synchronized Deferred removeParameters(List keys, RequestPriority priority) {
        parameters.computeIfAbsent(priority, p -> new LinkedHashMap<>()).keySet().removeAll(keys);
        return applied();
    }

    /** Sets the values at the default priority. */
    public static Deferred setParameters(CaptureRequestProcessor processor, Map values) {
        return processor.setParameters(values, RequestPriority.DEFAULT);
    }

    private static Deferred applied() {
        Deferred done = new Deferred();
        done.complete(Unit.INSTANCE);
        return done;
    }
}
