package app.biometric;

/** Encrypted bytes as stored: the cipher's IV followed by the ciphertext. */
public class EncryptedBlob {

    public final byte[] data;

    public EncryptedBlob(byte[] data) {
        this.data = data;
    }
}
