/*
 * Shows why an order failed by spreading an error text from the intent over up to three tip lines,
 * and offers an underlined link that opens a call dialog.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;

/**
 * Title: OrderFailedActivity.java
 * Description:订单提交失败的界面
 */
public class OrderFailedActivity extends BaseActivity implements View.OnClickListener{

	private TextView callButton,tipText1,tipText2,tipText3;
	private String errorMessage; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_failed_layout);

		// May be null or empty, in which case the tip views keep their layout text.
		errorMessage = getIntent().getStringExtra("errorMessage");
		initViews();
	}
	
	/**
	 * 初始化界面，按"|"拆分错误信息显示到提示文字
	 */
	private void initViews() {
		TextView title = (TextView) findViewById(R.id.tv_head_content);
		title.setText(R.string.order_failed);
		ImageView backImage = (ImageView) findViewById(R.id.iv_head_return);
		backImage.setOnClickListener(this);
		backImage.setVisibility(View.VISIBLE);

		tipText1 = (TextView) findViewById(R.id.tv_order_failed_tip1);
		tipText2 = (TextView) findViewById(R.id.tv_order_failed_tip2);
		tipText3 = (TextView) findViewById(R.id.tv_order_failed_tip3);
		callButton = (TextView) findViewById(R.id.tv_order_failed_call);
		
		callButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		
		callButton.setOnClickListener(this);
		try {
			if (errorMessage != null && !errorMessage.equals("")) {
				if (errorMessage.contains("|")) {
					// Splits on a literal bar. "A|B|C" fills all three tips, "A||C" leaves the
					// second tip unchanged, and "A|B|C|D" ignores D. "A|B|" gives only two parts
					// because split drops trailing empty strings.
					String[] tips = errorMessage.split("\\|");
					int len = tips.length;
					if (len > 0 && tips[0] != null && !tips[0].equals("")) {
						tipText1.setText(tips[0]);
					}
					if (len >= 2 && tips[1] != null && !tips[1].equals("")) {
						tipText2.setText(tips[1]);
					}
					if (len >= 3 && tips[2] != null && !tips[2].equals("")) {
						tipText3.setText(tips[2]);
					}
				}else {
					// Text without a bar goes whole into the first tip.
					tipText1.setText(errorMessage);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head_return:
			finish();
			break;
		case R.id.tv_order_failed_call:
			CallDialogHelper.showCallDialog(this);
			break;
		default:
			break;
		}
	}
}
