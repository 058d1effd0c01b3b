/*
 * Lists the price categories of one life-service item and highlights the one the user taps. The
 * item arrives as a Serializable under "itemBean", and LifeServiceFragment supplies it each time
 * it swaps this fragment in.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.LifeServiceItemSubAdapter;
import com.jaldevik.clienthousekeeping.entity.LifeServiceItemBean;
import com.jaldevik.clienthousekeeping.entity.LifeServiceItemSubBean;

public final class LifeServiceDetailFragment extends Fragment implements AdapterView.OnItemClickListener {

	private View rootView;
	
	private ListView listView;
	
	private LifeServiceItemSubAdapter adapter;
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_listview_base, null);
		
		listView = (ListView) rootView.findViewById(R.id.base_list_view);
		listView.setOnItemClickListener(this);
		
		Bundle bundle = getArguments();
		LifeServiceItemBean bean = (LifeServiceItemBean) bundle.getSerializable("itemBean");
		// With no bean, no adapter is set, so the list stays empty and onItemClick can never fire
		// with a null adapter.
		if(null != bean) {
	        adapter = new LifeServiceItemSubAdapter(getActivity(), bean.getPriceCategory());
	        listView.setAdapter(adapter);
		}
		return rootView;
	}

	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LifeServiceItemSubBean chooseItemBean = (LifeServiceItemSubBean) parent.getItemAtPosition(position);
		if(null != chooseItemBean) {
			adapter.setSelectedItem(chooseItemBean);
		}
	}
	
}
