package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.AddressAdapter;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.ServiceAddressBean;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

/**
 * 选择服务地址: the address in use (editable), the client's earlier addresses and a search on the
 * map (PickerServiceAddressActivity with isOrder, which comes back here). The chosen address is
 * remembered as lastServiceAddress and handed back in the extra "address" to the screen that asked:
 * infant care (isInfant), long-term request (isLongTerm), nanny request (isNanny) or order confirmation.
 */
public class SelectServiceAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private EditText addressInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_service_address);
		onReload();
	}

	@Override
	public final void onReload() {
		((TextView) findViewById(R.id.title_content)).setText(R.string.select_service_address_title);
		findViewById(R.id.title_left_img).setOnClickListener(this);
		addressInput = (EditText) findViewById(R.id.tv_activity_select_service_current_address);
		addressInput.setText(StringUtils.nullToEmpty(getIntent().getStringExtra("selectAddress")));
		ListView addressList = (ListView) findViewById(R.id.lv_activity_select_service_address_listview);
		addressList.setAdapter(new AddressAdapter(this,
				(ServiceAddressBean) getIntent().getSerializableExtra("serviceAddressBean")));
		addressList.setOnItemClickListener(this);
		findViewById(R.id.ll_change_address).setOnClickListener(this);
		findViewById(R.id.tv_confirm).setOnClickListener(this);
	}

	// 地图上选中的地点
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		addressInput.setText(StringUtils.nullToEmpty(intent.getStringExtra("address"))
				+ StringUtils.nullToEmpty(intent.getStringExtra("name")));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			finish();
			break;
		case R.id.ll_change_address:
			Intent intent = new Intent(this, PickerServiceAddressActivity.class);
			intent.putExtra("isOrder", true);
			startActivity(intent);
			break;
		case R.id.tv_confirm:
			selectAddress(addressInput.getText().toString().trim());
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectAddress((String) parent.getItemAtPosition(position));
	}

	private void selectAddress(String address) {
		if (TextUtils.isEmpty(address)) {
			ToastUtils.showCenterToast(this, R.string.serviceAddressEmpty);
			return;
		}
		CommonPrefs.getInstance(this);
		CommonPrefs.putCommonValue("lastServiceAddress", address);
		// the older order screen asks for the address as a result (request code 100); the others take it in onNewIntent
		if (getCallingActivity() != null
				&& ServiceDetailActivity.class.getName().equals(getCallingActivity().getClassName())) {
			setResult(100, new Intent().putExtra("address", address.trim()));
			finish();
			return;
		}
		Intent intent = new Intent(this, getIntent().getBooleanExtra("isInfant", false) ? InfantCareOrderActivity.class
				: getIntent().getBooleanExtra("isLongTerm", false) ? LongTermOrderActivity.class
				: getIntent().getBooleanExtra("isNanny", false) ? NannyOrderActivity.class
						: ConfirmOrderActivity.class);
		intent.putExtra("address", address.trim());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}
}
