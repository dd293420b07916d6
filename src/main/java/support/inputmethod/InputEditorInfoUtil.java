package support.inputmethod;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

public abstract class InputEditorInfoUtil {

    /**
     * Записывает текст вокруг курсора и границы выделения в EditorInfo#extras.
     * Этот метод добавляет CharSequence и значения selectionHead и selectionEnd
     * в EditorInfo#extras.
     *
     * @param inputText
     *         - текст редактора вокруг курсора. Может быть {@code null}.
     * @param head
     *         Индекс начала выделения.
     * @param last
     *         Индекс конца выделения.
     *
     */
    public static void setInitialSurroundingText(
            EditorInfo editorInfo,
            CharSequence inputText,
            int head,
            int last) {
        // extras may be null on a fresh EditorInfo. Create it only then, so entries other callers
        // already put there are kept.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }

        CharSequence surroundingText = null;
        if (inputText != null) {
            // Copies the text (with its spans), so later edits to the caller's text do not change
            // the stored value. A null input stays null.
            surroundingText = new SpannableStringBuilder(inputText);
        }
        // Written even when null, so an earlier surrounding text under this key is replaced.
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", surroundingText);
        // head and last are stored as given; nothing checks their order or range.
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", head);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", last);
    }
}
