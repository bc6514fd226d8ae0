package cn.lordara.jtang.listener;

import android.support.v7.widget.RecyclerView;

/**
 * 列表拖动排序：SimpleItemTouchHelperCallback 把拖动交给实现它的适配器
 */
public interface ItemTouchHelperListener {

    /**
     * 把 source 拖到 target 的位置
     */
    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    /**
     * 开始拖动
     */
    void onItemSelect(RecyclerView.ViewHolder holder);

    /**
     * 拖动结束
     */
    void onItemClear(RecyclerView.ViewHolder holder);
}
