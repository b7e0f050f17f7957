/*
 * Hosts a fragment whose class and optional arguments arrive in the launching intent under "clz"
 * and "args". onCreate instantiates that class and adds it to android.R.id.content, or closes the
 * activity when instantiation fails.
 */
package lorriren.activity;

import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.ui.BaseFragment;
import lorriren.util.BaseActivity;

public class HolderActivity extends BaseActivity {
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holder);

        Class<? extends BaseFragment> clz = (Class<? extends BaseFragment>) getIntent().getSerializableExtra("clz");
        try {
            // newInstance needs an accessible no-argument constructor. InstantiationException and
            // IllegalAccessException are swallowed, leaving fragment null for the finally block.
            fragment = clz.newInstance();
            Bundle args = getIntent().getBundleExtra("args");
            if (args != null) {
                fragment.setArguments(args);
            }
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        } finally {
            // Close the screen when the fragment could not be created, otherwise show it unless
            // the fragment manager has already restored it
            if (fragment == null) {
                finish();
            } else if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, fragment)
                        .commit();
            }
        }
    }
}
