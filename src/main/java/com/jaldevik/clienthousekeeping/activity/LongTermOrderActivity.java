/*
 * Collects and submits a long-term order: the wanted services, a description, one of three group
 * options, name, phone and service address. onCreate reads an optional worker from the intent,
 * binds and prefills the form through onReload and sends a first request; onServiceAddressResult
 * can fill the address from a server answer. The address can also arrive as an "address" extra
 * through onNewIntent, and needAddressRefresh keeps such a pick from being overwritten. Submitting
 * validates the form and sends the order under TAG, and requests under TAG are cancelled in
 * onDestroy.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.BackToMainDialog;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.dialog.PromptDialog;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.MainAuntListBean;
import com.jaldevik.clienthousekeeping.entity.ServiceAddressBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.PhoneValidator;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.widget.OnPickerSelectListener;
import com.jaldevik.clienthousekeeping.widget.PickerView;

public class LongTermOrderActivity extends BaseActivity implements
		OnPickerSelectListener {

	private static final String TAG = LongTermOrderActivity.class
			.getSimpleName();

	private EditText descEdit;
	private EditText nameEdit;
	private EditText phoneEdit;
	private Button submitButton;

	/**
	 * pickerViews holds the five service choices in a fixed order whose index gives the service
	 * code on submit; groupPickers holds the three mutually exclusive group options.
	 */
	private PickerView[] pickerViews;
	private PickerView[] groupPickers;
	
	TextView addressView;

	private String auntId;
	private String auntName;
	BackToMainDialog addressDialog;
	LoadingDialog loadingDialog;
	boolean needAddressRefresh;
	String address;
	
	PromptDialog selectDialog;

	/**
	 * 用返回的第一个服务地址填充地址栏
	 */
	void onServiceAddressResult(ServiceAddressBean bean) {
		// Only the first address is used, and only while needAddressRefresh holds and the list is
		// non-empty; otherwise the field keeps its text.
		if (needAddressRefresh && bean.getAddress() != null && bean.getAddress().size() > 0) {
			address = bean.getAddress().get(0);
			addressView.setText(StringUtils.nullToEmpty(address));
		}
	}

	@Override
	public final Response.Listener<String> buildRequest(int type) {
		return new LongTermResponseListener(this, type);
	}

	@Override
	public final void onReload() {

		findViewById(R.id.back_button).setOnClickListener(this);
		((TextView) findViewById(R.id.headline_txt)).setText(R.string.title_activity_order_long_term);

		descEdit = (EditText) findViewById(R.id.desc_edit);
		nameEdit = (EditText) findViewById(R.id.name_edit);
		phoneEdit = (EditText) findViewById(R.id.et_contact_number);
		addressView = (TextView) findViewById(R.id.address_txt);
		addressView.setOnClickListener(this);

		CommonPrefs.getInstance(this);
		String phone = (String) CommonPrefs.getCommonValue("account", "");
		
		needAddressRefresh = true;
		
		ClientPrefs.getInstance(this);
		ClientInfoBean clientInfo = ClientPrefs.getClientInfo();
		
		selectDialog = new PromptDialog(this);
		
		String name = "";
		if (clientInfo != null) {
			name = clientInfo.getName();
		}
		nameEdit.setText(name);
		phoneEdit.setText(phone);

		submitButton = (Button) findViewById(R.id.order_short_term_btn);
		submitButton.setOnClickListener(this);

		pickerViews = new PickerView[] { 
				(PickerView) findViewById(R.id.homework_picker),
				(PickerView) findViewById(R.id.cooking_picker),
				(PickerView) findViewById(R.id.child_picker),
				(PickerView) findViewById(R.id.old_picker),
				(PickerView) findViewById(R.id.clean_picker) };
		
		pickerViews[0].setActive(true);

		ViewGroup group = (ViewGroup) findViewById(R.id.group_layout);
		groupPickers = new PickerView[3];
		
		int j = 0;
		// group_layout must hold exactly three PickerView children among its views: a fourth
		// overflows the array, and fewer leave null slots that the calls below dereference.
		for (int i=0; i<group.getChildCount();i++) {
			View view = group.getChildAt(i);
			if (view instanceof PickerView) {
				groupPickers[j++] = (PickerView)view;
			}
		}
		
		groupPickers[0].setOnPickerSelectListener(this);
		groupPickers[1].setOnPickerSelectListener(this);
		groupPickers[2].setOnPickerSelectListener(this);
		
		// The first group option starts active and disabled, the same state onCheckedChanged gives
		// a chosen option.
		groupPickers[0].setActive(true);
		groupPickers[0].setEnabled(false);
		
		addressDialog = new BackToMainDialog(this);
		loadingDialog = new LoadingDialog(this);
		
		// The description is prefilled only when both the worker id and name are known, formatted
		// with the name first and the id second.
		if (!TextUtils.isEmpty(auntId) && !TextUtils.isEmpty(auntName)) {
			descEdit.setText(String.format(
					getString(R.string.new_order_desc), auntName, auntId));
		}
		selectDialog.listener = new LongTermCloseListener(this);
	}

	@Override
	public final void onCheckedChanged(boolean value, View view) {
		// Acts like a radio group: the option just chosen is disabled, and the other two are
		// enabled and made inactive. A change to false is ignored, and a view not in groupPickers
		// changes nothing.
		if (value) {
			if (view.equals(groupPickers[0])) {
				groupPickers[0].setEnabled(false);
				groupPickers[1].setEnabled(true);
				groupPickers[2].setEnabled(true);
				groupPickers[1].setActive(false);
				groupPickers[2].setActive(false);
			} else if (view.equals(groupPickers[1])) {
				groupPickers[0].setEnabled(true);
				groupPickers[1].setEnabled(false);
				groupPickers[2].setEnabled(true);
				groupPickers[0].setActive(false);
				groupPickers[2].setActive(false);
			} else if (view.equals(groupPickers[2])) {
				groupPickers[0].setEnabled(true);
				groupPickers[1].setEnabled(true);
				groupPickers[2].setEnabled(false);
				groupPickers[0].setActive(false);
				groupPickers[1].setActive(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;

		case R.id.order_short_term_btn:
			StringBuffer serviceNames = new StringBuffer();
			// Every picker is included. Codes are index + 3, e.g. homework and
			// child picked give "3,5,".
			for (int i = 0; i < pickerViews.length; i++) {
				if (pickerViews[i].isChecked()) {
					serviceNames.append((i+3)).append(",");
				}
			}
			// The trailing comma is dropped only when the text is longer than two characters:
			// "3,5," becomes "3,5", but a single pick such as "3," is sent as is.
			if (serviceNames.length() > 2) {
				serviceNames.deleteCharAt(serviceNames.length() - 1);
			}
			String desc = descEdit.getText().toString();

			// Either a service or a description is enough; submission stops here only when both
			// are empty.
			if (TextUtils.isEmpty(serviceNames)
					&& TextUtils.isEmpty(desc)) {
				ToastUtils.showCenterToast(this, R.string.select_or_input_service);
			} else {
				// The first group option maps to an empty type, the second to "2", and the third,
				// or none checked, to "1".
				String longTermType = "";
				if (groupPickers[0].isChecked()) {
					longTermType = "";
				} else if (groupPickers[1].isChecked()) {
					longTermType = "2";
				} else {
					longTermType = "1";
				}
				
				// Name, phone and address are then checked in this order, and the first missing or
				// invalid one stops submission with its hint.
				String customerName = nameEdit.getText().toString();
				if(TextUtils.isEmpty(customerName)) {
					ToastUtils.showCenterToast(this, R.string.longterm_input_name_hint);
					return;
				}
				
				String phone = phoneEdit.getText().toString();
				if (TextUtils.isEmpty(phone) || !PhoneValidator.isValid(phone)) {
					ToastUtils.showCenterToast(this, R.string.longterm_input_phone_hint);
					return;
				}
				
				if (TextUtils.isEmpty(address)) {
					ToastUtils.showCenterToast(this, R.string.service_address_hint);
					return;
				}
				
				String serviceTypes = serviceNames.toString();
				loadingDialog.show();
				RequestManager.getInstance().sendRequest(false, TAG, 
						new LongTermOrderRequest(this, buildRequest(0), 
								new LongTermErrorListener(this), serviceTypes, desc, longTermType, 
								customerName, phone));
			}
			break;
		case R.id.address_txt:
			Intent intent =new Intent(this,SelectServiceAddressActivity.class);
			intent.putExtra("isLongTerm", true);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_long_term);
		// When the worker (mainAuntListBean, from her page or the old-worker row) is given, onReload
		// prefills the description with her, so she must be read before onReload.
		MainAuntListBean aunt = (MainAuntListBean) getIntent().getSerializableExtra("mainAuntListBean");
		// An id and name passed directly as "auntID" and "auntName" are used only when no
		// mainAuntListBean extra is present.
		auntId = aunt != null ? aunt.getAuntID() : getIntent().getStringExtra("auntID");
		auntName = aunt != null ? aunt.getAuntName() : getIntent().getStringExtra("auntName");
		onReload();
		// Sent after onReload, which sets needAddressRefresh to true and binds the addressView
		// that onServiceAddressResult writes to.
		RequestManager.getInstance().sendRequest(true, TAG, 
				new LongTermSimpleRequest(this, buildRequest(1), 
						createNetListener(true, this)));
	}

	@Override
	protected void onDestroy() {
		RequestManager.getInstance().cancelRequest(TAG);
		super.onDestroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		address = intent.getStringExtra("address");
		// An empty or missing address turns needAddressRefresh back on and clears the field; a
		// non-empty one is shown and blocks later overwrites by onServiceAddressResult. The text
		// turns black in both cases.
		needAddressRefresh = TextUtils.isEmpty(address);
		addressView.setText(StringUtils.nullToEmpty(address));
		addressView.setTextColor(getResources().getColor(R.color.common_black));
	}
}
