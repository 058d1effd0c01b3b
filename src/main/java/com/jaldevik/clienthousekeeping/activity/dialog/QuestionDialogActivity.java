/*
 * Shows a question dialog whose background follows a stored gender flag. Its message joins two
 * optional checkbox labels with free text, is saved, and is then posted if the user is logged in;
 * otherwise the login dialog opens. onCreate inflates the layout and then calls onReload to bind
 * views. The post uses the tag "QuestionDialogActivity", which onDestroy cancels.
 * QuestionResponseListener handles the reply and dismisses loadingDialog, and a touch outside the
 * window closes the dialog.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.PostConsultMsgBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.ConsultMessagePoster;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;

/**咨询提问对话框*/
@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
public class QuestionDialogActivity extends BaseActivity {
	private CheckBox checkBoxOne;//选项1
	private CheckBox checkBoxTwo;//选项2
	private EditText contentEdit;//内容EditText
	// Loaded from the CommonPrefs key "consultClientID" in onReload; it stays empty when the key
	// is absent.
	private String consultClientId = "";//客户端ID
	// No code in this class assigns it, so the message is always built with this empty value as
	// the third bean argument.
	private String consultId = "";//要回复的信息编号
	// Package-private so QuestionResponseListener can dismiss it. It is created in onReload and
	// handed to the poster on send.
	LoadingDialog loadingDialog;

	@Override
	public final Response.Listener<String> buildRequest(final int requestID) {
		return new QuestionResponseListener(this);
	}

	@Override
	public final void onReload() {

		loadingDialog = new LoadingDialog(this);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.question_content_layout);

		CommonPrefs.getInstance(this);
		consultClientId = (String) CommonPrefs.getCommonValue("consultClientID", "");
		// Defaults to false, which selects dialog_bg3.
		Boolean isSexMan = (Boolean) CommonPrefs.getCommonValue("isSexMan", false);

		if (isSexMan) {
			layout.setBackground(getResources().getDrawable(R.drawable.dialog_bg2));

		} else {
			layout.setBackground(getResources().getDrawable(R.drawable.dialog_bg3));

		}
		checkBoxOne = (CheckBox) findViewById(R.id.question_check_box_one);
		checkBoxTwo = (CheckBox) findViewById(R.id.question_check_box_two);
		contentEdit = (EditText) findViewById(R.id.question_content_edit);

		TextView sendButton = (TextView) findViewById(R.id.question_btn_send);
		sendButton.setText(R.string.btn_send);
		sendButton.setOnClickListener(this);


	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.question_btn_send:

			// The labels of the checked boxes and the trimmed text are joined with no separator.
			// For example, only box one checked with label "A" and text "b" gives "Ab", and
			// nothing checked with empty text gives "".
			PostConsultMsgBean pcmBean = new PostConsultMsgBean(consultClientId, new StringBuilder().
					append(checkBoxOne.isChecked() ? checkBoxOne.getText().toString().trim() : "").
					append(checkBoxTwo.isChecked() ? checkBoxTwo.getText().toString().trim() : "").
					append(contentEdit.getText().toString().trim()).toString(), consultId);

			// Saved before the login check, so it runs on both the posting branch and the branch
			// that leaves for login.
			pcmBean.saveData(this);

			AppApplication.getInstance(this);
			if (AppApplication.isLoggedIn()) {
				
				// This tag must match the one onDestroy cancels, or a pending post outlives the
				// dialog.
				ConsultMessagePoster.getInstance(this).sendConsultMessage("QuestionDialogActivity", buildRequest(0), loadingDialog);
				
			} else {
				Intent loginIntent = new Intent(this, LoginDialogActivity.class);
				// The flag name is passed as spelled. The question dialog then finishes, so the
				// user returns through the login flow rather than back here.
				loginIntent.putExtra("isVertifyLogin", true);
				startActivity(loginIntent);
				finish();	
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_question_dialog);
		onReload();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager.getInstance().cancelRequest("QuestionDialogActivity");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			ViewConfiguration configuration = ViewConfiguration.get(this);
			int offset = configuration.getScaledWindowTouchSlop();
			View decor = getWindow().getDecorView();
			// Closes only for touches beyond the window edge by more than the scaled slop. For
			// example, with a slop of 16 and a width of 600, x = -20 or x = 620 closes the dialog,
			// while x = -10 does not.
			if (x < -offset || y < -offset || x > decor.getWidth() + offset || y > decor.getHeight() + offset) {
				finish();
				// Returning true consumes the event so the superclass does not handle it too.
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

}
