package cn.lordara.jtang.ui.fragment.log;

/**
 * “全部”标签：所有运行日志
 */
public class AllAccountFragment extends AccountsFragment {

    /**
     * Adds no behaviour of its own; it shows the same global console as its parent.
     */
    public static AllAccountFragment newInstance() {
        return new AllAccountFragment();
    }
}
