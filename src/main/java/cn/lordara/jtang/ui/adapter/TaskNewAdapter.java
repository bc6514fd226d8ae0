package cn.lordara.jtang.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.lordara.jtang.R;

/**
 * 任务弹窗上面的一列文字
 */
public class TaskNewAdapter extends RecyclerView.Adapter<TaskNewAdapter.ViewHolder> {
    private Context context;
    private List<String> list;

    public TaskNewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each string is shown as given. The list is held by reference, not copied.
        holder.tv_task_name.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so nothing is shown.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_task_name;

        ViewHolder(View itemView) {
            super(itemView);
            tv_task_name = itemView.findViewById(R.id.tv_task_name);
        }
    }
}
