/*
 * Shows the subcategories of one life-service group in a list and, beside it, the details of the
 * selected subcategory. A new LifeServiceDetailFragment is built for each selection and replaces
 * the one in the life_service_detail container under the tag "detail", so only one detail pane is
 * shown at a time. The group arrives in the arguments under "listBean".
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.LifeServiceItemAdapter;
import com.jaldevik.clienthousekeeping.entity.LifeServiceBean;
import com.jaldevik.clienthousekeeping.entity.LifeServiceItemBean;

public final class LifeServiceFragment extends Fragment implements AdapterView.OnItemClickListener {

private View rootView;
	
	private ListView listView;
	
	private LifeServiceItemAdapter adapter;
	
	private LifeServiceBean bean;
	
	private FragmentManager fragmentManager;
	
	private FragmentTransaction transaction;
	
	/**
	 * Needs a "listBean" argument with a non-empty subclass list: get(0) below throws on an empty
	 * list, and a missing bean fails at getSubclass.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_listview_base, null);
		Bundle bundle = getArguments();
		bean = (LifeServiceBean) bundle.getSerializable("listBean");
		
		listView = (ListView) rootView.findViewById(R.id.base_list_view);
		listView.setOnItemClickListener(this);
		adapter = new LifeServiceItemAdapter(getActivity(), bean.getSubclass());
		listView.setAdapter(adapter);
		
		fragmentManager = getFragmentManager();
		//默认显示第一组内容
		LifeServiceItemBean chooseItemBean = bean.getSubclass().get(0);
		adapter.setSelectedItem(chooseItemBean);
		
		LifeServiceDetailFragment detailFragment = new LifeServiceDetailFragment();
		Bundle args = new Bundle();
		args.putSerializable("itemBean", chooseItemBean);
		detailFragment.setArguments(args);
		transaction = fragmentManager.beginTransaction();
		// replace removes whatever fragment is already in the container, so the initial selection
		// and later clicks never stack detail panes.
		transaction.replace(R.id.life_service_detail, detailFragment, "detail");
		transaction.commit();
		return rootView;
	}

	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LifeServiceItemBean chooseItemBean = (LifeServiceItemBean) parent.getItemAtPosition(position);
		if(null != chooseItemBean) {
			adapter.setSelectedItem(chooseItemBean);
			LifeServiceDetailFragment detailFragment = new LifeServiceDetailFragment();
			Bundle args = new Bundle();
			args.putSerializable("itemBean", chooseItemBean);
			detailFragment.setArguments(args);
			transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.life_service_detail, detailFragment, "detail");
			transaction.commit();
		}
	}

	
}
