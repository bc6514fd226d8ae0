package cn.lordara.jtang.ui.fragment.service;

/**
 * Implemented by the host that swaps service pages when ServiceHomeFragment's entries are tapped.
 */
public interface ServiceClickListener {
    void gotoContactUsFragment();

    void gotoIosFragment();
}
