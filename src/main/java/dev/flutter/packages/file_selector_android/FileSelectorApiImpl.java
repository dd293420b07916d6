/*
 * Runs the file selector on Android. Each operation builds an ACTION_OPEN_DOCUMENT or
 * ACTION_OPEN_DOCUMENT_TREE intent, stores its callback under a fixed request code and starts the
 * intent from the activity. onActivityResult, fed the activity's results, removes that code's
 * callback and answers it once. Only one callback is kept for each code, so a second call of the
 * same operation before its result replaces the earlier callback.
 */
package dev.flutter.packages.file_selector_android;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import bb.UnaryFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import na.Result;

/**
 * The file selector's work: each operation starts an Android document intent from the activity,
 * and the activity's result, handed to {@link #onActivityResult}, answers the waiting callback.
 */
public final class FileSelectorApiImpl implements FileSelectorApi {

    /**
     * Answers the version test for the initial-folder extra.
     */
    public interface AndroidSdkChecker {
        boolean sdkIsAtLeast(int version);
    }

    /**
     * The request codes tell the three operations apart when results return; OPEN_FILES also
     * selects the list form of the answer.
     */
    public static final int OPEN_FILE = 221;
    public static final int OPEN_FILES = 222;
    public static final int OPEN_DIRECTORY = 223;

    public final Activity activity;
    public final AndroidSdkChecker sdkChecker;
    /** The callback waiting for each request code's result. */
    private final Map<Integer, UnaryFunction> pending = new HashMap<>();

    public FileSelectorApiImpl(Activity activity, AndroidSdkChecker sdkChecker) {
        this.activity = activity;
        this.sdkChecker = sdkChecker;
    }

    public static boolean a(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    @Override
    public void openFile(String initialDirectory, List<String> mimeTypes, UnaryFunction callback) {
        start(documents(initialDirectory, mimeTypes), OPEN_FILE, callback);
    }

    @Override
    public void openFiles(String initialDirectory, List<String> mimeTypes, UnaryFunction callback) {
        start(documents(initialDirectory, mimeTypes).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), OPEN_FILES, callback);
    }

    @Override
    public void getDirectoryPath(String initialDirectory, UnaryFunction callback) {
        start(withInitialUri(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), initialDirectory), OPEN_DIRECTORY, callback);
    }

    private Intent documents(String initialDirectory, List<String> mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes.size() == 1) {
            intent.setType(mimeTypes.get(0));
        } else {
            intent.setType("*/*");
            if (!mimeTypes.isEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
            }
        }
        return withInitialUri(intent, initialDirectory);
    }

    /** The picker opens in the given folder from API 26 on. */
    private Intent withInitialUri(Intent intent, String initialDirectory) {
        // With a null directory or an older SDK the extra is left off; the string is parsed as a
        // URI without any check.
        if (initialDirectory != null && sdkChecker.sdkIsAtLeast(Build.VERSION_CODES.O)) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialDirectory));
        }
        return intent;
    }

    private void start(Intent intent, int requestCode, UnaryFunction callback) {
        // The callback is keyed by request code before the activity starts.
        pending.put(requestCode, callback);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Answers the callback waiting for this request with the chosen URI (a list of them for
     * several documents), or null (an empty list) when cancelled. False for another request.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Removing the callback means each one is answered at most once; an unknown code returns
        // false and touches nothing.
        UnaryFunction callback = pending.remove(requestCode);
        if (callback == null) {
            return false;
        }
        // A result other than RESULT_OK, or one with no data, counts as not chosen:
        // RESULT_CANCELED gives null for openFile and getDirectoryPath and an empty list for
        // openFiles.
        boolean chosen = resultCode == Activity.RESULT_OK && data != null;
        Object value;
        if (requestCode == OPEN_FILES) {
            List<String> uris = new ArrayList<>();
            // Several picks arrive as ClipData; when there is none, a single URI from getData
            // becomes a one-item list.
            ClipData clip = chosen ? data.getClipData() : null;
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri().toString());
                }
            } else if (chosen && data.getData() != null) {
                uris.add(data.getData().toString());
            }
            value = uris;
        } else {
            value = chosen && data.getData() != null ? data.getData().toString() : null;
        }
        // Every path that found a callback answers it, with the value wrapped in a Result.
        callback.a(new Result(value));
        return true;
    }
}
