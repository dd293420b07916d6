package p2;

import android.media.MediaCodec;

/** A sample's encryption data, in the framework form that secure queueing takes. */
public final class SampleCryptoInfo {
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
}
