/*
 * Encrypts and decrypts strings with EncryptManager's AES calls, under a data key kept per alias
 * in shared preferences. loadDataKey runs first in every call: it keeps the cached key for the
 * same alias, else reads the stored one, else creates a random 16-length key and stores it.
 * Construction also opens the Android key store, where createKeyIfAbsent can generate an RSA pair
 * for an alias.
 */
package com.talvinia.cms.encrypt;

import android.os.Build;
import android.security.KeyPairGeneratorSpec;

import com.talvinia.cms.CMSSDKManager;
import com.talvinia.cms.common.LogUtils;
import com.talvinia.cms.sp.PPSharePreferenceHelper;
import com.talvinia.crypto.EncryptManager;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

public class KeyChainUtils {
    static KeyChainUtils instance;
    /**
     * Cached data key for dataKeyAlias; both are reset together when a different alias is
     * requested.
     */
    String dataKey;
    String dataKeyAlias;
    KeyStore keyStore;

    public static KeyChainUtils getInstance() {
        // Concurrent first calls still create one shared instance.
        synchronized (KeyChainUtils.class) {
            if (instance == null) {
                instance = new KeyChainUtils();
            }
        }
        return instance;
    }

    public KeyChainUtils() {
        initKeyStore("cms_key");
    }

    private void initKeyStore(String keyAlias) {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Loading with a null parameter opens the Android key store. A failure is only logged,
            // leaving keyStore null or not loaded.
            keyStore.load(null);
        } catch (Exception e) {
            LogUtils.INSTANCE.printError(e);
        }
    }

    private void createKeyIfAbsent(String keyAlias) {
        if (!"".equals(keyAlias)) {
            try {
                if (!keyStore.containsAlias(keyAlias)) {
                    // The pair's certificate is valid from now until one year later. Below API 18
                    // no spec is built and initialize is skipped.
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    end.add(Calendar.YEAR, 1);
                    KeyPairGeneratorSpec spec = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        spec = new KeyPairGeneratorSpec.Builder(CMSSDKManager.INSTANCE.getApplication())
                                .setAlias(keyAlias)
                                .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                                .setSerialNumber(BigInteger.ONE)
                                .setStartDate(start.getTime())
                                .setEndDate(end.getTime())
                                .build();
                    }
                    KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        kpGenerator.initialize(spec);
                    }
                    kpGenerator.generateKeyPair();
                }
            } catch (Exception e) {
                LogUtils.INSTANCE.printError(e);
            }
        }
    }

    private void loadDataKey(String keyAlias) {
        // Example: after a call with "a", a call with "b" drops a's cached key and loads
        // "data_key_b" instead.
        if (dataKeyAlias == null || !dataKeyAlias.equals(keyAlias)) {
            dataKey = null;
            dataKeyAlias = keyAlias;
        }
        if (dataKey == null || dataKey.isEmpty()) {
            String dataKeyString = PPSharePreferenceHelper.INSTANCE.getString(CMSSDKManager.INSTANCE.getApplication(), "data_key_" + keyAlias, "");
            // An empty stored value means there is no key yet, so a new one is generated and saved
            // for later calls and restarts to reuse. If generation fails, dataKey stays null.
            if (dataKeyString.isEmpty()) {
                try {
                    dataKey = EncryptUtils.INSTANCE.randomString(16);
                    PPSharePreferenceHelper.INSTANCE.putString(CMSSDKManager.INSTANCE.getApplication(), "data_key_" + keyAlias, dataKey);
                } catch (Exception e) {
                    LogUtils.INSTANCE.printError(e);
                }
            } else {
                try {
                    dataKey = dataKeyString;
                } catch (Exception e) {
                    LogUtils.INSTANCE.printError(e);
                }
            }
        }
    }

    public String decrypt(String data, String keyAlias) {
        // The key is loaded before the empty-argument check, so even an empty alias gets a stored
        // key under "data_key_".
        loadDataKey(keyAlias);
        if ("".equals(keyAlias) || "".equals(data)) {
            return "";
        }
        try {
            // Any decryption failure yields an empty string, the same as empty input; encrypt has
            // no such catch.
            return EncryptManager.INSTANCE.decryptAes(data, dataKey);
        } catch (Exception e) {
            LogUtils.INSTANCE.printError(e);
            return "";
        }
    }

    public String encrypt(String data, String keyAlias) {
        loadDataKey(keyAlias);
        if ("".equals(keyAlias) || "".equals(data)) {
            return "";
        } else {
            return EncryptManager.INSTANCE.encryptAes(data, dataKey);
        }
    }
}
