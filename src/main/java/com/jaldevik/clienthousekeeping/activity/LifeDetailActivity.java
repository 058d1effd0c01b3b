/*
 * Shows the detail of one life service by hosting a LifeServiceFragment. onCreate reads the
 * LifeServiceBean from the intent extra "lifeServiceBean" and, only when it is present, hands it
 * to a new fragment as the "listBean" argument and adds that fragment to fl_content under the tag
 * "left"; without a bean the container stays empty.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseFragmentActivity;
import com.jaldevik.clienthousekeeping.entity.LifeServiceBean;
import com.jaldevik.clienthousekeeping.fragment.LifeServiceFragment;

public class LifeDetailActivity extends BaseFragmentActivity {

	private Button button;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private LifeServiceBean lifeServiceBean;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager=getSupportFragmentManager();
		setContentView(R.layout.activity_life_detail);
		button=(Button) findViewById(R.id.button);
		lifeServiceBean=(LifeServiceBean) getIntent().getSerializableExtra("lifeServiceBean");
		// The button is wired to onClick, which has no cases of its own and only passes the click
		// on to the base class.
		button.setOnClickListener(this);
		if (lifeServiceBean!=null) {
			fragmentTransaction=fragmentManager.beginTransaction();
			LifeServiceFragment fragment=new LifeServiceFragment();
			Bundle bundle=new Bundle();
			bundle.putSerializable("listBean", lifeServiceBean);
			fragment.setArguments(bundle);
			fragmentTransaction.add(R.id.fl_content, fragment,"left");
			fragmentTransaction.commit();
		}
	}
}
