package lorriren.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lorriren.ui.presenter.VideoSplashGate;
import lorriren.util.BaseActivity;

/**
 * The launcher. VideoSplashGate shows the video splash when it is due, or sends the user straight
 * on: signed out to AuthActivity, import not done to InitActivity, otherwise to the main tabs.
 * This activity finishes either way.
 */
public class SplashActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new VideoSplashGate(this).route();
    }
}
