package cn.lordara.jtang.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.baseModel.user.TaskModel;

/**
 * 进行中的任务；点一下选中的取消（onItemDeselected），未选中的选中（onItemSelected）
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {
    private Context context;
    private List<TaskModel.DataBean.DoingListBean> list;
    private MyOnItemClickListener onItemClickListener;

    public TaskAdapter(Context context, List<TaskModel.DataBean.DoingListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TaskModel.DataBean.DoingListBean item = list.get(position);
        holder.tv_task_title.setText(item.getTitle());
        // The coin count is shown with a "+" prefix and 金币 suffix, e.g. 5 becomes "+5金币".
        holder.tv_task_coin.setText("+" + item.getCoin() + "金币");
        // The whole row's selected state mirrors task_b.
        holder.itemView.setSelected(item.task_b);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because the holder may have moved since
                // binding. NO_POSITION means the row is no longer tied to an item, so the click is
                // dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || onItemClickListener == null) {
                    return;
                }
                // task_b is never changed here. The rebind from notifyItemChanged shows only what
                // the listener set.
                if (list.get(pos).task_b) {
                    onItemClickListener.onItemDeselected(pos);
                } else {
                    onItemClickListener.onItemSelected(pos);
                }
                notifyItemChanged(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_task_title;
        TextView tv_task_coin;

        ViewHolder(View itemView) {
            super(itemView);
            tv_task_title = itemView.findViewById(R.id.tv_task_title);
            tv_task_coin = itemView.findViewById(R.id.tv_task_coin);
        }
    }

    /**
     * Positions passed to these methods are adapter positions taken at click time.
     */
    public interface MyOnItemClickListener {
        /**
         * 取消选中
         */
        void onItemDeselected(int position);

        /**
         * 选中
         */
        void onItemSelected(int position);
    }
}
