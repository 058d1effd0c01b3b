/*
 * Shows nearby aunts, each with a name, age and origin, a class icon with a service line that
 * depends on the class, a favorite icon and an upper-body avatar fetched through Volley's image
 * loader. One aunt id can be marked as selected: its favorite icon uses the store drawable and all
 * the others use the browse drawable. The caller's click listener is set on every favorite icon,
 * whose tag holds that aunt's id, so one listener can tell the rows apart. setAuntList swaps in a
 * new list and refreshes, while setSelectedId changes the mark without refreshing.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ClientOfAuntInfoBean;
import com.jaldevik.clienthousekeeping.entity.NeighborBestAuntBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.StringUtils;

import java.util.List;

/**
 * 附近阿姨列表
 * 
 */
public final class NearAuntListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Compared with each aunt's id in getView; when it is null, no row shows as selected.
     */
    private String selectedId;

    private List<NeighborBestAuntBean> auntList;
    /**
     * Shared by every row; the view it receives is a favorite icon whose tag is the aunt's id.
     */
    private OnClickListener itemClickListener;

    public NearAuntListAdapter(List<NeighborBestAuntBean> auntList,
            Context context, String selectedId,
            OnClickListener itemClickListener) {
        this.auntList = auntList;
        this.context = context;
        this.selectedId = selectedId;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only stores the id, and the icons change on the next bind, so an immediate redraw needs
     * notifyDataSetChanged.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setAuntList(List<NeighborBestAuntBean> auntList) {
        // A null list is ignored and the current rows are kept.
        if (null != auntList) {
            this.auntList = auntList;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return (null == auntList) ? 0 : auntList.size();
    }

    private NeighborBestAuntBean getAuntAt(int position) {
        return auntList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getAuntAt(position);
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AuntListHolder holder;
        if (convertView == null) {
            holder = new AuntListHolder();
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
            holder = (AuntListHolder) convertView.getTag();
        }

        NeighborBestAuntBean bean = getAuntAt(position);
        if (null != bean) {
            holder.nameView.setText(StringUtils.nullToEmpty(bean.getAuntName()));
            // Age and origin share one line, joined by two spaces; for example, age 35 and origin
            // Hebei give "35  Hebei".
            holder.ageOriginView.setText(StringUtils.nullToEmpty(bean
                    .getAge() + "")
                    + "  "
                    + StringUtils.nullToEmpty(bean.getOrigin()));
            // getId() is called on the bean, so every aunt needs a non-null id; a null selectedId
            // matches no row.
            if (bean.getId().equals(selectedId)) {
                holder.favoriteIcon
                        .setImageResource(R.drawable.store_image_store);
            } else {
                holder.favoriteIcon
                        .setImageResource(R.drawable.store_image_browse);
            }
            // The listener and the tag are set on every bind, so a recycled icon reports the id of
            // the aunt it now shows.
            holder.favoriteIcon.setOnClickListener(itemClickListener);
            holder.favoriteIcon.setTag(bean.getId());
            ImageView classIcon = holder.classIcon;
            TextView serviceView = holder.serviceView;
            // Client info is read once for the class cases; classes 1 to 3 call methods on it, so
            // a null value on those rows throws.
            ClientOfAuntInfoBean clientInfo = bean.getClientInfo();
            // The class picks the icon and what the service line reports: class 1 shows the served
            // family count, class 2 the online work duration, and class 3 the current client count
            // with its last four characters highlighted. Any other value clears both, so a
            // recycled row drops the previous aunt's class.
            switch (bean.getAuntClass()) {
            case 1:
                classIcon.setImageResource(R.drawable.first_class);
                // String.format fills the text_client_count_1 placeholder with the family count.
                serviceView.setText(String.format(
                        context.getString(R.string.text_client_count_1),
                        clientInfo.getServiceFamilyNum()));
                break;
            case 2:
                classIcon.setImageResource(R.drawable.second_class);
                serviceView.setText(String.format(
                        context.getString(R.string.text_online_time_1),
                        DateUtils.getWorkDuration(clientInfo.getOnlineTime()) + ""));
                break;
            case 3:
                classIcon.setImageResource(R.drawable.third_class);
                String countText = String.format(
                        context.getString(R.string.text_current_client_count),
                        clientInfo.getCurClientCount());
                // The highlight runs from countText.length() - 4 to the end, so a 12-character
                // text colours indices 8 to 12 with text_color_08.
                serviceView
                        .setText(StringUtils.highlight(countText,
                                countText.length() - 4, countText.length(),
                                context.getResources().getColor(
                                        R.color.text_color_08)));
                break;
            default:
                classIcon.setImageDrawable(null);
                serviceView.setText("");
                break;
            }
            // The avatar URL is built from the aunt's id, and setImageUrl loads it through the
            // shared image loader; when a recycled NetworkImageView gets a different URL, Volley
            // cancels the earlier request.
            String url = ImageHelper.getUpperBodyImageUrl(context,
                    bean.getId());
            holder.avatarImage.setImageUrl(url,
                    RequestManager.getInstance().getImageLoader());
        }
        return convertView;
    }
}
