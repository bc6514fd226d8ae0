// Stand-in for the Xianwan SDK's task page XWPageFragment (com.xianwan.sdklibrary.page), which no registry serves.
package com.xianwan.sdklibrary.page;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xianwan.sdklibrary.helper.XWADPageConfig;

/**
 * The task (ad) page. The stand-in SDK serves no tasks: the page is the configured action bar over
 * a "暂无任务" (no tasks) notice.
 */
public class XWPageFragment extends Fragment {

    private static final String ARG_CONFIG = "config";

    public static XWPageFragment newInstance(XWADPageConfig config) {
        XWPageFragment fragment = new XWPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONFIG, config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XWADPageConfig config = (XWADPageConfig) getArguments().getSerializable(ARG_CONFIG);
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);

        TextView actionBar = new TextView(getContext());
        actionBar.setGravity(Gravity.CENTER);
        actionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        actionBar.setText(config.getActionBarTitle());
        actionBar.setTextColor(Color.parseColor(config.getActionBarTitleColor()));
        actionBar.setBackgroundColor(Color.parseColor(config.getActionBarBgColor()));
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        page.addView(actionBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, barHeight));

        TextView notice = new TextView(getContext());
        notice.setGravity(Gravity.CENTER);
        notice.setTextColor(Color.GRAY);
        notice.setText("暂无任务");
        page.addView(notice, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }
}
