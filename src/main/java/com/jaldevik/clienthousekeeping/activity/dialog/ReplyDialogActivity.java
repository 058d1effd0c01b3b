/*
 * Lets the user append a reply to a message passed in the intent under "MyNearMessageBean".
 * onCreate reads that extra before onReload, so the message's name and text fill the header and
 * its client and message ids are kept. Send stores the trimmed text, shows the spinner, and queues
 * a ReplyRequest under the tag "ReplyDialogActivity". That request reads replyContent, clientId
 * and messageId when it builds its parameters, and ReplyResponseListener handles the reply.
 * onDestroy cancels the tag, and a touch outside the window closes the dialog.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.MyNearMessageBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;

/**追加留言*/
@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
public class ReplyDialogActivity extends BaseActivity {
	private EditText contentEdit;//内容EditText

	// Null when the intent lacks the extra; the header text then stays as laid out, and both ids
	// stay empty.
	private MyNearMessageBean replyMessage;
	// These three fields are package-private because ReplyRequest reads them when building its
	// parameters.
	String replyContent = "";
	String clientId = "";
	String messageId = "";
	// Package-private so ReplyResponseListener can dismiss it after the response.
	LoadingDialog loadingDialog;

	@SuppressWarnings("deprecation")
	@Override
	public final Response.Listener<String> buildRequest(final int requestID) {

		// Ignores requestID and always returns a fresh listener for this activity.
		return new ReplyResponseListener(this);
	}

	@Override
	public final void onReload() {

		loadingDialog = new LoadingDialog(this);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.reply_content_layout);
		CommonPrefs.getInstance(this);
		Boolean isSexMan = (Boolean) CommonPrefs.getCommonValue("isSexMan", false);

		if (isSexMan) {
			layout.setBackground(getResources().getDrawable(R.drawable.dialog_bg2));

		} else {
			layout.setBackground(getResources().getDrawable(R.drawable.dialog_bg3));

		}
		contentEdit = (EditText) findViewById(R.id.reply_content_edit);
		TextView sendButton = (TextView) findViewById(R.id.reply_btn_send);
		// The send button's caption comes from hint_reply_title rather than a send label.
		sendButton.setText(R.string.hint_reply_title);
		TextView content = (TextView) findViewById(R.id.reply_content_text);
		TextView title = (TextView) findViewById(R.id.reply_title_text);
		sendButton.setOnClickListener(this);

		// Ids copied here are the ones later posted, so they must be set before the first send.
		if (replyMessage != null) {
			title.setText(replyMessage.getCC_Name());
			content.setText(replyMessage.getCC_Message());
			clientId = replyMessage.getCC_ClientID();
			messageId = replyMessage.getCC_ID();
		}
		
		
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.reply_btn_send:

			if (loadingDialog != null) {
				loadingDialog.show();
			}
			// Must be assigned before the request is queued, because ReplyRequest reads it only
			// when collecting parameters.
			replyContent = contentEdit.getText().toString().trim();

			// The tag here matches the one cancelled in onDestroy.
			RequestManager.getInstance().sendRequest(true, "ReplyDialogActivity", new ReplyRequest(this, buildRequest(0), createNetListener(true, this)));

			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_reply_dialog);
		// Must run before onReload, which reads replyMessage to fill the views and ids.
		replyMessage = (MyNearMessageBean) getIntent().getSerializableExtra("MyNearMessageBean");
		onReload();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager.getInstance().cancelRequest("ReplyDialogActivity");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			ViewConfiguration configuration = ViewConfiguration.get(this);
			int offset = configuration.getScaledWindowTouchSlop();
			View decor = getWindow().getDecorView();
			// A touch beyond the window edge by more than the scaled slop finishes the dialog.
			// With a slop of 16 and a height of 400, y = 420 closes it and y = 410 does not.
			if (x < -offset || y < -offset || x > decor.getWidth() + offset || y > decor.getHeight() + offset) {
				finish();
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

}
