package k0;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The cameras known: each id maps to whether that camera is in use. */
public class CameraRepository implements CameraIdsListener {

    public final Map<String, Boolean> cameras = new LinkedHashMap<>();

    /** Makes the known cameras those of ids; a camera kept keeps its in-use mark. */
    @Override
    public void a(List ids) {
        cameras.keySet().retainAll(ids);
        for (Object id : ids) {
            cameras.putIfAbsent((String) id, false);
        }
    }

    /** The state the in-use check reads. */
    public Object c() {
        return cameras;
    }
}
