/*
 * Answers SDK version checks for FileSelectorApiImpl by delegating to its static a(int).
 */
package dev.flutter.packages.file_selector_android;

public final class FileSelectorSdkCheckerImpl implements FileSelectorApiImpl.AndroidSdkChecker {

    @Override
    public final boolean sdkIsAtLeast(int i) {
        return FileSelectorApiImpl.a(i);
    }
}
