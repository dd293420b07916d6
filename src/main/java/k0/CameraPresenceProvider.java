package k0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The camera presence provider: l is set once started; f filters and applies camera ids, g is the
 * camera repository, i checks that a camera to be removed is not in use, h hears of source errors.
 * k holds the identifiers of the cameras present, m the listeners, setUpCameraIds the cameras set up; e is a
 * pending refresh, guarded by d.
 */
public class CameraPresenceProvider {

    public final AtomicBoolean l = new AtomicBoolean();
    public p.AudioCapabilitiesReceiver h;
    public m2.CameraFactory f;
    public CameraRepository g;
    public h3.CameraUsageChecker i;
    public List k = new ArrayList();
    public final Object d = new Object();
    public ScheduledFuture<?> e;
    public final Collection m = new CopyOnWriteArrayList();
    public final Set<String> setUpCameraIds = new LinkedHashSet<>();

    public CameraPresenceProvider(m2.CameraFactory f, CameraRepository g, h3.CameraUsageChecker i) {
        this.f = f;
        this.g = g;
        this.i = i;
    }

    /** Sets up camera id. */
    public void a(String id) {
        setUpCameraIds.add(id);
    }

    /** Lets go of camera id; an id not set up is left as it is. */
    public void c(String id) {
        setUpCameraIds.remove(id);
    }

    /** Reports which cameras appeared and which disappeared. */
    public void b(Set appeared, Set disappeared) {
        android.util.Log.i("CameraPresencePrvdr", "appeared " + appeared + ", disappeared " + disappeared);
    }
}
