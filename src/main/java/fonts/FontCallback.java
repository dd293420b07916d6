package fonts;

import android.graphics.Typeface;
import android.widget.TextView;

/** Sets a loaded font on its text view. */
public final class FontCallback {
    public final TextView view;

    public FontCallback(TextView view) {
        this.view = view;
    }

    public void onFontLoaded(Typeface typeface) {
        view.setTypeface(typeface);
    }
}
