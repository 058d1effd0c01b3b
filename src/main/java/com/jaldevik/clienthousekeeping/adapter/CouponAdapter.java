/*
 * Lists coupon titles, one row per ClientCouponsInfoBean, reusing inflated rows through
 * CouponViewHolder tags. The list comes from the constructor or from setCoupons, and getView hides
 * the divider under the last row.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ClientCouponsInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券列表适配器
 *
 */
public final class CouponAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ClientCouponsInfoBean> coupons = new ArrayList<ClientCouponsInfoBean>();
	
	/** 构造方法  */
	public CouponAdapter(Context context, List<ClientCouponsInfoBean> coupons) {
		this.context = context;
		this.coupons = coupons;
		inflater = LayoutInflater.from(context);
	}

	/** 设置所有优惠券列表 */
	public void setCoupons(List<ClientCouponsInfoBean> coupons) {
		// A null or empty list is ignored, so the coupons already shown stay in place and no
		// refresh happens.
		if(coupons != null && coupons.size() > 0){
			this.coupons = coupons;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so a null passed to the constructor is tolerated here.
		return (coupons != null && coupons.size() > 0) ? coupons.size() : 0;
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
		CouponViewHolder holder = null;
		if (view == null) {
			holder = new CouponViewHolder(this);
			view = inflater.inflate(R.layout.my_coupon_item_layout, parent,
					false);
			holder.leftIcon = (ImageView) view.findViewById(R.id.left_icon);
			holder.divider = (ImageView) view.findViewById(R.id.divider);
			holder.titleView = (TextView) view.findViewById(R.id.mycoupon_title_view);
			holder.arrowIcon = (ImageView) view.findViewById(R.id.right_arrrow);
			view.setTag(holder);
		} else {
			holder = (CouponViewHolder) view.getTag();
		}

		if (coupons != null && coupons.size() > 0) {
			ClientCouponsInfoBean coupon = coupons.get(position);
			holder.titleView.setText(coupon.getTitle());

			// With three coupons, rows 0 and 1 keep their divider and row 2 hides it. INVISIBLE
			// still keeps the divider's space. The else branch restores visibility when a recycled
			// last row is reused at another position.
			if (position == coupons.size() - 1) {
				holder.divider.setVisibility(View.INVISIBLE);
			} else {
				holder.divider.setVisibility(View.VISIBLE);
			}
			holder.titleView.setTag(holder.titleView.getText().toString());
		}
		return view;
	}

}
