/*
 * Binds AuntMienDetailBean records to rows that show a head image, a status icon and a colored
 * status label, and opens ReadAuntResumeActivity when a head image is tapped. getView reuses
 * inflated rows through an AuntMienViewHolder kept as the row view's tag, and puts a fresh AuntTag
 * on the head image on each bind. One AuntResumeClickListener, made in the constructor, serves
 * every row. At click time it reads the AuntTag from the tapped view and the adapter's context,
 * requestId and showChecked fields.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.AuntMienDetailBean;
import com.jaldevik.clienthousekeeping.request.ImageHelper;

import java.util.List;

public final class AuntMienAdapter extends BaseAdapter {
    Context context;
    /**
     * When false, getView hides the status icon on each bind; the flag is also forwarded to the
     * resume screen as an extra.
     */
    boolean showChecked;
    String requestId;
    private List<AuntMienDetailBean> items;
    /**
     * A single listener for all rows; it tells rows apart only through the AuntTag set on the
     * clicked head view.
     */
    View.OnClickListener itemClickListener;

    public AuntMienAdapter(Context context, List<AuntMienDetailBean> items, boolean showChecked,
                           String requestId) {
        // Created before the fields are assigned, which works because the listener keeps only the
        // adapter reference and reads the fields when clicked.
        itemClickListener = new AuntResumeClickListener(this);

        this.context = context;
        this.items = items;
        this.showChecked = showChecked;
        this.requestId = requestId;
    }

    private AuntMienDetailBean getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AuntMienViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_auntmien, parent, false);
            holder = new AuntMienViewHolder(this);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.imageView_auntlib_status);
            holder.headView = (ImageView) convertView.findViewById(R.id.imageView_inforW);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_userliblevel);
            convertView.setTag(holder);
        } else {
            holder = (AuntMienViewHolder) convertView.getTag();
        }


        AuntMienDetailBean auntMienBean = getItemAt(position);
        if (!showChecked) {
            holder.statusIcon.setVisibility(View.GONE);
        }

        // A new tag per bind, so a recycled head view does not carry the previous row's aunt id or
        // status.
        AuntTag tag = new AuntTag(this);

        // The icon image depends on whether the status equals "已选择"; it is set even when the icon
        // is hidden.
        if (auntMienBean.getStatus().equals("已选择")) {
            holder.statusIcon.setImageResource(R.drawable.button_auntmien_sy_xhk);
        } else {
            holder.statusIcon.setImageResource(R.drawable.button_auntmien_sy_weixhk);
        }

        tag.auntId = auntMienBean.getAuntID();
        // Default status sent to the resume screen; the status branch below replaces it with 3
        // when the status text is "报名".
        tag.status = 8;
        holder.headView.setOnClickListener(itemClickListener);

        ImageHelper.loadAdImage(context, auntMienBean.getHeadImg(), holder.headView);

        if (!showChecked) {
            holder.statusIcon.setVisibility(View.GONE);
        }

        // The status text picks the label style: "报名" uses the green tag and also sets the tag
        // status to 3, "已购买简历" uses the red tag, and any other text gets a plain background with
        // darker text.
        if (auntMienBean.getStatus().equals("报名")) {
            tag.status = 3;
            holder.statusText.setBackgroundResource(R.drawable.tag_new_green);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.whitesmoke));
        } else if (auntMienBean.getStatus().equals("已购买简历")) {
            holder.statusText.setBackgroundResource(R.drawable.tag_new_red);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.whitesmoke));
        } else {
            holder.statusText.setBackgroundResource(R.color.whitesmoke);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.black_shallow));
        }
        holder.statusText.setText(auntMienBean.getStatus());

        // Attached after the status branch, so the listener sees the final status value for this
        // row.
        holder.headView.setTag(tag);
        return convertView;
    }
}
