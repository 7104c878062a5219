/*
 * Resolves a contact picked through a result Intent into a display name and one phone number,
 * reporting back through OnGetPersonPhoneCallback. fetchContact stores the callback and hands the
 * Intent to fuck, which runs the lookup through ThreadManager. The contact id from the Intent's
 * data Uri selects the Contacts row, and that row's lookup key selects phone rows through
 * queryPhones. pickValidPhone, StringUtil.removeSeparators and normalizePhone then reduce those
 * rows to one number. Outcomes go out through notifyContact or notifyError, which both return
 * quietly when no callback is set; displayName and phones are instance fields rewritten by each
 * lookup.
 */
package pp.elvodex.credit.utils.contract;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.util.Log;

import com.elvodex.framework.ThreadManager;
import com.elvodex.framework.utils.PhoneUtil;
import com.elvodex.framework.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactsManager {

    public static final int REQUEST_CODE_PICK_CONTACT = 1243;
    /**
     * 错误
     */
    public static final int RESULT_ERROR = 0;
    /**
     * 获取到联系人
     */
    public static final int RESULT_SUCCESS = 1;
    /**
     * 没有数据或者选择联系人被取消
     */
    public static final int RESULT_NO_DATA = 2;
    /**
     * Replaced on every fetchContact call, so a lookup still running from an earlier call reports
     * to the newest callback.
     */
    private OnGetPersonPhoneCallback callback;
    private Context context;
    private String displayName;
    private String[] phones;

    public ContactsManager(Context context) {
        this.context = context;
    }

    public void fetchContact(Intent data, OnGetPersonPhoneCallback callback) {
        this.callback = callback;
        fuck(data);
    }

    /**
     * 获取到联系人
     */
    public void notifyContact(String name, String phone) {
        if (null == callback) {
            return;
        }

        callback.onContact(name, phone);
    }

    public void notifyError(int code) {
        if (null == callback) {
            return;
        }

        callback.onError(code);
    }

    private void fuck(final Intent data) {
        // The projection reads the name, whether the contact has any number, and the lookup key
        // that queryPhones matches on.
        final String[] PHONES_PROJECTION = {
                Contacts.DISPLAY_NAME,
                Contacts.HAS_PHONE_NUMBER,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY
        };
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                Uri contactData = data.getData();
                Cursor c = null;
                Uri uri = null;
                // An Intent without a data Uri ends with RESULT_NO_DATA before any query is made.
                if (data.getData() == null) {
                    notifyError(ContactsManager.RESULT_NO_DATA);
                    return;
                }
                try {
                    // The last path segment of the picked Uri is taken as the contact _ID, so a
                    // Uri ending in /contacts/42 queries row 42.
                    String uriString = contactData.getLastPathSegment();
                    uri = Contacts.CONTENT_URI;
                    c = context.getContentResolver().query(uri, PHONES_PROJECTION, Contacts._ID + " = ?", new String[]{uriString}, null);
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    notifyError(RESULT_ERROR);
                }
                if (null == c) {
                    notifyError(ContactsManager.RESULT_ERROR);
                    return;
                }

                // An id that matches no row is reported as RESULT_ERROR, not RESULT_NO_DATA, and
                // the cursor is closed before returning.
                if (c.getCount() == 0) {
                    c.close();
                    notifyError(ContactsManager.RESULT_ERROR);
                    return;
                }

                if (c.moveToFirst()) {
                    final int hasPhone = c.getInt(c.getColumnIndex(Contacts.HAS_PHONE_NUMBER));
                    // When HAS_PHONE_NUMBER is 0, the name is blanked and phones is cleared, which
                    // leads to RESULT_NO_DATA below.
                    if (hasPhone > 0) {
                        displayName = c.getString(c.getColumnIndex(Contacts.DISPLAY_NAME));
                    } else {
                        displayName = "";
                    }
                    if (hasPhone > 0) {
                        String id = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY));
                        phones = queryPhones(id);
                    } else {
                        phones = null;
                    }
                }

                // The numbers are first reduced to one by pickValidPhone. Separators are then
                // stripped, and a 13-character number with the 86 prefix loses that prefix.
                if (null != phones && phones.length > 0) {
                    String phone = StringUtil.removeSeparators(pickValidPhone(phones));
                    notifyContact(displayName, normalizePhone(phone));
                } else {
                    notifyError(RESULT_NO_DATA);
                }
                c.close();
            }
        });

    }

    /**
     * Scans every number and keeps the last one that PhoneUtil.isMobileNumber accepts, falling
     * back to the first entry. For three numbers where only the second and third are accepted, the
     * third is returned. The caller passes only non-empty arrays.
     */
    private String pickValidPhone(String[] phones) {
        String chosenPhone = phones[0];
        for (String phone : phones) {
            chosenPhone = (PhoneUtil.isMobileNumber(phone) ? phone : chosenPhone);
        }
        return chosenPhone;
    }

    /**
     * Drops a leading 86 only when the whole string is 13 characters long, so 8613812345678
     * becomes 13812345678 while 86123 stays as it is. Input that StringUtil.isEmpty accepts gives
     * an empty string, and replaceFirst hits the prefix because the string starts with it.
     */
    private String normalizePhone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            return "";
        }
        if (phone.startsWith("86") && phone.length() == 13) {
            phone = phone.replaceFirst("86", "");
        }
        return phone;
    }

    /**
     * Collects NUMBER from every phone data row that shares the contact's lookup key, in cursor
     * order. A null cursor or no matching rows gives an empty array.
     */
    private String[] queryPhones(String lookUpKey) {
        List<String> phones = new ArrayList<>();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
        String selection = ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + "=?";
        String[] selectionArgs = {lookUpKey};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                phones.add(cursor.getString(0));
            }
            cursor.close();
        }
        String[] phoneArray = new String[phones.size()];
        return phones.toArray(phoneArray);
    }

    public interface OnGetPersonPhoneCallback {
        void onError(int code);
        void onContact(String name, String phone);
        void onResult(int resultCode, String result);
    }
}
