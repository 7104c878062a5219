/*
 * Provides RSA with PKCS1 padding. It parses X.509 public and PKCS#8 private keys from bytes or
 * NO_WRAP Base64, encrypts and decrypts with either key, and generates 1024-bit key pairs kept in
 * a two-entry map read back by the get helpers. When the cipher reports a positive block size,
 * longer data is split and each piece gets its own doFinal: doBlockCipher does this for
 * encryption, and inline loops do it for private-key decryption. Otherwise the whole input goes
 * through a single doFinal, and public-key decryption never splits.
 */
package com.talvinia.crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

/*************************************************
 * 非对称加密  RSA 算法 ： 加密解密
 * ***********************************************/

class RSAUtil {


    private static final int KEY_SIZE = 1024;

    /**
     * Map keys shared by generateKeyMap and the getters; a map built elsewhere must use the same
     * names or the getters find nothing.
     */
    private static final String PUBLIC_KEY_NAME = "RSAPublicKey";
    private static final String PRIVATE_KEY_NAME = "RSAPrivateKey";

    public static final String ALGORITHM = "RSA";
    /* RSA 加密算法的类型 */
    private static String TRANSFORMATION = "RSA/None/PKCS1Padding";

    /*****************
     * 解密 私钥解密
     *******************************************/
    public static byte[] decryptByPrivateKey(byte[] encrypt, byte[] keyByte) throws Exception {
        byte[] decrypt = null;
        //取得私钥  PKCS8EncodedKeySpec 密钥规范类【Key以PKCS #8编码形式表示私钥】
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyByte);

        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);

        //key变换 ： 根据传递进来的key 初始化为解密模式 【加密模式、解密模式、包装模式、 解包装模式】
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        int inputLen = encrypt.length;
        // Each loop pass reads exactly maxLen bytes from offSet, so the ciphertext is expected to
        // be a whole number of blocks. For example, 256 bytes with maxLen 128 gives doFinal at
        // offsets 0 and 128, and the outputs are appended in order.
        int maxLen = cipher.getBlockSize();//获取块大小 ／【如果由于块特定的填充缺乏而无法执行任何操作，则为 0】
        if (maxLen > 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream(64);
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 分块解密
            while (inputLen - offSet > 0) {
                cache = cipher.doFinal(encrypt, offSet, maxLen);
                out.write(cache);
                i++;
                offSet = i * maxLen;
            }
            decrypt = out.toByteArray();
        } else {
            // Without a block size, the whole input is decrypted in one call.
            decrypt = cipher.doFinal(encrypt);
        }
        return decrypt;
    }


    /**
     * 解密 私钥解密
     */
    public static String decryptByPrivateKey(String encrypt, PrivateKey privateKey) throws Exception {

        String result = "";
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);

        //key变换 ： 根据传递进来的key 初始化为解密模式
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        int maxLen = cipher.getBlockSize();//获取块大小
        // Expects NO_WRAP Base64 ciphertext; the decoded bytes are split into maxLen chunks
        // exactly as in the byte-array overload.
        byte[] toDecryData = Base64.decode(encrypt, Base64.NO_WRAP);
        if (maxLen > 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream(64);
            int inputLen = toDecryData.length;
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 分块解密
            while (inputLen - offSet > 0) {
                cache = cipher.doFinal(toDecryData, offSet, maxLen);
                out.write(cache);
                i++;
                offSet = i * maxLen;
            }
            byte[] resultData = out.toByteArray();
            // Plaintext bytes become a String in the platform default charset, mirroring
            // key.getBytes() in encryptByPublicKey(String, PublicKey).
            result = new String(resultData);
        } else {
            byte[] outBytes = cipher.doFinal(toDecryData);
            result = new String(outBytes);
        }


        return result;
    }


    /**
     * 解密 使用公钥 解密
     */
    public static byte[] decryptByPublicKey(byte[] encrypt, byte[] keyByte) throws Exception {

        //取得公钥 ／ X509EncodedKeySpec
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(keyByte);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PublicKey publicKey = keyFactory.generatePublic(publicKeySpec);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, publicKey);

        // No splitting here: everything goes through one doFinal, so the input must fit a single
        // RSA operation.
        return cipher.doFinal(encrypt);
    }


    /**
     * 解密 使用公钥 解密
     */
    public static byte[] decryptByPublicKey(String encrypt, String publicKey) throws Exception {

        //取得公钥 ／ X509EncodedKeySpec
        byte[] toDencryptData = Base64.decode(encrypt, Base64.NO_WRAP);
        // Both the ciphertext and the X.509 public key are NO_WRAP Base64 strings; the result
        // stays raw bytes.
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP));
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PublicKey publicK = keyFactory.generatePublic(publicKeySpec);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, publicK);

        return cipher.doFinal(toDencryptData);
    }


    /***************************
     * 加密：使用公钥加密
     */
    public static byte[] encryptByPublicKey(byte[] key, byte[] keyByte) throws Exception {
        // 取得公钥
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyByte);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);

        // 对数据加密： 对Cipher初始化，这里使用的是加密模式，并传入要使用的密钥
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // 分块加密
        byte[] toArray = doBlockCipher(key, cipher, cipher.getBlockSize());
        // doBlockCipher returns null only when the block size is not positive, and then the data
        // is encrypted in one call.
        if (null != toArray)
            return toArray;

        return cipher.doFinal(key);
    }

    /*************************************************
     * 加密：使用公钥加密，结果以 Base64 返回
     ****************************************/
    public static String encryptByPublicKey(String key, PublicKey publicKey) throws Exception {

        // 对数据加密： 对Cipher初始化，这里使用的是加密模式，并传入要使用的密钥
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int maxLen = cipher.getBlockSize();//获取块大小
        String result = "";
        // The default-charset bytes of the text are encrypted, and the ciphertext is returned as
        // NO_WRAP Base64.
        byte[] key_byte = key.getBytes();

        // 分块加密
        byte[] toArray = doBlockCipher(key_byte, cipher, maxLen);
        if (null != toArray) {
            result = Base64.encodeToString(toArray, Base64.NO_WRAP);
        } else
            result = Base64.encodeToString(cipher.doFinal(key_byte), Base64.NO_WRAP);
        return result;

    }

    //分块加解密：块大小大于 0 时按块处理，否则返回 null
    private static byte[] doBlockCipher(byte[] data, Cipher cipher, int maxLen)
            throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
        byte[] toArray = null;
        if (maxLen > 0) {

            int inputLen = data.length;
            int offSet = 0;
            int blockSize = 0;
            int blockN = 0;
            // outputSize is asked for the whole input length and used as the slot width for every
            // chunk's output.
            int outputSize = cipher.getOutputSize(data.length);
            int i = 0;
            // blockN rounds up: 250 bytes with maxLen 100 gives 250/100 + 1 = 3 chunks, while 200
            // bytes gives exactly 2.
            if (data.length % maxLen != 0)
                blockN = data.length / maxLen + 1;
            else
                blockN = data.length / maxLen;
            byte[] out = new byte[outputSize * blockN];
            // 调用块加密处理，每块的输出依次写入 out
            while (inputLen - offSet > 0) {
                // Every chunk is maxLen bytes except the last, which takes the remainder: for 250
                // bytes, chunks of 100, 100 and 50 at input offsets 0, 100 and 200.
                if (inputLen - offSet > maxLen) {
                    blockSize = maxLen;
                } else {
                    blockSize = inputLen - offSet;
                }
                // Chunk i is written at out offset i*outputSize, so the result is blockN slots of
                // outputSize bytes laid end to end.
                cipher.doFinal(data, offSet, blockSize, out, i * outputSize);
                i++;
                offSet = i * maxLen;
            }
            toArray = out;
        }

        return toArray;
    }


    /*************************************************
     * 加密：使用私钥加密
     ****************************************/
    public static byte[] encryptByPrivateKey(byte[] sign_byte, byte[] key_byte) throws Exception {
        // 取得私钥
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(key_byte);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        // 生成私钥
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
        // 数据加密
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Same flow as encryptByPublicKey(byte[], byte[]) but with a PKCS#8 private key; a
        // positive block size sends the data through doBlockCipher.
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        // 获取块的大小
        int maxLen = cipher.getBlockSize();
        byte[] toArray = doBlockCipher(sign_byte, cipher, maxLen);
        if (null != toArray)
            return toArray;

        // 输出加密数据
        return cipher.doFinal(sign_byte);
    }


    /**
     * 获取私钥密钥Key
     *
     * @param keyMap 密钥映射关系
     */
    public static Key getPrivateKey(Map<String, Key> keyMap) throws Exception {
        // Returns null when the map has no entry under PRIVATE_KEY_NAME.
        Key key = keyMap.get(PRIVATE_KEY_NAME);
        return key;
    }


    //获取私钥密钥
    public static byte[] getPrivateKeyEncoded(Map<String, Key> keyMap) throws Exception {
        Key key = keyMap.get(PRIVATE_KEY_NAME);
        // Unlike getPrivateKey, a missing entry here ends in a NullPointerException on getEncoded.
        return key.getEncoded();
    }

    //    获取公钥密钥
    public static Key getPublicKey(Map<String, Key> keyMap) throws Exception {
        Key key = keyMap.get(PUBLIC_KEY_NAME);
        return key;

    }

    //    获取公钥密钥
    public static byte[] getPublicKeyEncoded(Map<String, Key> keyMap) throws Exception {
        Key key = keyMap.get(PUBLIC_KEY_NAME);
        // getEncoded gives the X.509 form that the byte-array public-key methods parse back.
        return key.getEncoded();
    }


    /**
     * 生成 密钥对   传递一个密钥源
     *
     * @param seed 随机源种子
     */
    public static Map<String, Key> generateKeyMap(byte[] seed) throws Exception {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(ALGORITHM); //key对指定算法
        // The seed goes to SecureRandom's constructor, and the generator uses it with KEY_SIZE
        // bits.
        SecureRandom secureRandom = new SecureRandom(seed);                   //设置随机源
        keyPairGen.initialize(KEY_SIZE, secureRandom);
        KeyPair keyPair = keyPairGen.generateKeyPair();              //key对生成
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic(); //公钥
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate(); //私钥
        // Capacity 2 matches the two entries stored below.
        Map<String, Key> keyMap = new HashMap<>(2);
        keyMap.put(PUBLIC_KEY_NAME, publicKey);
        keyMap.put(PRIVATE_KEY_NAME, privateKey);
        return keyMap;
    }

    /**
     * 自己提供密钥生成密钥对
     */
    public static Map<String, Key> generateKeyMap(String seedString) throws Exception {
        // Seed bytes come from the platform default charset.
        return generateKeyMap(seedString.getBytes());
    }

    /**
     * 以随机 UUID 为种子生成密钥对
     */
    public static Map<String, Key> generateKeyMap() throws Exception {
        // Seeds generateKeyMap(byte[]) with the text of a fresh random UUID.
        UUID uuid = UUID.randomUUID();
        String uuidString = uuid.toString();
        return generateKeyMap(uuidString.getBytes());
    }

    /**
     * 解析公钥
     */
    public static PublicKey parsePublicKey(String key) throws Exception {
        // Key text must be NO_WRAP Base64 of an X.509-encoded key, the form getPublicKeyEncoded
        // returns before Base64 encoding.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP));
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        return keyFactory.generatePublic(x509KeySpec);
    }

    /**
     * 解析私钥
     */
    public static PrivateKey parsePrivateKey(String key) throws Exception {
        // Same for private keys, using the PKCS#8 encoding returned by getPrivateKeyEncoded.
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP));
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        return keyFactory.generatePrivate(pkcs8KeySpec);
    }
}
