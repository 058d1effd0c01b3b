package com.jaldevik.clienthousekeeping.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 搜索记录列表，点击一条记录即按它搜索
 */
final class SearchHistoryAdapter extends BaseAdapter implements View.OnClickListener {

    private final AuntMienActivity activity;

    SearchHistoryAdapter(AuntMienActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.searchHistory.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.searchHistory.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
            convertView.setOnClickListener(this);
        }
        ((TextView) convertView).setText(activity.searchHistory.get(position));
        return convertView;
    }

    @Override
    public void onClick(View v) {
        String keyword = ((TextView) v).getText().toString();
        activity.searchEdit.setText(keyword);
        activity.popupWindow.dismiss();
        AuntMienActivity.search(activity, keyword);
        AuntMienActivity.addSearchHistory(activity, keyword);
    }

}
