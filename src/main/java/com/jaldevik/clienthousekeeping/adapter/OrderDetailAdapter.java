/*
 * Binds a list of OrderDetailBean records to rows of the item_order_detail layout, and setOrders
 * swaps the list and redraws. getView inflates a row once and caches its many views in an
 * OrderDetailViewHolder tag. Each bind fills the name, date, time, order id, service and rating,
 * and colors the divider lines by the row's place in the list. It attaches one listener that opens
 * the order and one that books again. Last, it asks the shared image loader for the avatar, which
 * OrderDetailImageListener sets when it arrives.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.OrderDetailBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.ImageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单Adapter.
 */
public final class OrderDetailAdapter extends BaseAdapter {
    /**
     * Package-visible so the click and image listeners can start activities and read resources
     * through it.
     */
    Context context;
    private List<OrderDetailBean> orders;

    public OrderDetailAdapter(final Context context) {
        this.context = context;
        // Starts as an empty list, not null, so the list shows zero rows before any data arrives.
        this.orders = new ArrayList<OrderDetailBean>();
    }

    /**
     * Accepts null, in which case getCount returns zero. The list is kept by reference.
     */
    public final void setOrders(final List<OrderDetailBean> list) {
        this.orders = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.orders == null ? 0 : this.orders.size();
    }

    @Override
    public final Object getItem(final int position) {
        // Reads the list directly, so the position must be below getCount.
        return this.orders.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        OrderDetailViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_order_detail,
                    null);
            holder = new OrderDetailViewHolder(this);
            holder.hiddenLayout = (LinearLayout) convertView.findViewById(R.id.connect_contentView);
            holder.contentLayout = (LinearLayout) convertView
                    .findViewById(R.id.jz_list_row_photoView);
            holder.auntNameText = (TextView) convertView.findViewById(R.id.jz_conect_larv_nview);
            holder.dateText = (TextView) convertView.findViewById(R.id.jz_list_datetxt);
            holder.avatar = (ImageView) convertView.findViewById(R.id.jz_conect_larv_imageview);
            holder.timeText = (TextView) convertView.findViewById(R.id.jz_conect_larv_timetxt);
            holder.orderIdText = (TextView) convertView.findViewById(R.id.jz_conect_larv_IDetxt);
            holder.auntNameText2 = (TextView) convertView.findViewById(R.id.jz_conect_larv_nametxt);
            holder.serviceText = (TextView) convertView.findViewById(R.id.jz_conect_larv_websitetxt);
            holder.againButton = (TextView) convertView.findViewById(R.id.jz_conect_list_text);
            holder.ratingBar = (RatingBar) convertView
                    .findViewById(R.id.jz_conect_larv_ratingBarView);
            holder.bottomDividerLeft = convertView.findViewById(R.id.connertitemview);
            holder.topDividerLeft = convertView.findViewById(R.id.connertitemview2);
            holder.bottomDividerRight = convertView.findViewById(R.id.jz_list_line);
            holder.topDividerRight = convertView.findViewById(R.id.jz_list_line_z);

            // These visibilities are set only at inflation. The hidden section is removed and the
            // content section shown, and later binds leave them alone.
            holder.hiddenLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (OrderDetailViewHolder) convertView.getTag();
        }

        // A new pair of listeners is created on each bind, so a recycled row acts on the order it
        // now shows.
        if (this.orders != null && this.orders.size() > 0) {
            final OrderDetailBean orderDetailInfo = this.orders.get(position);
            // Item点击事件
            convertView.setOnClickListener(new OrderDetailClickListener(this, orderDetailInfo));
            // 再次预约
            holder.againButton.setOnClickListener(new OrderAgainClickListener(this,
                    orderDetailInfo));

            final ImageView imageView = holder.avatar;
            final OrderDetailBean currentOrderInfo = orderDetailInfo;
            if (currentOrderInfo != null) {
                final String auntName_content = currentOrderInfo.getAuntName();
                String auntName_content2 = "";
                // A null or empty name falls back to a string resource, and the same text fills
                // both name views.
                if (!TextUtils.isEmpty(auntName_content)) {
                    auntName_content2 = auntName_content;
                } else {
                    auntName_content2 = this.context.getString(
                            R.string.persional_phone_kong_order_de_hao);
                }
                holder.auntNameText.setText(auntName_content2);
                holder.auntNameText2.setText(auntName_content2);
                // 预约时间
                final String orderTime = currentOrderInfo.getServiceTime();
                // DateUtils splits the same service time string into a date part and a time part.
                holder.dateText.setText(DateUtils.formatDate(orderTime));
                holder.timeText.setText(DateUtils.formatTime(orderTime));
                // 订单号
                holder.orderIdText.setText(String.format(
                        this.context.getString(R.string.jz_persional_caue_order_ID),
                        currentOrderInfo.getOrderID()));
                // 服务内容
                holder.serviceText.setText(String.format(
                        this.context.getString(R.string.jz_persional_order_fiew_docdeew),
                        currentOrderInfo.getService()));
                // 评价
                final int evaluation = currentOrderInfo.getEvaluation();
                // The evaluation is used directly as the bar's progress, so its scale depends on
                // the max the layout gives the bar.
                holder.ratingBar.setProgress(evaluation);

                // The first row's top dividers use the background color, so no line shows above
                // the list, and every other row draws them in the divider color. For example, with
                // three orders row 0 gets a blank top and rows 1 and 2 get a colored top.
                if (position == 0) {
                    holder.topDividerLeft.setBackgroundColor(this.context.getResources().getColor(
                            R.color.default_background));
                    holder.topDividerRight.setBackgroundColor(this.context.getResources().getColor(
                            R.color.default_background));
                } else {
                    holder.topDividerLeft.setBackgroundColor(this.context.getResources().getColor(
                            R.color.item_divider));
                    holder.topDividerRight.setBackgroundColor(this.context.getResources().getColor(
                            R.color.item_divider));
                }
                // The last row's bottom dividers also blend into the background. With three orders
                // only row 2 has a blank bottom, and a single order gets both its top and bottom
                // blank.
                if (this.orders.size() - 1 == position) {
                    holder.bottomDividerLeft.setBackgroundColor(this.context.getResources()
                            .getColor(R.color.default_background));
                    holder.bottomDividerRight.setBackgroundColor(this.context.getResources()
                            .getColor(R.color.default_background));
                } else {
                    holder.bottomDividerLeft.setBackgroundColor(this.context.getResources()
                            .getColor(R.color.item_divider));
                    holder.bottomDividerRight.setBackgroundColor(this.context.getResources()
                            .getColor(R.color.item_divider));
                }

                final String auntID = currentOrderInfo.getAuntID();
                // Only OutOfMemoryError is caught around building the URL and issuing the request.
                // It is printed, and the avatar keeps whatever it showed.
                try {
                    final String imageUrl = ImageHelper.getUpperBodyImageUrl(this.context, auntID);
                    // The value returned by getInstance is discarded; the loader comes from the
                    // static getImageLoader call.
                    RequestManager.getInstance();
                    // The request is asynchronous: OrderDetailImageListener sets the bitmap on
                    // this row's avatar when it is delivered.
                    RequestManager.getImageLoader().get(
                            imageUrl,
                            new OrderDetailImageListener(this, imageView));
                } catch (final OutOfMemoryError ex) {
                    ex.printStackTrace();
                }
            }
        }
        return convertView;
    }
}
