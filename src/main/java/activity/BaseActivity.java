package activity;

import android.app.Activity;
import android.os.Bundle;

import component.Registry;

/** An activity with a lifecycle registry that reaches state 1 (created) in onCreate. */
public class BaseActivity extends Activity {
    public final Registry lifecycle = new Registry();

    public Registry getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.moveTo(1);
    }
}
