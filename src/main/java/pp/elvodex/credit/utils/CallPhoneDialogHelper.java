/*
 * Shows a dialog with a phone number and dials it when the positive button is pressed. Repeated
 * taps are ignored through the double-click guard.
 */
package pp.elvodex.credit.utils;

import android.content.Context;
import android.view.View;

import com.elvodex.framework.utils.DoubleClickUtil;
import com.elvodex.framework.utils.PhoneUtil;
import com.elvodex.framework.utils.StringUtil;
import com.elvodex.middlemodule.widget.dialog.BaseDialog;
import com.elvodex.middlemodule.widget.dialog.IBaseDialogOnClickListener;

public class CallPhoneDialogHelper {

    public static void showCallPhoneDialog(Context context, String phone) {
        if(!DoubleClickUtil.getInstance().isSingleClick()){
            return;
        }
        if(context == null || StringUtil.isEmpty(phone) || phone.length() <= 4) return;//如果手机号为空 或在越界，直接不显示
        // Drops the first four characters, so abcd1234 shows and dials 1234. The length check
        // above guarantees that at least one character remains.
        final String number = phone.substring(4);
        new BaseDialog(context).builder()
                .setMsg(number)
                .setNegativeButton("取消",null)
                .setPositiveButton("呼叫", new IBaseDialogOnClickListener() {
                    @Override
                    public boolean onClick(BaseDialog dialog, View v) {
                        PhoneUtil.dialNumber(context,number);
                        return false;
                    }
                }).show();
    }
}
