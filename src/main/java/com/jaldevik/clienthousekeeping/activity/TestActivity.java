/*
 * Test screen that fills the custom horizontal list with thirty generated orders, so the widget
 * can be viewed without server data.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.MainAuntListBean;
import com.jaldevik.clienthousekeeping.entity.MainOrderListBean;
import com.jaldevik.clienthousekeeping.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
	}

	@Override
	public final void onReload() {
		MainAuntListBean mainAuntListBean = new MainAuntListBean();
		List<MainOrderListBean> orderList = new ArrayList<MainOrderListBean>();
		// Each order i gets the id "i", status i % 12 and service hour i % 4, and all of them
		// share one end time.
		for (int i = 0; i < 30; i++) {
			MainOrderListBean mainOrderListBean = new MainOrderListBean();
			mainOrderListBean.setOrderID("" + i);
			mainOrderListBean.setOrderStatus(i % 12);
			mainOrderListBean.setServiceEndTime(1418298400L);
			if (i>37) {
				mainOrderListBean.setServiceTime(""+(System.currentTimeMillis()/1000+(i*100000)));
			}else{
				// Service times step by 100000 per order; for i = 3 this gives 1420021800 + 300000
				// = 1420321800.
				mainOrderListBean.setServiceTime("" + (1420021800 + (i * 100000)));
			}
			mainOrderListBean.setServiceHour(i % 4);
			orderList.add(mainOrderListBean);
		}
		mainAuntListBean.setOrderList(orderList);
		// This lookup needs the test layout that onCreate has already set.
		HorizontalScrollView mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontal_list_layout);
		mHorizontalScrollView.setAuntList(mainAuntListBean);
	}
}
