package cn.lordara.jtang.ui.fragment.service;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lordara.jtang.R;

/**
 * 客服：iOS版
 */
public class IosFragment extends Fragment {

    /**
     * Takes no arguments. The content comes entirely from the fm_ios layout.
     */
    public static IosFragment newInstance() {
        return new IosFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the fragment manager attaches the view. Attaching here as well would add
        // it twice.
        return inflater.inflate(R.layout.fm_ios, container, false);
    }
}
