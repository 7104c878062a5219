/*
 * Response bean on top of BaseResp that holds loan amounts, rates, auth and risk flags, overdue
 * settings, identity fields and four lists of nested items. Each field is private, with a getter
 * and setter that store and return it unchanged, with no checks or derived values. Static nested
 * classes describe the list items: products, vouchers, loan purposes and refusal entries. A field
 * that is never set reads as 0, 0.0, false or null.
 */
package pp.elvodex.credit.index.model.bean;

import com.elvodex.framework.network.bean.BaseResp;

import java.util.List;

public class BaseInfoResp extends BaseResp {

    /**
     * Int status fields like this read 0 when never set, so an explicit 0 cannot be told apart
     * from an absent value.
     */
    private int applyProgress;
    private boolean isCreditCardBand;
    private int riskUserType;
    private int emContactNum;
    /**
     * Stored as an int and read through getIsEmContact, unlike the boolean flags; callers compare
     * numbers here, not true or false.
     */
    private int isEmContact;
    private int needAddContacts;
    private int basicsAuth;
    private int phoneAuth;
    /**
     * Amounts and rates are doubles, so sums carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double subCreditLine;
    private double subCanBorrowAmount;
    /**
     * The open and close times are separate ints; nothing checks that one comes before the other.
     */
    private int riskTradeOpenTime;
    private int riskTradeCloseTime;
    private int purposeChannel;
    private int sex;
    private double guaranteeRate;
    private String userGid;
    private boolean isMultiple;
    private double baseRate;
    private int productPeriod;
    private double creditLine;
    private double canBorrowAmount;
    private double riskCanBorrowAmount;
    private int dueTime;
    private double maxLoanAmount;
    /**
     * An int, while maxLoanAmount is a double, so this minimum holds whole numbers only.
     */
    private int lowestLoan;
    private String rateRedisGid;
    private boolean reachUserLimit;
    private boolean reachMoneyLimit;
    private boolean limitUserLoan;
    private String limitUserLoanReason;
    /**
     * refuseFlag and the refuseInfos list are set separately, and the class does not keep them
     * consistent.
     */
    private int refuseFlag;
    //分种产品产品利率
    private List<ProductsBean> products;

    //逾期费率
    private double overduePfMgrRate;
    /**
     * The three overdue rates and two day values are stored separately; nothing here ties a rate
     * to a day count or checks their order.
     */
    private double overdueRate;
    private double overdueRate2;
    private double overdueRate3;

    private int overdueRateDay1;
    private int overdueRateDay2;

    /**
     * Each list field stays null, not empty, until its setter runs, so getVouchers,
     * getLoanPurposeList, getRefuseInfos and getProducts can return null.
     */
    private List<VouchersBean> vouchers;
    private List<LoanPurposeListBean> loanPurposeList;
    private List<RefuseInfosBean> refuseInfos;
    private String jumpAddressType;
    //身份信息
    private String userName;
    private String idCardNo;
    //是否设置交易密码
    private boolean hasTransPwd;

    public double getBaseRate() {
        return baseRate;
    }

    public void setBaseRate(double baseRate) {
        this.baseRate = baseRate;
    }

    public int getProductPeriod() {
        return productPeriod;
    }

    public void setProductPeriod(int productPeriod) {
        this.productPeriod = productPeriod;
    }

    public double getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(double creditLine) {
        this.creditLine = creditLine;
    }

    public double getCanBorrowAmount() {
        return canBorrowAmount;
    }

    public void setCanBorrowAmount(double canBorrowAmount) {
        this.canBorrowAmount = canBorrowAmount;
    }

    public double getRiskCanBorrowAmount() {
        return riskCanBorrowAmount;
    }

    public void setRiskCanBorrowAmount(double riskCanBorrowAmount) {
        this.riskCanBorrowAmount = riskCanBorrowAmount;
    }

    public int getDueTime() {
        return dueTime;
    }

    public void setDueTime(int dueTime) {
        this.dueTime = dueTime;
    }

    public int getPhoneAuth() {
        return phoneAuth;
    }

    public void setPhoneAuth(int phoneAuth) {
        this.phoneAuth = phoneAuth;
    }

