package k0;

/** Hears that reader has an image ready. */
public interface OnImageAvailableListener {

    void onImageAvailable(ImageReaderProxy reader);
}
