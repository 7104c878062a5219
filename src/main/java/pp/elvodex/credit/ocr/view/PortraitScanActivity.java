/*
 * Subclasses the bank-card scanning activity unchanged and inherits all of its behavior.
 */
package pp.elvodex.credit.ocr.view;

import com.sensetime.sample.core.bankcard.BankCardActivity;

public class PortraitScanActivity extends BankCardActivity {
}
