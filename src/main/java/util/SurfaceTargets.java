package util;

import java.util.ArrayList;

public final class SurfaceTargets {

    /** The names of the set target bits joined with "|": 1 preview, 2 video capture, 4 image capture. */
    public static String nameOf(int targets) {
        ArrayList names = new ArrayList();
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        return String.join("|", names);
    }
}
