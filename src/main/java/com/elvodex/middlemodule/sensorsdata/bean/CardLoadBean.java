/*
 * Describes a home card load for reporting: the card state code, the product type and the
 * borrowable amount, all stored as strings.
 */
package com.elvodex.middlemodule.sensorsdata.bean;

public class CardLoadBean extends BaseStatsBean {

    // 未登陆
    public static final String LOGIN_UN_AUTH = "1";
    // 未认证
    public static final String AUTH_UN_PUT = "2";
    // 有借款额度未提现
    public static final String HAS_LIMIT_UN_GET_CASH = "3";
    // 额度借完
    public static final String LIMIT_USE_OUT = "4";
    // 无额度
    public static final String NO_LIMIT = "5";
    // 待提现
    public static final String WAIT_GET_CASH = "6";
    // 逾期
    public static final String OVER_DUE = "7";
    /**
     * These are sub-codes of OVER_DUE. Because every code is a string, "7.1" is different text
     * from "7", so matching needs exact equals, not a numeric range.
     */
    public static final String OVER_DUE_M1 = "7.1";
    public static final String OVER_DUE_M2 = "7.2";
    public static final String OVER_DUE_M3 = "7.3";
    // 审核中
    public static final String REVIEW_STATUS = "8";
    // 资料补充预审阻断
    public static final String LOAN_RESET_STATUS = "9";

    // 卡片状态
    private String card_status_v33;
    // 产品类型
    private String product_type_v33;
    // 可借金额
    private String can_borrow_amount_v33;

    /**
     * Arguments are stored without checks, so card_status_v33 may hold any string, not only the
     * codes above.
     */
    public CardLoadBean(String card_status_v33,String product_type_v33 , String can_borrow_amount_v33){
        this.card_status_v33 = card_status_v33;
        this.product_type_v33 = product_type_v33;
        this.can_borrow_amount_v33 = can_borrow_amount_v33;
    }

    /**
     * Unlike most sibling beans, this one has getters and setters, so all three values can change
     * after construction, for example updating the amount on a reused bean.
     */
    public String getCard_status_v33() {
        return card_status_v33;
    }

    public void setCard_status_v33(String card_status_v33) {
        this.card_status_v33 = card_status_v33;
    }

    public String getProduct_type_v33() {
        return product_type_v33;
    }

    public void setProduct_type_v33(String product_type_v33) {
        this.product_type_v33 = product_type_v33;
    }

    public String getCan_borrow_amount_v33() {
        return can_borrow_amount_v33;
    }

    public void setCan_borrow_amount_v33(String can_borrow_amount_v33) {
        this.can_borrow_amount_v33 = can_borrow_amount_v33;
    }
}
