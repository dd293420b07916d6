package app.camera;

import android.app.Activity;
import android.content.Context;

/** The share plugin's host: the attached activity (null when detached) and the plugin's context. */
public final class ShareHost {

    public Activity activity;
    public Context context;
}
