package cn.lordara.jtang.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.baseModel.RankModel;

/**
 * 排行榜列表：名次、头像、昵称、赚取金额
 * type：1 今日，2 昨日，3 本周，4 上周
 */
public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {
    private Context context;
    private List<RankModel.DataBean.BoardBean.UsersBean> list;
    /**
     * One shared RequestOptions for all rows: a header image that fails to load is replaced by the
     * logo drawable.
     */
    private RequestOptions error = new RequestOptions().error(R.drawable.new_login_logo);

    /**
     * type picks the board to show. model must be non-null, and for types 1 to 4 its data and the
     * chosen board are dereferenced without checks. Any other type leaves list null, so the list
     * is empty.
     */
    public RankAdapter(Context context, RankModel model, int type) {
        this.context = context;
        switch (type) {
            case 1:
                list = model.getData().getToday().getUsers();
                break;
            case 2:
                list = model.getData().getYesterday().getUsers();
                break;
            case 3:
                list = model.getData().getThis_week().getUsers();
                break;
            case 4:
                list = model.getData().getLast_week().getUsers();
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RankModel.DataBean.BoardBean.UsersBean item = list.get(position);
        // The rank is position + 1, so the list must already be in rank order. The + "" turns it
        // into a String, because setText(int) would treat the number as a string resource id.
        holder.tv_rank_index.setText((position + 1) + "");
        Glide.with(context).load(item.getHeaderImg()).apply(error).into(holder.image_rank_head);
        holder.tv_rank_name.setText(item.getNickName());
        // Wealth is shown with a 元 suffix, exactly as the model formats it.
        holder.tv_rank_money.setText(item.getWealth() + "元");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_rank_index;
        ImageView image_rank_head;
        TextView tv_rank_name;
        TextView tv_rank_money;

        ViewHolder(View itemView) {
            super(itemView);
            tv_rank_index = itemView.findViewById(R.id.tv_rank_index);
            image_rank_head = itemView.findViewById(R.id.image_rank_head);
            tv_rank_name = itemView.findViewById(R.id.tv_rank_name);
            tv_rank_money = itemView.findViewById(R.id.tv_rank_money);
        }
    }
}
