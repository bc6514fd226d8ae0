package cn.lordara.jtang.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.baseModel.user.CashItemModel;

/**
 * 提现记录：金额、时间、状态
 */
public class CashAdapter extends RecyclerView.Adapter<CashAdapter.ViewHolder> {
    private Context context;
    private List<CashItemModel.DataBean.ListBean> list;

    /**
     * The list is kept as given, not copied. A null list shows as empty.
     */
    public CashAdapter(Context context, List<CashItemModel.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cash, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CashItemModel.DataBean.ListBean item = list.get(position);
        holder.tv_cash_money.setText(item.getCash() + "元");
        holder.tv_cash_time.setText(item.getCreatedAt());
        // Only status 1 shows as arrived. Every other value, including unknown ones, shows as
        // still processing.
        holder.tv_cash_status.setText(item.getStatus() == 1 ? "已到账" : "处理中");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so an adapter built before data arrives is valid.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cash_money;
        TextView tv_cash_time;
        TextView tv_cash_status;

        ViewHolder(View itemView) {
            super(itemView);
            tv_cash_money = itemView.findViewById(R.id.tv_cash_money);
            tv_cash_time = itemView.findViewById(R.id.tv_cash_time);
            tv_cash_status = itemView.findViewById(R.id.tv_cash_status);
        }
    }
}
