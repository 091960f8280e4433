/*
 * Encrypts and decrypts reply text with AES in CBC mode with PKCS5 padding under a fixed key. Each
 * encryption draws a fresh random IV and puts it before the cipher text, and the whole buffer is
 * Base64-encoded. decrypt splits the first 16 bytes back off as the IV.
 */
package app.core.network.crypto;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encoding of the server's POST replies: AES/CBC/PKCS5Padding under KEY, the random IV put
 * before the cipher text, all as Base64 text. The replacement server encrypts with this class.
 */
public class CryptoUtils {
    /**
     * The key is 16 UTF-8 bytes, which selects AES-128.
     */
    private static final byte[] KEY = "tk-api-reply-key".getBytes(StandardCharsets.UTF_8);
    private static final String CIPHER = "AES/CBC/PKCS5Padding";

    public static String encrypt(String text) {
        try {
            // A new IV on every call means the same text encrypts to a different result each time.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The output layout is the IV followed by the cipher text. For example, a 5-byte text
            // pads to 16 bytes, the output is 32 bytes, and its Base64 form is 44 characters.
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            // Cipher setup or encryption failures are rethrown unchecked, so encrypt never returns
            // null.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null when the text is not a reply encrypted under the key.
     */
    public static String decrypt(String text) {
        try {
            byte[] in = Base64.getDecoder().decode(text);
            Cipher cipher = Cipher.getInstance(CIPHER);
            // The first 16 decoded bytes are taken as the IV.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(in, 0, 16));
            // Only the bytes after the IV are decrypted.
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, input shorter than the IV, a wrong key or bad padding, and null text all
            // end here and give null.
            return null;
        }
    }
}
