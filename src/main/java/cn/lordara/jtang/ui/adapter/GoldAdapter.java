package cn.lordara.jtang.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.baseModel.user.mineProfitListModel;

/**
 * 金币收益：来源、时间、金币数
 */
public class GoldAdapter extends RecyclerView.Adapter<GoldAdapter.ViewHolder> {
    private Context context;
    private List<mineProfitListModel.DataBean.ListBean> list;

    public GoldAdapter(Context context, List<mineProfitListModel.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_profit, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        mineProfitListModel.DataBean.ListBean item = list.get(position);
        holder.tv_profit_title.setText(item.getTitle());
        holder.tv_profit_time.setText(item.getCreatedAt());
        // The amount text goes through amount(), so MoneyAdapter can change only that text and
        // keep the rest of the row.
        holder.tv_profit_amount.setText(amount(item));
    }

    /**
     * The (int) cast drops any fractional part toward zero, so an amount of 12.9 would show as
     * "+12金币".
     */
    protected String amount(mineProfitListModel.DataBean.ListBean item) {
        return "+" + (int) item.getAmount() + "金币";
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_profit_title;
        TextView tv_profit_time;
        TextView tv_profit_amount;

        ViewHolder(View itemView) {
            super(itemView);
            tv_profit_title = itemView.findViewById(R.id.tv_profit_title);
            tv_profit_time = itemView.findViewById(R.id.tv_profit_time);
            tv_profit_amount = itemView.findViewById(R.id.tv_profit_amount);
        }
    }
}
