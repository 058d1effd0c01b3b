/*
 * Toggles one row of AssessContentAdapter when it is tapped. It flips the row's flag in
 * checkStates and adds or removes the bean's id in selectedIds to match. It then redraws the icon
 * at once and asks the adapter to refresh its rows.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jaldevik.clienthousekeeping.entity.AssessContentBean;

/** 评价内容点击事件. */
final class AssessContentClickListener implements View.OnClickListener {
    final AssessContentAdapter adapter;
    private final int position;
    private final AssessContentBean content;
    private final ImageView checkIcon;

    AssessContentClickListener(final AssessContentAdapter adapter, final int position,
            final AssessContentBean content, final ImageView checkIcon) {
        this.adapter = adapter;
        this.position = position;
        this.content = content;
        this.checkIcon = checkIcon;
    }

    @Override
    public final void onClick(final View v) {
        if (this.adapter.checkStates.get(this.position)) {
            this.adapter.checkStates.set(this.position, false);
            // remove(Object) drops the first matching id, which keeps the list in step with the
            // flag for this row.
            this.adapter.selectedIds.remove(this.content.getId());
        } else {
            this.adapter.checkStates.set(this.position, true);
            this.adapter.selectedIds.add(this.content.getId());
        }
        this.adapter.updateCheckIcon(this.checkIcon, this.position);
        this.adapter.notifyDataSetChanged();
    }
}
