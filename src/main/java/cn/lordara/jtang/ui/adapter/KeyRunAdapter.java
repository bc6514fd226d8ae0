package cn.lordara.jtang.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.lordara.jtang.R;
import cn.lordara.jtang.model.script.ScriptsItem;

/**
 * 一键全开里可选的应用；点一下选中的取消（onItemDeselected），未选中的选中（onItemSelected）
 */
public class KeyRunAdapter extends RecyclerView.Adapter<KeyRunAdapter.ViewHolder> {
    private Context context;
    private List<ScriptsItem> list;
    private MyOnItemClickListener onItemClickListener;

    public KeyRunAdapter(Context context, List<ScriptsItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_key_run, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ScriptsItem item = list.get(position);
        holder.tv_name.setText(item.Name);
        // The name's selected state mirrors autoRun, so the layout can style the chosen apps.
        holder.tv_name.setSelected(item.autoRun);
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because the holder may have moved since
                // binding. NO_POSITION means it is no longer tied to an item, so the click is
                // dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || onItemClickListener == null) {
                    return;
                }
                // autoRun is never changed here. The rebind from notifyItemChanged shows only what
                // the listener set on the item.
                if (list.get(pos).autoRun) {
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
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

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
