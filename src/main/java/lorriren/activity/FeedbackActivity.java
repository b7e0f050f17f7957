/*
 * Shows a feedback screen: a toolbar with a title and a back icon, above a container holding a
 * feedback fragment from the imported library. The fragment is created for the conversation id
 * passed in the "conversation_id" extra.
 */
package lorriren.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.util.BaseActivity;

public class FeedbackActivity extends BaseActivity implements ClosableActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come after setContentView, because the toolbar is looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        toolbar.setTitle(R.string.setting_feedback_title);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        // Back navigation is handled by FeedbackBackClickListener, which receives this activity.
        toolbar.setNavigationOnClickListener(new FeedbackBackClickListener(this));

        String conversationId = getIntent().getStringExtra("conversation_id");
        com.umeng.fb.fragment.FeedbackFragment fragment = com.umeng.fb.fragment.FeedbackFragment.newInstance(conversationId);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace puts the fragment in fragment_container and removes any fragment already there.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }
}
