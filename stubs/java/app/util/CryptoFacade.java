/*
 * Stand-in for the e-sign maker's app.util.CryptoFacade (not served by any registry): the
 * decryption step of the licence request signature. No key material exists in this build, so
 * decrypt() decrypts nothing and returns null (the request then carries no valid signature).
 */
package app.util;

public class CryptoFacade {

    public static byte[] decrypt(byte[] data) {
        return null;
    }
}
