/*
 * Shows a titled list screen backed by an EnvironmentAdapter created with this activity, with a
 * back icon that finishes it; onCreate sets the layout and then calls onReload to bind the views.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.EnvironmentAdapter;
import com.jaldevik.clienthousekeeping.base.BaseActivity;

/**
 * 环境改变页面
 */
public class EnvironmentChangeActivity extends BaseActivity {
	private EnvironmentAdapter adapter;
	private ListView listView;

	public EnvironmentChangeActivity() {
		super();
	}

	@Override
	public void onReload() {
		TextView titleText = (TextView) findViewById(R.id.title_txt);
		titleText.setText(R.string.environment);
		ImageView imageView = (ImageView) findViewById(R.id.left_img);
		imageView.setVisibility(View.VISIBLE);
		imageView.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.environment_list);
		// A new adapter is created on every onReload and replaces the one on the list.
		adapter = new EnvironmentAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		// Only the back icon is handled; clicks from any other view are ignored.
		switch (v.getId()) {
            case R.id.left_img:
                finish();
                break;
            default:
                break;
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_environment);
		onReload();
	}
}
