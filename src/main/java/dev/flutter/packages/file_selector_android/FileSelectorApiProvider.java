package dev.flutter.packages.file_selector_android;

public final class FileSelectorApiProvider implements bb.NullaryFunction {
    /**
     * Returns whatever FileSelectorApi.Companion.e() yields on each call. Nothing is cached here.
     */
    @Override
    public final Object invoke() {
        FileSelectorApi.Companion companion = FileSelectorApi.Companion;
        return companion.e();
    }
}
