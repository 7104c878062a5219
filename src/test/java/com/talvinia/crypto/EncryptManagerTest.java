/*
 * Checks the SDK's cryptography on its own. It runs an AES round trip with a 16-character session
 * key, then RSA in both directions with a freshly generated key pair: public to private, as for a
 * sealed session key, and private to public, as for a signed script.
 */
package com.talvinia.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptManagerTest {

    @Test
    public void aesRoundTripWithTheSessionKey() {
        String key = "0123456789abcdef";
        String cipher = EncryptManager.INSTANCE.encryptAes("{\"pageCode\":\"home\"}", key);
        assertNotEquals("{\"pageCode\":\"home\"}", cipher);
        assertEquals("{\"pageCode\":\"home\"}", EncryptManager.INSTANCE.decryptAes(cipher, key));
        // another key does not give the text back
        assertNotEquals("{\"pageCode\":\"home\"}", EncryptManager.INSTANCE.decryptAes(cipher, "fedcba9876543210"));
    }

    @Test
    public void rsaPublicKeyEncryptionOpensWithThePrivateKey() throws Exception {
        // A new key pair is generated on every run, and the map is read back through RSAUtil's
        // encoded-key getters.
        Map<String, Key> keys = RSAUtil.generateKeyMap();
        byte[] aesKey = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = EncryptManager.INSTANCE.encryptWithPublicKey(aesKey, RSAUtil.getPublicKeyEncoded(keys));
        assertArrayEquals(aesKey, RSAUtil.decryptByPrivateKey(sealed, RSAUtil.getPrivateKeyEncoded(keys)));

        // and the other way, as a signed script is checked: private key in, public key out
        byte[] signed = RSAUtil.encryptByPrivateKey(aesKey, RSAUtil.getPrivateKeyEncoded(keys));
        // decryptByPublicKey takes both the ciphertext and the key as Base64 strings without line
        // breaks, unlike the byte-array calls above.
        String publicKey = Base64.encodeToString(RSAUtil.getPublicKeyEncoded(keys), Base64.NO_WRAP);
        assertArrayEquals(aesKey, RSAUtil.decryptByPublicKey(Base64.encodeToString(signed, Base64.NO_WRAP), publicKey));
    }
}
