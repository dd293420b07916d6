package keygen;

import android.security.keystore.KeyGenParameterSpec;

/** Adds the caller's options to a key before it is generated. */
public interface KeyConfigurer {
    void configure(KeyGenParameterSpec.Builder builder);
}
