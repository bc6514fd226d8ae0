package cn.lordara.jtang.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import cn.lordara.jtang.R;
import cn.lordara.jtang.listener.ItemTouchHelperListener;
import cn.lordara.jtang.model.script.ScriptsItem;
import cn.lordara.jtang.ui.manager.DialogManager;

/**
 * 机器人脚本列表：点一项设置它的运行时长，按住右侧把手拖动排序
 */
public class ScriptsAdapter extends RecyclerView.Adapter<ScriptsAdapter.ViewHolder> implements ItemTouchHelperListener {
    private Context context;
    private List<ScriptsItem> list;
    private ItemTouchHelper itemTouchHelper;

    public ScriptsAdapter(Context context, List<ScriptsItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    /**
     * This is the same list that drags reorder, so callers read the current on-screen order.
     */
    public List<ScriptsItem> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_robot_js, parent, false));
    }

    /**
     * The handle's touch listener never calls performClick, and lint flags that case.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ScriptsItem item = list.get(position);
        holder.tv_name.setText(item.Name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the ScriptsItem itself, not a position. The holder moves with
                // its item during drags, so the click stays tied to the same script.
                DialogManager.runtimedialog(context, item);
            }
        });
        holder.iv_drag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The drag starts on touch down on the handle, so no long press is needed. Without
                // a helper set, the handle does nothing. Returning false leaves the event
                // unconsumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN && itemTouchHelper != null) {
                    itemTouchHelper.startDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // The list is updated before the notify, so any rebind reads the new order.
        Collections.swap(list, from, to);
        notifyItemMoved(from, to);
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {
        // The row stays marked as selected while it is held for dragging. onItemClear removes the
        // mark when it is released.
        holder.itemView.setSelected(true);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setSelected(false);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_drag;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_drag = itemView.findViewById(R.id.iv_drag);
        }
    }
}
