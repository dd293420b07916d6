package k0;

import java.util.List;

/** Hears the whole list of camera ids present, after each change. */
public interface CameraIdsListener {

    void a(List ids);
}
