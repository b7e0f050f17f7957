// Stand-in for the Umeng feedback SDK's UserInfo (the SDK is served by no registry here).
package com.umeng.fb.model;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {
    private Map<String, String> contact;

    /**
     * Null until a contact map is set.
     */
    public Map<String, String> getContact() {
        return contact;
    }

    public void setContact(Map<String, String> contact) {
        this.contact = contact == null ? null : new HashMap<>(contact);
    }
}
