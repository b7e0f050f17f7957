/*
 * Reads the device's line number and masks phone numbers for display, removing a leading "+86" in
 * both paths. maskNumber keeps the last four characters and hides the four before them, or hides
 * the first four when the number is short.
 */
package solid.e;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class PhoneNumbers {
    private static final int MASK_LENGTH = "****".length();

    /**
     * 获取本手机号
     *
     * @param context
     * @return 手机号码或者""
     */
    public static String getLocalNumber(Context context) {
        TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getLine1Number may return null; the empty check below turns null into "".
        String number = phoneMgr.getLine1Number();;
        Logger.d(null, "number: " + maskNumber(number, "+86"));
        if (TextUtils.isEmpty(number)) {
            number = "";
        } else if (number.startsWith("+86")) {
            number = number.substring("+86".length());
        }
        return number;
    }

    public static String maskNumber(String number, String countryCode) {
        if (TextUtils.isEmpty(number)) {
            number = "";
        } else {
            if (!TextUtils.isEmpty(countryCode) && number.startsWith(countryCode)) {
                number = number.substring(countryCode.length());
            }
            if (number.length() > MASK_LENGTH) {
                // Numbers of four characters or fewer stay unmasked. For example, "12345678"
                // becomes "****5678", and "13812345678" becomes "138" + "****" + "5678".
                if (number.length() <= MASK_LENGTH * 2) {
                    number = "****" + number.substring(MASK_LENGTH);
                } else {
                    number = number.substring(0, number.length() - MASK_LENGTH * 2) + "****"
                            + number.substring(number.length() - MASK_LENGTH);
                }
            }
        }
        return number;
    }

    public static String getCountryCode() {
        return "+86";
    }
}
