/*
 * Binds a list of AccountInquireBean records to rows of the item_account_inquire layout. The
 * adapter holds the list by reference, and setBeans swaps it and redraws. getView inflates a row
 * once and caches its five text views in a TextViewHolder stored as the row's tag. On each call it
 * fills those views from the bean at that position, and the bean's type sets the sign and color of
 * the amount.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.AccountInquireBean;
import com.jaldevik.clienthousekeeping.request.StringUtils;

import java.util.List;

public final class AccountInquireAdapter extends BaseAdapter {
    private Context ctx;
    private List<AccountInquireBean> accountInquires;

    public AccountInquireAdapter(Context paramContext, List<AccountInquireBean> lists) {
        this.ctx = paramContext;
        this.accountInquires = lists;
    }

    /**
     * Replaces the backing list and redraws the rows. A null or empty list is ignored, so the rows
     * already shown stay and this method cannot clear the list.
     */
    public final void setBeans(List<AccountInquireBean> infos) {
        if (infos != null && infos.size() > 0) {
            this.accountInquires = infos;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows.
        return accountInquires == null ? 0 : accountInquires.size();
    }

    private AccountInquireBean getBean(int paramInt) {
        return accountInquires.get(paramInt);
    }

    @Override
    public final Object getItem(int paramInt) {
        return getBean(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // Ids are plain positions, so they change meaning whenever setBeans swaps the list.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        TextViewHolder localTextViewHolder;
        // The row is inflated with the parent and attachToRoot false, so it gets the parent's
        // layout params without being added to it. The holder is stored as the tag so recycled
        // rows skip the lookups.
        if (paramView == null) {
            paramView = LayoutInflater.from(this.ctx).inflate(R.layout.item_account_inquire,
                    paramViewGroup, false);
            localTextViewHolder = new TextViewHolder(this);
            localTextViewHolder.titleView = ((TextView)paramView
                    .findViewById(R.id.text_title));
            localTextViewHolder.timeView = ((TextView)paramView
                    .findViewById(R.id.text_account_time));
            localTextViewHolder.subtitleView = ((TextView)paramView
                    .findViewById(R.id.txt_money));
            localTextViewHolder.actionView = ((TextView)paramView
                    .findViewById(R.id.text_action));
            localTextViewHolder.statusView = ((TextView)paramView
                    .findViewById(R.id.txt_action_right));
            paramView.setTag(localTextViewHolder);
        } else {
            localTextViewHolder = (TextViewHolder)paramView.getTag();
        }
        // This guard only matters if the list becomes empty between getCount and this call.
        if ((this.accountInquires != null) && (this.accountInquires.size() > 0)) {
            AccountInquireBean bean = getBean(paramInt);
            if (bean != null) {
                // Each text goes through nullToEmpty, so a missing field shows as blank. The date
                // goes into statusView and the balance into actionView.
                localTextViewHolder.titleView.setText(StringUtils.nullToEmpty(bean.getTitle()));
                localTextViewHolder.statusView.setText(StringUtils.nullToEmpty(bean.getDate()));
                localTextViewHolder.actionView.setText(StringUtils.nullToEmpty(bean.getBalance()));
                // timeView is shown only when isRefund is exactly 1. Any other value hides it and
                // removes its space.
                if (bean.getIsRefund() == 1)
                    localTextViewHolder.timeView.setVisibility(View.VISIBLE);
                else {
                    localTextViewHolder.timeView.setVisibility(View.GONE);
                }
                int type = bean.getType();
                TextView subtitleView = localTextViewHolder.subtitleView;
                String price = bean.getPrice();
                // Type 2 is shown as an outflow: price "30" becomes "-30" in the money red color.
                // Every other type becomes "+30" in the paid color. The color is set on every bind
                // because a recycled row keeps its previous one.
                switch (type) {
                    case 2:
                        subtitleView.setTextColor(this.ctx.getResources().getColor(
                                R.color.color_money_red));
                        subtitleView.setText("-" + price);
                        break;
                    default:
                        subtitleView.setTextColor(this.ctx.getResources().getColor(
                                R.color.value_paidText));
                        subtitleView.setText("+" + price);
                }
            }
        }

        return paramView;
    }
}
