/*
 * Opens an SMS compose screen to invite a phone number once a Boolean answer arrives. True builds
 * a SENDTO intent addressed to smsto: plus the number, with the invite text as sms_body; false
 * does nothing.
 */
package lorriren.activity;

import android.content.Intent;
import android.net.Uri;

import com.zhujing.everphotoly.R;

class FriendsRecommendSmsInviter implements rx.functions.Action1 {
    final FriendsRecommendActivity activity;
    final String phoneNumber;

    FriendsRecommendSmsInviter(FriendsRecommendActivity activity2, String phoneNumber2) {
        this.activity = activity2;
        this.phoneNumber = phoneNumber2;
    }

    @Override
    public void call(Object o) {
        sendInviteSms((Boolean) o);
    }

    public void sendInviteSms(Boolean aBoolean) {
        if (aBoolean.booleanValue()) {
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + this.phoneNumber));
            intent.putExtra("sms_body", this.activity.getResources().getString(R.string.invite_sms_body));
            this.activity.startActivity(intent);
        }
    }
}
