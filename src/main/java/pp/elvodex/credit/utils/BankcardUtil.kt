/*
 * Maps a bank name to its logo, border and alpha drawables, colour and background resources. It
 * first reduces free-form or long bank names to one of the short keys used in its table.
 */
package pp.elvodex.credit.utils

import com.sybetro.jmstore.R
import com.elvodex.framework.utils.StringUtil
import pp.elvodex.credit.bankcard.model.bean.BankLogoBean

object BankcardUtil {

    /**
     * Keys are the short four-character names. Lookups must pass through normalizeBankName to hit
     * them.
     */
    private val bankLogos = HashMap<String, BankLogoBean>()

    init {
        bankLogos["工商银行"] = BankLogoBean(
            R.drawable.icbc_logo,
            R.drawable.icbc_logo_border,
            R.drawable.icbc_logo_alpha,
            R.color.color_d0545e,
            R.drawable.bg_rectangle_dc5661
        )

        bankLogos["农业银行"] = BankLogoBean(
            R.drawable.agricultural_logo,
            R.drawable.abc_logo_border,
            R.drawable.abc_logo_alpha,
            R.color.color_489970,
            R.drawable.bg_rectangle_52a46b
        )

        bankLogos["招商银行"] = BankLogoBean(
            R.drawable.cmbc_logo,
            R.drawable.cmb_logo_border,
            R.drawable.cmb_logo_alpha,
            R.color.color_d0545e,
            R.drawable.bg_rectangle_dc5661
        )

        bankLogos["中国银行"] = BankLogoBean(
            R.drawable.china_logo,
            R.drawable.boc_logo_border,
            R.drawable.boc_logo_alpha,
            R.color.color_d0545e,
            R.drawable.bg_rectangle_dc5661
        )

        bankLogos["邮储银行"] = BankLogoBean(
            R.drawable.postal_logo,
            R.drawable.psbc_logo_border,
            R.drawable.psbc_logo_alpha,
            R.color.color_489970,
            R.drawable.bg_rectangle_52a46b
        )

        bankLogos["民生银行"] = BankLogoBean(
            R.drawable.cmsb_logo,
            R.drawable.cmbc_logo_border,
            R.drawable.cmbc_logo_alpha,
            R.color.color_489970,
            R.drawable.bg_rectangle_52a46b
        )

        bankLogos["平安银行"] = BankLogoBean(
            R.drawable.pingan_logo,
            R.drawable.pab_logo_border,
            R.drawable.pab_logo_alpha,
            R.color.color_e28055,
            R.drawable.bg_rectangle_bea860
        )

        bankLogos["兴业银行"] = BankLogoBean(
            R.drawable.cib_logo,
            R.drawable.cib_logo_border,
            R.drawable.cib_logo_alpha,
            R.color.color_4972b8,
            R.drawable.bg_rectangle_5688dc
        )

        bankLogos["光大银行"] = BankLogoBean(
            R.drawable.ceb_logo,
            R.drawable.ceb_logo_border,
            R.drawable.ceb_logo_alpha,
            R.color.color_947bd5,
            R.drawable.bg_rectangle_7452a4
        )

        bankLogos["中信银行"] = BankLogoBean(
            R.drawable.chinacitic_logo,
            R.drawable.citic_logo_border,
            R.drawable.citic_logo_alpha,
            R.color.color_d0545e,
            R.drawable.bg_rectangle_dc5661
        )

        bankLogos["浦发银行"] = BankLogoBean(
            R.drawable.spdb_logo,
            R.drawable.spdb_logo_border,
            R.drawable.spdb_logo_alpha,
            R.color.color_4972b8,
            R.drawable.bg_rectangle_5688dc
        )

        bankLogos["广发银行"] = BankLogoBean(
            R.drawable.cgb_logo,
            R.drawable.cgb_logo_border,
            R.drawable.cgb_logo_alpha,
            R.color.color_d0545e,
            R.drawable.bg_rectangle_dc5661
        )

        bankLogos["建设银行"] = BankLogoBean(
            R.drawable.ccb_logo,
            R.drawable.ccb_logo_border,
            R.drawable.ccb_logo_alpha,
            R.color.color_4972b8,
            R.drawable.bg_rectangle_5688dc
        )

        bankLogos["交通银行"] = BankLogoBean(
            R.drawable.bocom_logo,
            R.drawable.bcm_logo_border,
            R.drawable.bcm_logo_alpha,
            R.color.color_4972b8,
            R.drawable.bg_rectangle_5688dc
        )

        bankLogos["华夏银行"] = BankLogoBean(
            R.drawable.hxb_logo,
            R.drawable.hxb_logo_border,
            R.drawable.hxb_logo_alpha,
            R.color.color_d0545e,
            R.drawable.bg_rectangle_dc5661
        )
    }

    /**
     * Returns null when the name normalises to "" or to a name with no table entry. For example, a
     * name containing 上海银行 normalises to 上海银行, which has no logo entry.
     */
    fun getBankLogo(bankName: String): BankLogoBean? {
        val name: String = normalizeBankName(bankName)
        return bankLogos[name]
    }

    private fun normalizeBankName(bankName: String): String {
        // These three short names are not substrings of any entry in bankNames, so without this
        // early return they would normalise to "".
        if ("邮储银行" == bankName || "浦发银行" == bankName || "广发银行" == bankName) {
            return bankName
        }
        val bankNames = arrayOf(
            "工商银行",
            "农业银行",
            "中国银行",
            "建设银行",
            "邮政储蓄银行",
            "平安银行",
            "民生银行",
            "光大银行",
            "广东发展银行",
            "中信银行",
            "兴业银行",
            "华夏银行",
            "浦东发展银行",
            "国家邮政局邮政储汇局",
            "上海银行",
            "交通银行",
            "招商银行"
        )
        // The loop does not break, so left ends at the index of the last array entry contained in
        // bankName. For example, 中国工商银行股份有限公司 contains only 工商银行 and gives index 0.
        var left = -1
        if (StringUtil.isNotEmpty(bankName)) {
            val len = bankName.length
            if (len > 0) {
                for (i in bankNames.indices) {
                    // This is a substring test: the input only has to contain the standard name
                    // somewhere, such as a branch suffix after it.
                    if (bankName.indexOf(bankNames[i]) > -1) {
                        left = i
                    }
                }
            }
        }
        var standardName = ""
        // No match leaves left at -1 and returns "", so getBankLogo returns null.
        if (left != -1) {
            standardName = bankNames[left]

            //特殊情况单独处理
            if ("浦东发展银行" == standardName) {
                standardName = "浦发银行"
            } else if ("广东发展银行" == standardName) {
                standardName = "广发银行"
            } else if ("邮政储蓄银行" == standardName || "国家邮政局邮政储汇局" == standardName) {
                standardName = "邮储银行"
            }
        }
        return standardName
    }

    /**
     * Only the length is checked, 15 to 19 inclusive, and the characters themselves are not. A
     * 16-character string passes and a 20-character string fails.
     */
    fun isValidBankCard(bankCard: String): Boolean {
        return !(bankCard.length < 15 || bankCard.length > 19)
    }
}