    /**
     * The getter keeps the extra "Is" prefix, so under JavaBeans naming the property it exposes is
     * called isCreditCardBand.
     */
    public boolean isIsCreditCardBand() {
        return isCreditCardBand;
    }

    public void setIsCreditCardBand(boolean isCreditCardBand) {
        this.isCreditCardBand = isCreditCardBand;
    }

    public int getLowestLoan() {
        return lowestLoan;
    }

    public void setLowestLoan(int lowestLoan) {
        this.lowestLoan = lowestLoan;
    }

    public double getMaxLoanAmount() {
        return maxLoanAmount;
    }

    public void setMaxLoanAmount(double maxLoanAmount) {
        this.maxLoanAmount = maxLoanAmount;
    }

    /**
     * Same naming as isIsCreditCardBand: the exposed property is isMultiple.
     */
    public boolean isIsMultiple() {
        return isMultiple;
    }

    public void setIsMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
    }

    public int getBasicsAuth() {
        return basicsAuth;
    }

    public void setBasicsAuth(int basicsAuth) {
        this.basicsAuth = basicsAuth;
    }

    public String getRateRedisGid() {
        return rateRedisGid;
    }

    public void setRateRedisGid(String rateRedisGid) {
        this.rateRedisGid = rateRedisGid;
    }

    public boolean isReachUserLimit() {
        return reachUserLimit;
    }

    public void setReachUserLimit(boolean reachUserLimit) {
        this.reachUserLimit = reachUserLimit;
    }

    public boolean isReachMoneyLimit() {
        return reachMoneyLimit;
    }

    public void setReachMoneyLimit(boolean reachMoneyLimit) {
        this.reachMoneyLimit = reachMoneyLimit;
    }

    public boolean isLimitUserLoan() {
        return limitUserLoan;
    }

    public void setLimitUserLoan(boolean limitUserLoan) {
        this.limitUserLoan = limitUserLoan;
    }

    public String getUserGid() {
        return userGid;
    }

    public void setUserGid(String userGid) {
        this.userGid = userGid;
    }

    public int getRefuseFlag() {
        return refuseFlag;
    }

    public void setRefuseFlag(int refuseFlag) {
        this.refuseFlag = refuseFlag;
    }

    public String getLimitUserLoanReason() {
        return limitUserLoanReason;
    }

    public void setLimitUserLoanReason(String limitUserLoanReason) {
        this.limitUserLoanReason = limitUserLoanReason;
    }

    public double getGuaranteeRate() {
        return guaranteeRate;
    }

    public void setGuaranteeRate(double guaranteeRate) {
        this.guaranteeRate = guaranteeRate;
    }

    public boolean isHasTransPwd() {
        return hasTransPwd;
    }

    public void setHasTransPwd(boolean hasTransPwd) {
        this.hasTransPwd = hasTransPwd;
    }

    public double getSubCreditLine() {
        return subCreditLine;
    }

    public void setSubCreditLine(double subCreditLine) {
        this.subCreditLine = subCreditLine;
    }

    public double getSubCanBorrowAmount() {
        return subCanBorrowAmount;
    }

    public void setSubCanBorrowAmount(double subCanBorrowAmount) {
        this.subCanBorrowAmount = subCanBorrowAmount;
    }

    public String getJumpAddressType() {
        return jumpAddressType;
    }

    public void setJumpAddressType(String jumpAddressType) {
        this.jumpAddressType = jumpAddressType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public int getPurposeChannel() {
        return purposeChannel;
    }

    public void setPurposeChannel(int purposeChannel) {
        this.purposeChannel = purposeChannel;
    }

    public int getApplyProgress() {
        return applyProgress;
    }

    public void setApplyProgress(int applyProgress) {
        this.applyProgress = applyProgress;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }


    public int getRiskTradeOpenTime() {
        return riskTradeOpenTime;
    }

    public void setRiskTradeOpenTime(int riskTradeOpenTime) {
        this.riskTradeOpenTime = riskTradeOpenTime;
    }

    public int getRiskTradeCloseTime() {
        return riskTradeCloseTime;
    }

    public void setRiskTradeCloseTime(int riskTradeCloseTime) {
        this.riskTradeCloseTime = riskTradeCloseTime;
    }

    public int getRiskUserType() {
        return riskUserType;
    }

    public void setRiskUserType(int riskUserType) {
        this.riskUserType = riskUserType;
    }

    public int getEmContactNum() {
        return emContactNum;
    }

    public void setEmContactNum(int emContactNum) {
        this.emContactNum = emContactNum;
    }

    public int getIsEmContact() {
        return isEmContact;
    }

    public void setIsEmContact(int isEmContact) {
        this.isEmContact = isEmContact;
    }

    public int getNeedAddContacts() {
        return needAddContacts;
    }

    public void setNeedAddContacts(int needAddContacts) {
        this.needAddContacts = needAddContacts;
    }

    public double getOverduePfMgrRate() {
        return overduePfMgrRate;
    }

    public void setOverduePfMgrRate(double overduePfMgrRate) {
        this.overduePfMgrRate = overduePfMgrRate;
    }

    public double getOverdueRate() {
        return overdueRate;
    }

    public void setOverdueRate(double overdueRate) {
        this.overdueRate = overdueRate;
    }

    public double getOverdueRate2() {
        return overdueRate2;
    }

    public void setOverdueRate2(double overdueRate2) {
        this.overdueRate2 = overdueRate2;
    }

    public double getOverdueRate3() {
        return overdueRate3;
    }

    public void setOverdueRate3(double overdueRate3) {
        this.overdueRate3 = overdueRate3;
    }

    public int getOverdueRateDay1() {
        return overdueRateDay1;
    }

    public void setOverdueRateDay1(int overdueRateDay1) {
        this.overdueRateDay1 = overdueRateDay1;
    }

    public int getOverdueRateDay2() {
        return overdueRateDay2;
    }

    public void setOverdueRateDay2(int overdueRateDay2) {
        this.overdueRateDay2 = overdueRateDay2;
    }

    public List<VouchersBean> getVouchers() {
        return vouchers;
    }

    /**
     * Stores the caller's list itself, without a copy, so later changes to that list show through
     * getVouchers.
     */
    public void setVouchers(List<VouchersBean> vouchers) {
        this.vouchers = vouchers;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * Same as setVouchers: the list reference is kept as given, with no copy or null check.
     */
    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Static nested, so items can be created without an outer BaseInfoResp. Its baseRate,
     * productPeriod, dueTime and lowestLoan are per-item values, kept apart from the top-level
     * fields with the same names.
     */
    public static class ProductsBean {

        private int productId;
        private double baseRate;
        private int productPeriod;
        private int periodNumber;
        private int productType;
        private int dueTime;
        private int lowestLoan;
        /**
         * An int here, while the outer isMultiple is a boolean; no code links the two.
         */
        private int multiple;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public double getBaseRate() {
            return baseRate;
        }

        public void setBaseRate(double baseRate) {
            this.baseRate = baseRate;
        }

        public int getProductPeriod() {
            return productPeriod;
        }

        public void setProductPeriod(int productPeriod) {
            this.productPeriod = productPeriod;
        }

        public int getPeriodNumber() {
            return periodNumber;
        }

        public void setPeriodNumber(int periodNumber) {
            this.periodNumber = periodNumber;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public int getDueTime() {
            return dueTime;
        }

        public void setDueTime(int dueTime) {
            this.dueTime = dueTime;
        }

        public int getLowestLoan() {
            return lowestLoan;
        }

        public void setLowestLoan(int lowestLoan) {
            this.lowestLoan = lowestLoan;
        }

        public int getMultiple() {
            return multiple;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }
    }

    /**
     * Voucher list item that only stores values; like the other nested types, it has no behavior.
     */
    public static class VouchersBean {

        private String voucherGid;
        private int voucherType;
        private double voucherValue;
        /**
         * An int, so it holds values only up to 2147483647.
         */
        private int validEndTime;
        /**
         * The setters accept any pair of limits; nothing keeps conditionLowerLimit at or below
         * conditionUpperLimit.
         */
        private double conditionUpperLimit;
        private double conditionLowerLimit;
        private String backgroundPicUrl;
        /**
         * Four separate booleans, each false unless set; the class does not make them mutually
         * exclusive.
         */
        private boolean appVip;
        private boolean wechatVip;
        private boolean noTradeUser;
        private boolean hasTradeUser;
        private boolean canUseTradeVoucher;
        private int voucherTransType;
        private int voucherRange;
        private int affectScene;

        public String getVoucherGid() {
            return voucherGid;
        }

        public void setVoucherGid(String voucherGid) {
            this.voucherGid = voucherGid;
        }

        public int getVoucherType() {
            return voucherType;
        }

        public void setVoucherType(int voucherType) {
            this.voucherType = voucherType;
        }

        public double getVoucherValue() {
            return voucherValue;
        }

        public void setVoucherValue(double voucherValue) {
            this.voucherValue = voucherValue;
        }

        public int getValidEndTime() {
            return validEndTime;
        }

        public void setValidEndTime(int validEndTime) {
            this.validEndTime = validEndTime;
        }

        public double getConditionUpperLimit() {
            return conditionUpperLimit;
        }

        public void setConditionUpperLimit(double conditionUpperLimit) {
            this.conditionUpperLimit = conditionUpperLimit;
        }

        public double getConditionLowerLimit() {
            return conditionLowerLimit;
        }

        public void setConditionLowerLimit(double conditionLowerLimit) {
            this.conditionLowerLimit = conditionLowerLimit;
        }

        public String getBackgroundPicUrl() {
            return backgroundPicUrl;
        }

        public void setBackgroundPicUrl(String backgroundPicUrl) {
            this.backgroundPicUrl = backgroundPicUrl;
        }

        public boolean isAppVip() {
            return appVip;
        }

        public void setAppVip(boolean appVip) {
            this.appVip = appVip;
        }

        public boolean isWechatVip() {
            return wechatVip;
        }

        public void setWechatVip(boolean wechatVip) {
            this.wechatVip = wechatVip;
        }

        public boolean isNoTradeUser() {
            return noTradeUser;
        }

        public void setNoTradeUser(boolean noTradeUser) {
            this.noTradeUser = noTradeUser;
        }

        public boolean isHasTradeUser() {
            return hasTradeUser;
        }

        public void setHasTradeUser(boolean hasTradeUser) {
            this.hasTradeUser = hasTradeUser;
        }

        public boolean isCanUseTradeVoucher() {
            return canUseTradeVoucher;
        }

        public void setCanUseTradeVoucher(boolean canUseTradeVoucher) {
            this.canUseTradeVoucher = canUseTradeVoucher;
        }

        public int getVoucherTransType() {
            return voucherTransType;
        }

        public void setVoucherTransType(int voucherTransType) {
            this.voucherTransType = voucherTransType;
        }

        public int getVoucherRange() {
            return voucherRange;
        }

        public void setVoucherRange(int voucherRange) {
            this.voucherRange = voucherRange;
        }

        public int getAffectScene() {
            return affectScene;
        }

        public void setAffectScene(int affectScene) {
            this.affectScene = affectScene;
        }


    }

    public List<LoanPurposeListBean> getLoanPurposeList() {
        return loanPurposeList;
    }

    public void setLoanPurposeList(List<LoanPurposeListBean> loanPurposeList) {
        this.loanPurposeList = loanPurposeList;
    }

    /**
     * Loan purpose item; purposeId and channelType read 0 and purposeName reads null until set.
     */
    public static class LoanPurposeListBean {

        private int purposeId;
        private int channelType;
        private String purposeName;

        public int getPurposeId() {
            return purposeId;
        }

        public void setPurposeId(int purposeId) {
            this.purposeId = purposeId;
        }

        public int getChannelType() {
            return channelType;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public String getPurposeName() {
            return purposeName;
        }

        public void setPurposeName(String purposeName) {
            this.purposeName = purposeName;
        }
    }

    public List<RefuseInfosBean> getRefuseInfos() {
        return refuseInfos;
    }

    /**
     * Keeps the caller's list as given, with no copy or null check.
     */
    public void setRefuseInfos(List<RefuseInfosBean> refuseInfos) {
        this.refuseInfos = refuseInfos;
    }

    /**
     * Refusal entry with a code and a reason as strings; both are null until set.
     */
    public static class RefuseInfosBean {

        private String refuseCode;
        private String refuseReason;

        public String getRefuseCode() {
            return refuseCode;
        }

        public void setRefuseCode(String refuseCode) {
            this.refuseCode = refuseCode;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }
    }
}
