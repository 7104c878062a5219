/*
 * Serializable holder for a repayment plan. It keeps the amount fields as strings alongside a list
 * of RepaymentPlanItemBean entries, and has only getters and setters.
 */
package pp.elvodex.credit.cash.model.bean;

import java.io.Serializable;
import java.util.List;

public class RepaymentPlanListBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes.
     */
    private static final long serialVersionUID = -5215807539047666287L;

    /**
     * The amount fields start as display strings ("00.00" or "0"), so their getters return null
     * only if a setter stored null.
     */
    private String shouldRepaymentLoan = "00.00";

    private String generalInfoLoan = "00.00";

    private String discountFee = "0";

    private String loanValue = "0";

    /**
     * Has no default, so getRepaymentList returns null until setRepaymentList is called.
     */
    private List<RepaymentPlanItemBean> repaymentList;

    public String getShouldRepaymentLoan() {
        return shouldRepaymentLoan;
    }

    public void setShouldRepaymentLoan(String shouldRepaymentLoan) {
        this.shouldRepaymentLoan = shouldRepaymentLoan;
    }

    public String getGeneralInfoLoan() {
        return generalInfoLoan;
    }

    public void setGeneralInfoLoan(String generalInfoLoan) {
        this.generalInfoLoan = generalInfoLoan;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    public List<RepaymentPlanItemBean> getRepaymentList() {
        return repaymentList;
    }

    public void setRepaymentList(List<RepaymentPlanItemBean> repaymentList) {
        this.repaymentList = repaymentList;
    }

    public String getLoanValue() {
        return loanValue;
    }

    public void setLoanValue(String loanValue) {
        this.loanValue = loanValue;
    }
}
