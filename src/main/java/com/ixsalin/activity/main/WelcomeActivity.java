/*
 * Shows a three-page welcome pager. Only the last page has the enter button, which opens login and
 * finishes this screen. The views are inflated once and handed to WelcomePagerAdapter, which adds
 * and removes the same instances.
 */
package com.ixsalin.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixsalin.R;
import com.ixsalin.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity {

    public ViewPager viewPager;
    private List<View> pages;
    private ImageView enterButton;

    private void initPages() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pages = new ArrayList<View>();

        LayoutInflater inflater = getLayoutInflater();
        // The second slot holds the page3 layout and the third slot holds page2, which carries the
        // enter button.
        View page0 = inflater.inflate(R.layout.viewpage_welcome_page1, null);
        View page1 = inflater.inflate(R.layout.viewpage_welcome_page3, null);
        View page2 = inflater.inflate(R.layout.viewpage_welcome_page2, null);

        enterButton = (ImageView) page2.findViewById(R.id.enterButton);

        pages.add(page0);
        pages.add(page1);
        pages.add(page2);

        viewPager.setAdapter(new WelcomePagerAdapter(this, pages));
        viewPager.setCurrentItem(0);
        enterButton.setOnClickListener(new WelcomeClickListener(this));
    }

    /**
     * Finishing here keeps the welcome pages out of the back stack after login opens.
     */
    final void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initPages();
    }

    /**
     * Back closes the welcome screen without opening login. Because false is returned for every
     * key, no key is reported as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                break;
            default:
                break;
        }
        return false;
    }
}
