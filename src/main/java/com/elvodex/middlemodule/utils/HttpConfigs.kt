/*
 * Gathers service base URLs as constants, with short keys for the backends. Private lists group
 * the URLs into alternative sets, plus parallel "label:url" string lists for display, and getters
 * expose them. Each getter returns the same mutable ArrayList every time, so a change made by one
 * caller is seen by all later callers.
 */
package com.elvodex.middlemodule.utils

object HttpConfigs {
    const val HARBOR = "harbor"
    const val SMILE = "smile"
    const val BEHAVIOR = "behavior"
    const val SENSORS = "sensors"
    const val CMS = "cms"

    /**
     * Only some of these end in '/', so code appending paths can't assume a trailing slash.
     */
    const val ZXDRD_URL = "https://harbor-zrd.api.example/"
    const val ZSTZXD_URL = "https://harbor-zst.api.example/"

    const val BUSINESS_URL = "https://business.api.example/"
    const val DRDRD_URL = "https://smile-zrd.api.example/"
    const val ZSTFK_URL = "https://smile-zst.api.example"

    const val BIGDATA_URL = "https://bigdata.api.example"

    const val BDRC_DEV_URL = "http://collect-dev.k8s.example"
    const val BDRC_RELEASE_URL = "http://collect-release.k8s.example"

    const val COLLECT_URL = "https://collect.api.example"

    const val CMS_TEST5_URL = "http://cms-test5.k8s.example/"
    const val CMS_SIT_URL = "https://cms-sit.staging.example/"
    const val CMS_V1_URL = "https://cms-v1.api.example/"

    private val ZXD_URLS = arrayListOf(ZXDRD_URL, ZSTZXD_URL)
    /**
     * Each entry has the form "label:url". The URL itself contains ':', so the label must be split
     * off at the first colon only.
     */
    private val ZXD_LABELED_URLS = arrayListOf("habor zrd:$ZXDRD_URL", "habor zst:$ZSTZXD_URL")

    private val DRD_URLS = arrayListOf(DRDRD_URL, ZSTFK_URL)

    private val CMS_TEST_URLS = arrayListOf(CMS_TEST5_URL, CMS_SIT_URL)

    private val SMILE_LABELED_URLS = arrayListOf("$SMILE zrd:$DRDRD_URL", "$SMILE zst:$ZSTFK_URL")

    private val BDRC_URLS = arrayListOf(BDRC_DEV_URL, BDRC_RELEASE_URL)
    private val ANTIFRAUD_LABELED_URLS = arrayListOf("反欺诈ZRD:$BDRC_DEV_URL", "反欺诈ZST:$BDRC_RELEASE_URL")

    private val CMS_LABELED_URLS = arrayListOf("cms测试5:$CMS_TEST5_URL", "cms预发布:$CMS_SIT_URL")

    /**
     * Index i of each plain list matches index i of its labeled list; for example, index 1 of
     * getZxdUrls and of getZxdLabeledUrls both hold ZSTZXD_URL.
     */
    fun getZxdUrls() = ZXD_URLS

    fun getZxdLabeledUrls() = ZXD_LABELED_URLS

    fun getDrdUrls() = DRD_URLS

    fun getCmsTestUrls() = CMS_TEST_URLS

    fun getSmileLabeledUrls() = SMILE_LABELED_URLS

    fun getBdrcUrls() = BDRC_URLS

    fun getAntifraudLabeledUrls() = ANTIFRAUD_LABELED_URLS

    fun getCmsLabeledUrls() = CMS_LABELED_URLS

}
