/*
 * Checks InputEditorInfoUtil.setInitialSurroundingText. It stores a copy of the text and the
 * selection head and end in the EditorInfo extras, under keys built from a fixed prefix. A later
 * call with null text removes the text entry and leaves other extras in place.
 */
package support.inputmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputEditorInfoUtilTest {

    /**
     * Shared key prefix; the suffixes SURROUNDING_TEXT, SELECTION_HEAD and SELECTION_END name the
     * three entries read below.
     */
    private static final String KEY = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_";

    // A copy of the text and the selection go into extras; other entries stay.
    @Test public void storesCopyOfTextAndSelection() {
        EditorInfo info = new EditorInfo();
        SpannableStringBuilder text = new SpannableStringBuilder("hello");
        InputEditorInfoUtil.setInitialSurroundingText(info, text, 1, 3);
        info.extras.putString("other", "kept");
        // Appending after the call still leaves "hello" in the extras, which shows a copy was
        // stored rather than the builder itself.
        text.append(" world");

        assertEquals("hello", info.extras.getCharSequence(KEY + "SURROUNDING_TEXT").toString());
        assertEquals(1, info.extras.getInt(KEY + "SELECTION_HEAD"));
        assertEquals(3, info.extras.getInt(KEY + "SELECTION_END"));

        // A null text clears the stored text, while the unrelated "other" entry added earlier
        // stays.
        InputEditorInfoUtil.setInitialSurroundingText(info, null, 0, 0);
        assertNull(info.extras.getCharSequence(KEY + "SURROUNDING_TEXT"));
        assertEquals("kept", info.extras.getString("other"));
    }
}
