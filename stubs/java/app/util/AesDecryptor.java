/*
 * Stand-in for the e-sign maker's app.util.AesDecryptor (not served by any registry): the AES
 * decryption of the e-sign licence data. No key material exists in this build, so decrypt()
 * decrypts nothing and fails every time, as a wrong key does; EsignSdk treats that as a failed
 * licence check.
 */
package app.util;

import java.security.GeneralSecurityException;

public class AesDecryptor {

    private static AesDecryptor instance;

    public static synchronized AesDecryptor getInstance() {
        if (instance == null) {
            instance = new AesDecryptor();
        }
        return instance;
    }

    public String decrypt(String key, String data) throws GeneralSecurityException {
        throw new GeneralSecurityException("decryption failed: no valid key");
    }
}
