/*
 * Binds detailed coupon cards showing title, paid price, name, expiry, a struck-through original
 * price and service hours. Each card is styled by its state: used, expired or still valid. When a
 * row is first inflated, the original text colors of the price and hours views are saved in their
 * tags, so a recycled row that was greyed can be restored. setCoupons replaces the list and
 * refreshes the view.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ClientCouponsInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券列表适配器
 *
 */
public final class CouponDetailAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ClientCouponsInfoBean> coupons;
	
	/** 构造方法  */
	public CouponDetailAdapter(Context context) {
		this.context = context;
		// Starts empty rather than null, so the list shows no rows before setCoupons is called.
		coupons = new ArrayList<ClientCouponsInfoBean>();
		inflater = LayoutInflater.from(context);
	}

	/** 设置所有优惠券列表 */
	public void setCoupons(List<ClientCouponsInfoBean> coupons) {
		// Null is allowed here; getCount then reports zero rows.
		this.coupons = coupons;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (coupons == null) ? 0 : coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CouponDetailViewHolder holder;
		if (view == null) {
			holder = new CouponDetailViewHolder(this);
			view = inflater.inflate(R.layout.coupon_detail_item_layout, parent, false);
			holder.titleView = (TextView) view.findViewById(R.id.coupon_title_view);
			holder.payPriceView = (TextView) view.findViewById(R.id.coupon_paid_price_view);
			holder.nameView = (TextView) view.findViewById(R.id.coupon_name_view);
			holder.overTimeView = (TextView) view.findViewById(R.id.coupon_over_time_view);
			holder.serviceHourView = (TextView) view.findViewById(R.id.coupon_service_hour_view);
			holder.priceView = (TextView) view.findViewById(R.id.coupon_price_view);
			// The colors are saved once, right after inflation, and the valid-state branch reads
			// them back. Capturing them on a later bind could pick up a grey color left by a
			// previous coupon.
			holder.serviceHourView.setTag(holder.serviceHourView.getTextColors());
			holder.priceView.setTag(holder.priceView.getTextColors());
			holder.statusIcon = (ImageView) view.findViewById(R.id.coupon_state_view);
			holder.background = (RelativeLayout) view.findViewById(R.id.coupon_layout);
			view.setTag(holder);
		} else {
			holder = (CouponDetailViewHolder) view.getTag();
		}

		ClientCouponsInfoBean coupon = coupons.get(position);
		if (coupon != null) {
			holder.titleView.setText(coupon.getTitle());
			holder.payPriceView.setText(coupon.getPayPrice());
			holder.nameView.setText(coupon.getName());
			holder.overTimeView.setText(coupon.getOverTime());

			// The price and hours are inserted into format strings from resources, so the
			// surrounding text lives in the resource files.
			String coupon_money = String.format(context.getString(R.string.coupon_money), coupon.getPrice());
			holder.priceView.setText(coupon_money);
			holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			String coupon_time = String.format(context.getString(R.string.coupon_time), coupon.getServiceHour());
			holder.serviceHourView.setText(coupon_time);

			// Used is checked before expired, so a coupon that is both shows the used icon. Both
			// of these states grey the title, hours and price and use the un-used background.
			if (coupon.isHasBeenUsed()) {
				holder.titleView.setTextColor(context.getResources().getColor(R.color.card_content_color_3));
				holder.serviceHourView.setTextColor(context.getResources().getColor(R.color.card_content_color_3));
				holder.priceView.setTextColor(context.getResources().getColor(R.color.card_content_color_3));
				holder.statusIcon.setImageResource(R.drawable.coupon_used_icon);
				holder.background.setBackgroundResource(R.drawable.coupon_un_used_bg);
			} else if (coupon.isExpired()) {
				holder.titleView.setTextColor(context.getResources().getColor(R.color.card_content_color_3));
				holder.serviceHourView.setTextColor(context.getResources().getColor(R.color.card_content_color_3));
				holder.priceView.setTextColor(context.getResources().getColor(R.color.card_content_color_3));
				holder.statusIcon.setImageResource(R.drawable.coupon_overtime_icon);
				holder.background.setBackgroundResource(R.drawable.coupon_un_used_bg);
			} else {
				// Every branch sets the icon, the background and all three colors, so nothing is
				// left over from a recycled row's previous coupon. The transparent image clears an
				// earlier used or expired stamp.
				holder.statusIcon.setImageResource(android.R.color.transparent);
				holder.background.setBackgroundResource(R.drawable.coupon_normal_bg);
				holder.titleView.setTextColor(context.getResources().getColor(R.color.card_content_color_1));
				holder.serviceHourView.setTextColor((ColorStateList) holder.serviceHourView.getTag());
				holder.priceView.setTextColor((ColorStateList) holder.priceView.getTag());
			}
		}
		return view;
	}

}
