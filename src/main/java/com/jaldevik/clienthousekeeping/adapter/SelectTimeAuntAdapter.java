/*
 * Lists aunts for picking a service time in the same row layout as NearAuntListAdapter. Each row
 * shows the name, age and origin, the last service date and count, a class icon, a favorite icon
 * and a Volley avatar. The aunt whose id equals selectedAuntId shows the store drawable. An aunt
 * id of "0" gets the never-served line and no class icon. setAuntList replaces the list and
 * refreshes.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.SelectTimeAuntBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.StringUtils;

import java.util.List;

/**
 * 选择服务时间阿姨列表
 * 
 */
public final class SelectTimeAuntAdapter extends BaseAdapter {

    private boolean selectionEnabled;
    private Context context;

    private OnClickListener itemClickListener;
    private List<SelectTimeAuntBean> auntList;
    /**
     * Public, so it can be changed without a refresh; getView reads it on every bind, so a change
     * shows after notifyDataSetChanged.
     */
    public String selectedAuntId;

    public SelectTimeAuntAdapter(List<SelectTimeAuntBean> auntList,
            Context context, String selectedId,
            OnClickListener itemClickListener) {
        this.auntList = auntList;
        this.context = context;
        this.selectedAuntId = selectedId;
        this.itemClickListener = itemClickListener;
        this.selectionEnabled = false;
    }

    /**
     * Unlike NearAuntListAdapter, a null list is accepted and shows zero rows.
     */
    public void setAuntList(List<SelectTimeAuntBean> auntList) {
        this.auntList = auntList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (null == auntList) ? 0 : auntList.size();
    }

    /**
     * The position must lie within getCount(), or List.get throws.
     */
    private SelectTimeAuntBean getAuntAt(int position) {
        return auntList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getAuntAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SelectTimeAuntHolder holder;
        if (convertView == null) {
            holder = new SelectTimeAuntHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Passing parent with false takes layout params from the parent without attaching the
            // view.
            convertView = inflater.inflate(R.layout.layout_aunt_list_item,
                    parent, false);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.name_view);
            holder.avatarImage = (NetworkImageView) convertView
                    .findViewById(R.id.aunt_avatar_image);
            holder.serviceView = (TextView) convertView
                    .findViewById(R.id.service_view);
            holder.ageOriginView = (TextView) convertView
                    .findViewById(R.id.age_origin_view);
            holder.favoriteIcon = (ImageView) convertView
                    .findViewById(R.id.store_image);
            holder.classIcon = (ImageView) convertView
                    .findViewById(R.id.aunt_level_icon);
            convertView.setTag(holder);
        } else {
            holder = (SelectTimeAuntHolder) convertView.getTag();
        }

        SelectTimeAuntBean bean = getAuntAt(position);
        if (null != bean) {
            holder.nameView.setText(StringUtils.nullToEmpty(bean.getAuntName()));
            // Age and origin share one line, joined by two spaces, as in NearAuntListAdapter.
            holder.ageOriginView.setText(StringUtils.nullToEmpty(bean
                    .getAge() + "")
                    + "  "
                    + StringUtils.nullToEmpty(bean.getOrigin()));
            // For any id but "0", the last service time goes through DateUtils.formatDateTime and
            // is formatted, with the service count, into text_last_time_for_service; a null id
            // throws here.
            if (!bean.getAuntID().equals("0")) {
                holder.serviceView
                        .setText(String.format(context
                                .getString(R.string.text_last_time_for_service),
                                DateUtils.formatDateTime(bean.getLastServiceTime()),
                                bean.getServiceNum()));
            } else {
                holder.serviceView.setText(context
                        .getString(R.string.text_never_serve));
            }
            // A null selectedAuntId matches no row, so no icon shows as selected.
            if (bean.getAuntID().equals(selectedAuntId)) {
                holder.favoriteIcon
                        .setImageResource(R.drawable.store_image_store);
            } else {
                holder.favoriteIcon
                        .setImageResource(R.drawable.store_image_browse);
            }
            holder.favoriteIcon.setOnClickListener(itemClickListener);
            // The tag is the whole bean, not just the id as in NearAuntListAdapter, so the shared
            // listener must read it as a bean.
            holder.favoriteIcon.setTag(bean);

            ImageView classIcon = holder.classIcon;
            // Kept for the "0" test below; an empty class or an id of "0" clears the icon.
            String auntId = bean.getAuntID();
            // Resource 0 clears any icon left by a recycled row; for example, class "2" gives
            // second_class and class "7" clears the icon.
            if (TextUtils.isEmpty(bean.getAuntClass()) || auntId.equals("0")) {
                classIcon.setImageResource(0);
            } else {
                // A non-empty class must be numeric text, otherwise parseInt throws. Values other
                // than 1 to 3 clear the icon.
                switch (Integer.parseInt(bean.getAuntClass())) {
                case 1:
                    classIcon.setImageResource(R.drawable.first_class);
                    break;
                case 2:
                    classIcon.setImageResource(R.drawable.second_class);
                    break;
                case 3:
                    classIcon.setImageResource(R.drawable.third_class);
                    break;
                default:
                    classIcon.setImageResource(0);
                    break;
                }
            }
            // The avatar URL is keyed by getAuntID here, where NearAuntListAdapter uses getId, and
            // is loaded through the shared image loader.
            String url = ImageHelper.getUpperBodyImageUrl(context,
                    bean.getAuntID());
            holder.avatarImage.setImageUrl(url,
                    RequestManager.getInstance().getImageLoader());
        }
        return convertView;
    }
}
