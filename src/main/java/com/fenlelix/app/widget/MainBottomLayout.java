package com.fenlelix.app.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelix.app.R;

import java.util.Arrays;

/**
 * The main screen's body: the tab fragment above, a bar of three tabs (Home, Message, Me) below.
 * A tap shows its tab's fragment and hides the others in the host activity's FragmentManager.
 */
public class MainBottomLayout extends LinearLayout implements View.OnClickListener {

    /**
     * The tabs' fragments in bar order; each tab's module puts its fragment here (HomeFragment,
     * IMMessageFragment, UserFragment).
     */
    private static final Class<?>[] TAB_FRAGMENTS = {com.fenlelix.app.modules.home.ui.fragment.HomeFragment.class, com.fenlelix.app.modules.message.ui.fragment.IMMessageFragment.class, com.fenlelix.app.modules.user.ui.fragment.UserFragment.class};

    private final TextView[] tabs = new TextView[TAB_FRAGMENTS.length];
    private final Fragment[] fragments = new Fragment[TAB_FRAGMENTS.length];
    private final TextView messageRed;

    public MainBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_main_bottom, this);
        tabs[0] = findViewById(R.id.tv_tab_home);
        tabs[1] = findViewById(R.id.tv_tab_message);
        tabs[2] = findViewById(R.id.tv_tab_user);
        messageRed = findViewById(R.id.tv_message_red);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        select(0);
    }

    @Override
    public void onClick(View view) {
        select(Arrays.asList(tabs).indexOf(view));
    }

    /**
     * Adds the tab's fragment the first time it is chosen; later only shows and hides.
     */
    private void select(int index) {
        FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index && fragments[i] == null) {
                fragments[i] = Fragment.instantiate(getContext(), TAB_FRAGMENTS[i].getName());
                transaction.add(R.id.fl_main_content, fragments[i]);
            } else if (i == index) {
                transaction.show(fragments[i]);
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The unread count on the Message tab; 0 hides the badge.
     */
    public void showMessageRed(int count) {
        messageRed.setText(String.valueOf(count));
        messageRed.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
