package cn.lordara.jtang.ui.fragment.service;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lordara.jtang.R;

/**
 * 客服首页：联系我们、iOS 版
 */
public class ServiceHomeFragment extends Fragment {

    /**
     * No null check is done on click, so this must be set before the user can tap either entry.
     */
    private ServiceClickListener serviceClickListener;

    public static ServiceHomeFragment newInstance() {
        return new ServiceHomeFragment();
    }

    /**
     * Call this after newInstance and before the view is shown. It is not kept across fragment
     * re-creation.
     */
    public void setServiceClickListener(ServiceClickListener serviceClickListener) {
        this.serviceClickListener = serviceClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_service_home, container, false);
        // Each entry only forwards to the listener; this fragment does not navigate by itself.
        view.findViewById(R.id.ll_contact_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceClickListener.gotoContactUsFragment();
            }
        });
        view.findViewById(R.id.ll_ios).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceClickListener.gotoIosFragment();
            }
        });
        return view;
    }
}
