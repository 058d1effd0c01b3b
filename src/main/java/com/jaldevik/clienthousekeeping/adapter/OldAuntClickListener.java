/*
 * Handles the action buttons on a row for an earlier aunt, reading the row's MainAuntListBean from
 * the clicked view's tag. The view id picks the target screen and its extras. Three of the four
 * branches first log an event through UpdateHelper. A single startActivity after the switch
 * launches the intent that was built.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.AuntMienDetailActivity;
import com.jaldevik.clienthousekeeping.activity.DatePickerActivity;
import com.jaldevik.clienthousekeeping.activity.LongTermOrderActivity;
import com.jaldevik.clienthousekeeping.activity.PaymentActivity;
import com.jaldevik.clienthousekeeping.entity.MainAuntListBean;
import com.jaldevik.clienthousekeeping.entity.NeighborBestAuntBean;
import com.jaldevik.clienthousekeeping.request.UpdateHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class OldAuntClickListener implements OnClickListener {
	final MainListAdapter parent;

	OldAuntClickListener(MainListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		// The tag is cast before the id is checked, so any view using this listener must carry a
		// MainAuntListBean or a null tag.
		MainAuntListBean bean = (MainAuntListBean) v.getTag();
		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.layout_daycare:
		case R.id.ivMainOrderList_sub_aunt_img:
			UpdateHelper.onEvent(parent.context, "Old_dailyClean");
			intent.setClass(parent.context, AuntMienDetailActivity.class);

			// The detail screen gets a one-item list holding only the aunt id and class from this
			// order's bean.
			List<NeighborBestAuntBean> list = new ArrayList<NeighborBestAuntBean>();
			NeighborBestAuntBean auntBean = new NeighborBestAuntBean();
			auntBean.setId(bean.getAuntID());
			// An empty class becomes 0 and "2" becomes 2. A non-numeric class makes parseInt
			// throw.
			auntBean.setAuntClass(TextUtils.isEmpty(bean.getAuntClass()) ? 0 : Integer.parseInt(bean.getAuntClass()));
			list.add(auntBean);
			intent.putExtra("NeighborBestAuntBeans", (Serializable) list);
			break;
		case R.id.layout_order_again:
		case R.id.btnMainOrderList_continue:
			UpdateHelper.onEvent(parent.context, "Old_hireAgain");
			intent.setClass(parent.context, DatePickerActivity.class);
			intent.putExtra("auntID", bean.getAuntID());
			break;
		case R.id.layout_payment:
		case R.id.btnMainOrderList_calce:
			intent.setClass(parent.context, PaymentActivity.class);
			// This branch sets the flag false, unlike the negative-balance path in
			// ActionClickListener, which sets it true along with an amount.
			intent.putExtra("isPayBalance", false);
			break;
		case R.id.layout_long_order:
		case R.id.btnMainOrderList_locted:
			UpdateHelper.onEvent(parent.context, "Old_longHire");
			intent.setClass(parent.context, LongTermOrderActivity.class);
			// The whole bean goes as an extra, so MainAuntListBean must be Serializable or
			// Parcelable.
			intent.putExtra("mainAuntListBean", bean);
			break;
		default:
			break;
		}
		parent.context.startActivity(intent);
	}
}
