package m2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The camera factory: it keeps only ids the CameraManager a lists. current holds the ids applied; j (an
 * AtomicBoolean) is set once the factory is shut down.
 */
public class CameraFactory {

    public final CameraManager cameraManager;
    public final Object j = new AtomicBoolean();
    public List<String> current = new ArrayList<>();

    public CameraFactory(Context context) {
        this.cameraManager = context.getSystemService(CameraManager.class);
    }

    /** The ids of ids that the camera service lists, in order. */
    public Iterable a(List ids) throws CameraAccessException {
        List<String> listed = Arrays.asList(cameraManager.getCameraIdList());
        List<String> kept = new ArrayList<>();
        for (Object id : ids) {
            if (listed.contains(id)) {
                kept.add((String) id);
            }
        }
        return kept;
    }

    /** Applies ids: the cameras available become those the camera service lists. */
    public void d(List ids) throws CameraAccessException {
        List<String> kept = new ArrayList<>();
        for (Object id : a(ids)) {
            kept.add((String) id);
        }
        current = kept;
    }

    /** The ids available. */
    public Iterable b() {
        return current;
    }
}
