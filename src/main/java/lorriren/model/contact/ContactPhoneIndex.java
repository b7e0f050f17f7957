/*
 * Reads the device contacts through the Android contacts provider and keeps only those with at
 * least one phone number that a rewrite rule accepts; it can also store phone-to-name pairs in a
 * private app file. getContacts supplies the single rule in use. queryContacts joins the contacts
 * query with the phone query by contact id, and normalizePhone cleans and rewrites each number.
 * saveMobileHashes writes out a contact list such as the one getContacts returns.
 */
package lorriren.model.contact;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import lorriren.app.BaseBean;
import lorriren.model.data.Contact;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import solid.e.CloseUtils;
import solid.e.CollectionUtils;
import solid.e.Logger;
import solid.e.SdkLevels;

public final class ContactPhoneIndex extends BaseBean {
    private static final String TAG = ContactPhoneIndex.class.getSimpleName();

    private final Context appContext;

    /**
     * Removes every character other than + and digits, so spaces, dashes and brackets in stored
     * numbers drop out before the rules are matched.
     */
    private static final Pattern PHONE_STRIP_PATTERN = Pattern.compile("[^+0-9]");

    public ContactPhoneIndex(Context context) {
        // Only the application context is kept, so this object does not hold on to whatever
        // context created it.
        appContext = context.getApplicationContext();
    }

    public List<Contact> getContacts() {
        List<Pair<Pattern, String>> patterns = new ArrayList<Pair<Pattern, String>>();
        // Accepts 11 digits starting with 1, optionally after +86, and rewrites the number to
        // those 11 digits: "+8613912345678" becomes "13912345678", while numbers matching no rule
        // are dropped.
        patterns.add(new Pair<Pattern, String>(Pattern.compile("^(\\+86)?(1\\d{10})$"), "$2"));
        List<Contact> contacts = queryContacts(appContext, patterns);
        return contacts;
    }

    /**
     * 将手机通讯录中联系人的电话号码与名字存入文件
     */
    public void saveMobileHashes(List<Contact> contactList) {
        // Keyed by phone, so a number shared by two contacts keeps the later contact's name but
        // stays at the position where it first appeared.
        final Map<String, String> allNames = new LinkedHashMap<String, String>();
        for(final Contact contact: contactList){
            if(contact != null && contact.phones != null){
                for(String phone : contact.phones){
                    if(!TextUtils.isEmpty(phone)){
                        allNames.put(phone,contact.name);
                    }
                }
            }

        }
        BufferedWriter w = null;
        try {
            // MODE_PRIVATE replaces earlier file content; each line is the phone, one space and
            // the name, and a failure is only logged, leaving whatever was already written.
            w = new BufferedWriter(
                    new OutputStreamWriter(appContext.openFileOutput("cached_mobile_hash", Context.MODE_PRIVATE)));
            for (final Map.Entry<String, String> entry : allNames.entrySet()) {
                w.write(entry.getKey());
                w.write(" ");
                w.write(entry.getValue());
                w.newLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "save mobile map error: " + e.toString());
        } finally {
            CloseUtils.close(w);
        }
    }

    @SuppressLint("InlinedApi")
    private static List<Contact> queryContacts(Context context, List<Pair<Pattern, String>> phoneReplaceRules) {
        Map<String, Contact> map = new LinkedHashMap<String, Contact>();
        Cursor contactCursor = null;
        Cursor phoneCursor = null;

        try {
            ContentResolver resolver = context.getContentResolver();

            // 查询联系人
            String sortStr = SdkLevels.SDK14_C ? Contacts.SORT_KEY_PRIMARY : Contacts.DISPLAY_NAME + " COLLATE LOCALIZED";
            String[] CONTACT_PROJECTION = new String[] {Contacts._ID, Contacts.DISPLAY_NAME};
            String CONTACT_ORDER = sortStr + " ASC";
            contactCursor = resolver
                    .query(Contacts.CONTENT_URI, CONTACT_PROJECTION, null, null, CONTACT_ORDER);

            if (contactCursor == null) {
                Log.e(TAG, "contact cursor is null");
                return new ArrayList<Contact>();
            }
            // 遍历联系人
            while (contactCursor.moveToNext()) {
                String id = contactCursor.getString(0);
                String name = contactCursor.getString(1);
                // Contacts lacking an id or a display name never enter the map, so any phones they
                // have are ignored later.
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
                    continue;
                }
                map.put(id, new Contact(id, name, new ArrayList<String>()));
            }

            // 查询联系人的电话
            String[] PHONE_PROJECTION = new String[] {
                    Phone.CONTACT_ID, Phone.NUMBER
            };
            // The phone query has no filter, so it returns every number of every contact, and each
            // number is matched to the map by contact id.
            phoneCursor = resolver
                    .query(Phone.CONTENT_URI, PHONE_PROJECTION, null, null, null);

            // A null phone cursor discards the contacts already read and returns an empty list.
            if (phoneCursor == null) {
                Log.e(TAG, "phone contact cursor is null");
                return new ArrayList<Contact>();
            }
            // 遍历电话
            while (phoneCursor.moveToNext()) {
                String contactId = phoneCursor.getString(0);
                String rawPhone = phoneCursor.getString(1);
                if (TextUtils.isEmpty(contactId) || TextUtils.isEmpty(rawPhone)) {
                    continue;
                }

                String phone = normalizePhone(rawPhone, phoneReplaceRules);

                // 电话格式不符合标准直接跳过
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }

                Contact contact = map.get(contactId);
                // 应该不会没有对应的联系人, 但还是做容错
                if (contact != null) { contact.phones.add(phone); }
            }

            // 去掉没有电话号的联系人
            for (Iterator<Map.Entry<String, Contact>> iter = map.entrySet().iterator();
                 iter.hasNext(); ) {
                // A contact stays only if at least one number survived normalizePhone; removal
                // goes through the iterator so the map can change while it is walked.
                Map.Entry<String, Contact> entry = iter.next();
                List<String> phones = entry.getValue().phones;
                if (CollectionUtils.isCollectionEmpty(phones)) {
                    iter.remove();
                }
            }

            return new ArrayList<Contact>(map.values());

        } finally {
            CloseUtils.close(contactCursor);
            CloseUtils.close(phoneCursor);
        }
    }

    private static String normalizePhone(String rawPhone, List<Pair<Pattern, String>> replaceRules) {
        // Missing rules or an empty number give null, which the caller takes as an unusable
        // number.
        if (replaceRules == null || replaceRules.size() == 0 || TextUtils.isEmpty(rawPhone)) {
            return null;
        }

        // 去掉电话号码中的分隔符
        String phone = PHONE_STRIP_PATTERN.matcher(rawPhone).replaceAll("");

        // 按照替换规则匹配
        for (Pair<Pattern, String> rule : replaceRules) {
            Matcher matcher = rule.first.matcher(phone);

            // Rules are tried in list order, and the first pattern that matches the whole cleaned
            // number decides the result.
            if (matcher.matches()) {
                return matcher.replaceAll(rule.second);
            }
        }

        return null;
    }
}
