/*
 * Gathers RSA and AES routines behind one object: public-key decryption for signature checks,
 * public-key encryption, Base64 AES encryption and decryption with a caller-supplied key, and
 * keyless no-padding AES decoding of script data. Every method passes its arguments straight to
 * RSAUtil or AESUtil and returns their result unchanged.
 */
package com.talvinia.crypto

object EncryptManager {

    var publicKeyOne =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDdGSZ2nHfk7sdL6ZFLvky4FrR5QpAEWlif9jaELUsCI++" + "2lXmf+s1kF32bd1/cxryRTnq7nSYtgz2n4CiDpTHR7NNhr/qDIXpDPxrFoXKTw4QHNHpOv88fci+7f/gjSIo" + "dvVpKZv7DXbZss7Dz0LSAQlD+Gr8HAgKrb0bPBJ6UBwIDAQAB"
    var publicKeyTwo =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQD4XlC5vKNI9r5R9/m7kzZ5EKsyRMchCkcwi3IBxzDlwt" + "xERdSzjSRNjJuOl5eoXm9S3YFPZP3L6kgUSZzO3m0W1us3ovoFmM1EHP3xxKJH8tgfjPTV51a2exDGNAAZPqqd" + "OU4nX1Hlmhe4wzPENCa++GD84ef92dpnDXEaaixwAwIDAQAB"
    var publicKeyThree =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/l9Ef5qsfwzO6kDRKIllRi7V2ur1Zn2POrfb1v+MUMxnEf" + "hQhHLC2R3vw5NHSSu7Fq5FE0TdYVeDQ5fA9KBqiZ2PDgFi2zhKJXuPEygV0Sa2xcvhZkUl2TydIIYt7bU5bjxM" + "u8jXndh7J9ro5ystqYcc7ankJyfo+2yxv3fgn7QIDAQAB"
    var publicKeyFour =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTzZp2hJb1/iAOvQnsUVmbG8AM6XwbDc1nxkhe3hSSLUbID" + "bFL84hOkH+4MU6nN6Ka7eV2Huerfq9zXsvl53hRV0S6YEwUE15qC8ePCvXAmrQstddvEwEF/RSRuEIUPa8w6Rr" + "squv9I1HfHUBs4evWo5kbpJlJjVpgQ4eHkCt6ZQIDAQAB"

    /**
     * Always uses the key literal written here, not the properties above, so reassigning those
     * does not change the signature checks in ScriptUtil.
     */
    fun decryptWithPublicKey(data: String): ByteArray {
        return RSAUtil.decryptByPublicKey(data, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDfcdjWdKFBBUn9h0DhFpJH1NIoKvJisPxEbMYRLDgFKEhe2q+yt6XOkMQzpUKLMpYUSxrqvpGhOhCs3F+nxNBbw+XjMGvDE1vM877gwNATpFnm8u+b7PQBHHFSyx8+Wt43JQohlO0oOgVnLSm7Fy9qeX/lT/M8IfZWbxM/phJPtwIDAQAB")
    }

    /**
     * RSA公钥加密
     * @param data 待加密数据
     * @param key 公钥
     * @return 加密数据
     */
    fun encryptWithPublicKey(data: ByteArray, key: ByteArray): ByteArray {
        return RSAUtil.encryptByPublicKey(data, key)
    }

    /**
     * 解密
     * @param data 待解密数据
     * @param key 密钥
     * @return 解密数据
     */
    fun decryptAes(data: String, key: String): String {
        return AESUtil.decryptBase64(data, key)
    }

    /**
     * 加密
     * @param data 待加密数据
     * @param key 密钥
     * @return 加密数据
     */
    fun encryptAes(data: String, key: String): String {
        return AESUtil.encryptToBase64(data, key)
    }

    /**
     * Unlike decryptAes this takes no key argument, leaving key and mode to AESUtil;
     * ScriptUtil.decryptScriptBytes feeds it raw bytes.
     */
    fun decodeScriptBytes(data: ByteArray):String {
        return AESUtil.decryptNoPadding(data)
    }

    /**
     * String form, used by ScriptUtil.decryptScript on the payload once its signature matches.
     */
    fun decodeScript(data: String):String {
        return AESUtil.decryptNoPadding(data)
    }
}
