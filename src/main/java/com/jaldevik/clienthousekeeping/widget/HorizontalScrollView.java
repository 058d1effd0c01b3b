/*
 * Draws a horizontal timeline of an aunt list's orders, where the circle nearest the view centre
 * is enlarged and labelled and circles farther out shrink and are pulled inward. onSizeChanged
 * derives the item width, the selected index, the tail mode and the scroll limits from the order
 * list, then scrolls to the selection. onDraw rebuilds the ScrollItem list from scrollOffset on
 * every frame and hands it to drawTimeline. Touches feed a GestureDetector. smoothScrollOffset,
 * snapToItem and the next/previous methods move scrollOffset within [-itemWidth, maxScrollX] and
 * animate the Scroller. A parent MyScrollView is allowed to scroll again when a touch ends.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.MainAuntListBean;
import com.jaldevik.clienthousekeeping.entity.MainOrderListBean;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.request.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HorizontalScrollView extends View {
    private Context context;
    Scroller scroller;
    /**
     * Target horizontal offset in pixels, summed from every accepted smoothScrollOffset step;
     * onDraw sizes and labels items against this target, not against the animated scroll position.
     */
    private float scrollOffset;
    private GestureDetector gestureDetector;
    private Paint paint;
    /**
     * Running left edge of the current item during onDraw; it starts half an item left of zero, so
     * item l's base x comes out as (l + 0.5) * itemWidth.
     */
    private float itemStartX;
    private List<ScrollItem> items;
    private RectF bitmapRect;
    private Bitmap marker;
    private float density;
    float itemWidth;
    int viewWidth;
    int viewHeight;
    /**
     * Timeline x of the today marker: selectedIndex * itemWidth when an upcoming order exists,
     * otherwise just past the placeholders, then shifted by the today curve in onDraw.
     */
    private float currentX;
    /**
     * Offset, in item widths, of the item nearest the centre in the last onDraw; snapToItem rounds
     * the scroll from it.
     */
    private float focusOffset;
    private MyScrollView parentScrollView;
    /**
     * leftX ends at the x of the first order not in the past (or at the last order if all are
     * past); rightX ends at the x of the last item drawn after that point.
     */
    private int leftX;
    private int rightX;
    /**
     * Index of the first order whose service time is not yet past, or -1 when all are past or the
     * list is empty.
     */
    private int selectedIndex;
    /**
     * Number of placeholder items drawn after the orders, starting at 0: set to 1 when exactly one
     * order is upcoming and to 2 when orders exist but none is upcoming; it also picks the
     * timeline style.
     */
    private int tailMode;
    /**
     * True while onDraw is still walking through past orders, so leftX keeps advancing; it is
     * cleared at the first order that is not past.
     */
    private boolean initialPass;
    /**
     * True only when exactly one order is upcoming; then "next" on the last order asks the
     * listener for more instead of scrolling.
     */
    boolean loadMoreEnabled = false;
    /**
     * Set in onSizeChanged when an order's service day falls on today; it hides the today marker
     * and moves where the solid part of the line ends.
     */
    private boolean hasTodayOrder = false;
    /**
     * Upper limit for scrollOffset in pixels; the lower limit is -itemWidth.
     */
    private int maxScrollX;
    private boolean todayVisible = false;
    /**
     * Item drawn in the enlarged kind 1 style during the last onDraw, or null if no item was close
     * enough to the centre.
     */
    ScrollItem selectedItem;

    public HorizontalScrollView(Context paramContext)
    {
        super(paramContext);
        init();
    }

    public HorizontalScrollView(Context paramContext,
            AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
        init();
    }

    public HorizontalScrollView(Context paramContext,
            AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
        init();
    }

    /**
     * @description 功能描述 : 初始化参数。
     */
    private void init()
    {
        context = getContext();

        scroller = new Scroller(this.context);
        gestureDetector = new GestureDetector(context, gestureListener);
        items = new ArrayList<ScrollItem>();
        paint = new Paint();
        paint.setAntiAlias(true);
        bitmapRect = new RectF();
        // Density converts every dp size in this view to pixels; the stroke is 1dp wide.
        density = getResources()
                .getDisplayMetrics().density;
        paint.setStrokeWidth(density);
        // Bitmap drawn in place of a circle on kind 4 placeholders.
        marker = BitmapFactory.decodeResource(getResources(),
                R.drawable.boy);
    }

    /**
     * @description 功能描述 : 手势监听。
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new HorizontalScrollViewGestureListener(
            this);

    /**
     * Paints the line at height y and then every ScrollItem. The one Paint is shared, so each step
     * sets its own colour, style, path effect and text size before it draws.
     */
    private void drawTimeline(Canvas canvas, float y)
    {
        paint.setColor(getResources().getColor(R.color.scrollview_blue));
        // The solid blue part runs from one item off the left edge to today's x, or only to leftX
        // when an order falls today or tail mode is 2.
        float endX = (this.tailMode != 2 && !this.hasTodayOrder) ? currentX
                : leftX;
        canvas.drawLine(-itemWidth, y, endX, y, paint);

        paint.setColor(getResources().getColor(R.color.scrollview_gray));

        // Dashes and gaps of 8dp each, with a phase of 1dp.
        DashPathEffect localDashPathEffect = new DashPathEffect(new float[] {
                density * 8.0F, density * 8.0F, density * 8.0F,
                density * 8.0F }, density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(localDashPathEffect);
        Path localPath = new Path();
        float x;
        // Dashed remainder: from leftX when an order falls today; with tail mode 2, a red dash
        // links leftX to today and a gold dash continues from today; otherwise grey from today.
        // Ends are set two view widths past the last item, so the dash runs off screen while
        // scrolling.
        if (hasTodayOrder)
        {
            x = leftX;
            endX = rightX + viewWidth * 2;
        }
        else
        {
            switch (tailMode)
            {
                case 2:
                    x = currentX;
                    endX = currentX + viewWidth * 2;
                    paint.setColor(getResources().getColor(
                            R.color.scrollview_red));
                    localPath.moveTo(leftX, y);
                    localPath.lineTo(currentX, y);
                    canvas.drawPath(localPath, paint);
                    localPath = new Path();
                    paint.setColor(getResources().getColor(
                            R.color.scrollview_gold));
                    break;
                default:
                    x = currentX;
                    endX = rightX + viewWidth * 2;
                    break;
            }
        }
        localPath.moveTo(x, y);
        localPath.lineTo(endX, y);
        canvas.drawPath(localPath, paint);
        localPath.close();

        // Back to solid fill, so the circles drawn below are filled, not outlined.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        // Today marker: a red 2dp dot, a finely dashed tick rising 20dp, and a label centred 22dp
        // above the line.
        if (!hasTodayOrder && todayVisible)
        {
            float cx = currentX;
            paint.setColor(getResources().getColor(R.color.scrollview_red));
            canvas.drawCircle(cx, y, density * 2.0F, paint);

            DashPathEffect effect = new DashPathEffect(new float[] {
                    density * 2.0F, density * 2.0F, density * 2.0F,
                    density * 2.0F }, density);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(effect);
            Path path = new Path();
            path.moveTo(cx, y + density * 1.0F);
            path.lineTo(cx, y - density * 20.0F);
            canvas.drawPath(path, paint);

            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(density * 12.0F);
            String text = "今天";
            endX = paint.measureText(text);
            canvas.drawText(text, cx - endX / 2.0F, y - density * 22.0F, paint);
        }
        int i;
        int j;
        float k;
        float m;
        for (int count = items.size(), index = 0; index < count; index++)
        {
            ScrollItem item = items.get(index);
            paint.setColor(getResources().getColor(item.colorRes));
            // Status label centred 20dp below the circle.
            if (!TextUtils.isEmpty(item.statusText))
            {
                paint.setTextSize(density * 12.0F);
                i = (int) paint.measureText(item.statusText);
                canvas.drawText(item.statusText, item.centerX - i / 2, y
                        + item.radius + density * 20.0F, paint);
            }
            // 圆
            if (item.kind < 4)
            {
                // Kinds below 4 are order circles in the item's colour; the placeholder kinds 4
                // and 5 are handled in the else branch.
                canvas.drawCircle(item.centerX, y, item.radius, paint);
            }
            else
            {
                // j is 1 only for kind 4; any other kind reaching here (kind 5) takes the text
                // branch.
                j = 1;
                if (item.kind != 4)
                {
                    j = 0;
                }
                if (j == 0)
                {
                    // The text goes only on a tail item that is not the last one and lies within
                    // two widths of the centre; with tail mode 2 that is the first of the two
                    // placeholders.
                    if ((index != count - 1)
                            && (Math.abs(item.offset) < 2.0F))
                    {
                        paint.setTextSize(density * 12.0F);
                        paint.setColor(getResources().getColor(
                                R.color.scrollview_white));
                        String content = lastDateText
                                + "没请阿姨了";
                        canvas.drawText(content, item.centerX - density
                                * 12.0F, y - density * 6.0F, paint);
                    }
                }
                else
                {
                    // Kind 4 scales the marker bitmap into the circle's square bounding box.
                    k = y - item.radius;
                    m = item.radius + y;
                    bitmapRect.top = k;
                    bitmapRect.bottom = m;
                    float n = item.centerX - item.radius;
                    float i1 = item.centerX + item.radius;
                    bitmapRect.left = n;
                    bitmapRect.right = i1;
                    canvas.drawBitmap(marker, null, bitmapRect, paint);
                }
            }

            // 日期
            if (!TextUtils.isEmpty(item.dateText))
            {
                paint.setTextSize(density * 12.0F);
                i = (int) paint.measureText(item.dateText);
                // Date label 10dp above the circle: blue for past orders, white otherwise.
                int g = item.highlighted ? getResources().getColor(
                        R.color.scrollview_blue) : getResources().getColor(
                        R.color.scrollview_white);
                paint.setColor(g);
                canvas.drawText(item.dateText, item.centerX - i / 2, y
                        - item.radius - density * 10.0F, paint);
            }

            // 小时
            paint.setColor(Color.WHITE);
            // Kind 1, the centred item, gets a white divider 4dp above centre (inset 10dp inside
            // the circle), the hours above it and the time range below, and it becomes
            // selectedItem. Kind 2 shows only the hours, centred vertically. Kinds 3 to 5 add
            // nothing here.
            switch (item.kind)
            {
                default:
                case 0:
                    break;
                case 1:

                    float delX = item.centerX - item.radius;
                    canvas.drawLine(delX + density * 10f, y - density * 4f,
                            item.centerX + item.radius - density * 10.0F, y
                                    - density * 4.0F, paint);
                    drawHours(canvas, item, y, 1);
                    // The time range text size is 0.26 of the radius, so it shrinks along with the
                    // circle.
                    paint.setTextSize(0.26F * item.radius);
                    float f3 = paint.measureText(item.timeRange);
                    canvas.drawText(item.timeRange, item.centerX - f3 / 2.0F,
                            y + density * 16.0F, paint);
                    selectedItem = item;
                    break;
                case 2:
                    drawHours(canvas, item, y, 2);
                    break;
                case 3:

                    break;
                case 4:

            }
        }
    }

    /**
     * Draws hourText followed by the unit label as one run centred on item.centerX, with the
     * number at half the radius and the unit at 0.36 of it. Style 1 puts the baseline 10dp above
     * y; other styles centre the unit's height on y. Example: radius 100 gives sizes 50 and 36,
     * and with widths 40 and 36 the run starts at centerX - 38.
     */
    private void drawHours(Canvas canvas, ScrollItem item, float y,
            int style)
    {
        float f2 = 0.5F * item.radius;
        float f3 = 0.36F * item.radius;
        paint.setTextSize(f2);
        int i = (int) paint.measureText(item.hourText);
        paint.setTextSize(f3);
        int j = (int) paint.measureText("小时");
        int k = i + j;
        float m;
        if (style == 1)
        {
            m = y - 10 * density;
        }
        else
        {
            m = f3 / 2.0F + y;
        }
        // The unit is drawn first, placed after the number's measured width while the paint still
        // holds the unit size; the size is switched back before the number is drawn.
        canvas.drawText("小时", i + (item.centerX - k / 2), m, paint);
        if (style == 1)
        {
            m = y - 10 * density;

        }
        else
        {
            m = f3 / 2.0F + y;
        }
        paint.setTextSize(f2);
        canvas.drawText(item.hourText, item.centerX - k / 2, m, paint);
    }

    /**
     * Passes the flag to the parent MyScrollView, if one is set, to let it scroll or stop it.
     */
    private void setParentIntercept(boolean paramBoolean)
    {
        if (parentScrollView != null)
            parentScrollView.setScrollEnabled(paramBoolean);
    }

    Handler handler = new HorizontalScrollViewHandler(this);

    /**
     * @description 功能描述 : 滚动到对应的item。
     */
    final void snapToItem()
    {
        // Rounds the scroll to the nearest item using focusOffset from the last draw; the
        // threshold is 0.39 widths, 117 px for itemWidth 300. focusOffset 0.5 gives 150, which is
        // over it, so the step becomes -(1 - 0.5) * 300 = -150. focusOffset -0.5 becomes -(0.5 + 1
        // - 1)... that is -(-0.5 + 1) * 300 = -150. focusOffset 0.2 keeps 60.
        float offset = focusOffset * itemWidth;
        if (offset > itemWidth * 0.78 * 0.5)
            offset = -(1.0F - focusOffset) * itemWidth;
        else if (-offset > itemWidth * 0.78 * 0.5)
            offset = -(focusOffset + 1.0F) * itemWidth;
        smoothScrollOffset((int) offset);
    }

    /**
     * @description 功能描述 : 平滑切换。
     */
    public final void smoothScrollOffset(int paramInt)
    {
        // The step counts only if the new total stays within -itemWidth to maxScrollX; otherwise
        // the total is restored and nothing moves. Example: itemWidth 300, maxScrollX 900,
        // scrollOffset 800: a step of 300 would reach 1100, so it is dropped.
        scrollOffset += paramInt;
        if ((scrollOffset > maxScrollX)
                || (scrollOffset < -itemWidth))
        {
            scrollOffset -= paramInt;
            return;
        }
        // Starting from the Scroller's final position rather than its current one lets a step made
        // mid-animation add to the pending target.
        scroller
                .startScroll(scroller.getFinalX(), scroller.getFinalY(),
                        paramInt, 0);
        invalidate();
    }

    MainAuntListBean auntList;
    OnActionListener actionListener;

    /**
     * Only stores the list and redraws; item width, selection, tail mode and scroll limits are
     * worked out in onSizeChanged.
     */
    public final void setAuntList(MainAuntListBean paramAuntList)
    {
        this.auntList = paramAuntList;
        invalidate();
    }

    /**
     * Date label of the last order, used in the text drawn on a kind 5 placeholder.
     */
    private String lastDateText;

    public final void setParentScrollView(MyScrollView paramMyScrollView)
    {
        parentScrollView = paramMyScrollView;
    }

    public final void setActionListener(
            OnActionListener paramOnActionListener)
    {
        actionListener = paramOnActionListener;
    }

    /**
     * @description 功能描述 : 当前选中订单的订单号。
     */
    String getSelectedOrderId()
    {
        // Returns the order ID at selectedItem's index, or an empty string when the list is empty
        // or the index is a placeholder past its end; expects selectedItem to have been set by a
        // draw.
        List<MainOrderListBean> orderList = auntList.getOrderList();
        return orderList.size() > 0 && selectedItem.index < orderList.size()
                ? orderList.get(selectedItem.index).getOrderID() : "";
    }

    /**
     * @description 功能描述 : 切换到下一个订单，最后一个时通知监听者。
     */
    void showNextOrder()
    {
        // On the last order with loadMoreEnabled, reports action 4 to the listener instead of
        // scrolling. Otherwise it moves one item right only when a later order exists and the
        // selected item is kind 1.
        if (selectedItem != null)
        {
            List<MainOrderListBean> orderList = auntList.getOrderList();
            int size = orderList.size();
            if (loadMoreEnabled && selectedItem.index == orderList.size() - 1)
            {
                if (actionListener != null)
                    actionListener.onAuntSelected(4, null, auntList);
            } else if (selectedItem.index < size - 1 && selectedItem.kind == 1)
            {
                smoothScrollOffset((int) itemWidth);
            }
        }
    }

    /**
     * @description 功能描述 : 切换到上一个订单。
     */
    void showPreviousOrder()
    {
        auntList.getOrderList().size();
        // Moves one item left unless the selected item is the first order; smoothScrollOffset
        // drops the step if it would pass -itemWidth.
        if (selectedItem == null || selectedItem.index != 0)
            smoothScrollOffset((int) -itemWidth);
    }

    public void computeScroll()
    {
        // While the Scroller is animating, scroll the view to its current x and ask for another
        // frame; this stops once the animation ends.
        if (scroller.computeScrollOffset())
        {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    protected void onDraw(Canvas paramCanvas)
    {
        super.onDraw(paramCanvas);

        // Nothing is drawn until an aunt list is set.
        if (this.auntList == null)
            return;

        // 1.画日程表
        this.initialPass = true;
        // Items and bounds are rebuilt from scratch on every frame, so they always follow the
        // current scrollOffset.
        items.clear();
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        this.leftX = 0;
        this.rightX = 0;
        this.selectedItem = null;
        // viewWidth / 2 is integer division, so an odd width puts the centre half a pixel left.
        float centerX = viewWidth / 2;
        float centerY = viewHeight / 2;
        float orderTotalWidth = scrollOffset;
        this.itemStartX = -0.5F * this.itemWidth;
        List<MainOrderListBean> orderList = auntList
                .getOrderList();
        int count = orderList.size();
        if (this.selectedIndex >= 0)
		{
			this.currentX = (this.selectedIndex * this.itemWidth);
		} else
		{
			this.currentX = ((this.tailMode + count) * this.itemWidth);
		}
        // todayOffset is the distance from today to the screen centre in item widths; the today position is
        // shifted by the same curve that spaces items, so it stays between neighbours.
        float todayOffset = (currentX - orderTotalWidth - centerX) / itemWidth;
        float tmpCurrentX;
        // Today's shift is 0.13 * offset within half an item; beyond that it is sign * (0.2725 -
        // 0.415 * |offset|), and both forms give 0.065 widths at 0.5. Example: offset 1 with
        // itemWidth 300 gives -0.1425 * 300, about -43 px.
        if (Math.abs(todayOffset) <= 0.5)
		{
			tmpCurrentX = (todayOffset * this.itemWidth * 0.13F);
		} else
		{
			if (todayOffset > 0)
			{
				tmpCurrentX = (this.itemWidth * (0.2725F - 0.415F * Math
						.abs(todayOffset)));
			} else
			{
				tmpCurrentX = (-this.itemWidth * (0.2725F - 0.415F * Math
						.abs(todayOffset)));
			}
		}
        // The marker shows when today is within one item of the centre, and whenever no order is
        // upcoming.
        this.todayVisible = ((Math.abs(todayOffset) < 1) || (this.selectedIndex == -1));
		currentX += tmpCurrentX;
        // One item per order plus tailMode placeholders; the placeholders are built from empty
        // order beans.
        int k = count + tailMode;

        ScrollItem item = null;
        for (int l = 0; l < k; l++)
        {
            MainOrderListBean order;
            if (l < count)
                order = orderList.get(l);
            else
                order = new MainOrderListBean();
            this.itemStartX += this.itemWidth;
            // Signed distance of this item from the view centre, in item widths, after scrolling;
            // it drives size, shift, kind and labels.
            float tmpOffset = (this.itemStartX - orderTotalWidth -
                            centerX) / this.itemWidth;
            item = new ScrollItem();
            item.index = l;
            item.highlighted = DateUtils.isPast(order.getServiceTime());
            item.hourText = order.getServiceHour() + "";
            // The radius shrinks piecewise with distance, and the pieces meet at their borders:
            // 0.41, 0.2, 0.05 and 0.04 of itemWidth at distances 0, 1, 2 and 3. Example: itemWidth
            // 300 at distance 0 gives 123 px; far items fall to the 5 px floor below.
            if (Math.abs(tmpOffset) < 1.0)
            {
                item.radius = (this.itemWidth * (0.82F - 0.42F * Math.abs(tmpOffset)) * 0.5F);

            } else if (Math.abs(tmpOffset) < 2.0)
            {
                item.radius = (this.itemWidth * (0.7F - 0.3F * Math.abs(tmpOffset)) * 0.5F);

            } else if (Math.abs(tmpOffset) < 3.0)
            {
                item.radius = (this.itemWidth * (0.14F - 0.02F * Math.abs(tmpOffset)) * 0.5F);

            } else
            {
                item.radius = (this.itemWidth * (0.17F - 0.03F * Math.abs(tmpOffset)) * 0.5F);
            }
            if(item.radius < 5)
            {
            	item.radius = 5f;
            }
            item.offset = tmpOffset;
            item.kind = 3;

            // Service time is in seconds; the range runs from it to serviceHour hours later,
            // written as start~end.
            String timeRange = "";
            String serviceTime = order.getServiceTime();
            int serviceHour = order.getServiceHour();
            if (!TextUtils.isEmpty(serviceTime))
            {
                long millis = 1000 * Long
                        .parseLong(serviceTime);
                timeRange = DateUtils.formatTime(millis)
                        + "~"
                        + DateUtils.formatTime(millis
                                + serviceHour * 60 * 60 * 1000);
            }
            item.timeRange = timeRange;

            float startX;
            // Horizontal pull toward the centre, also continuous: -0.12, -0.78 and -1.66 item
            // widths at distances 1, 2 and 3, mirrored on the left, so farther items bunch up.
            if (Math.abs(tmpOffset) <= 1)
            {
                startX = -0.12F * (this.itemWidth * tmpOffset);
                // When two items are within one width of the centre, the later one sets
                // focusOffset.
                focusOffset = tmpOffset;

                long currMillis = System.currentTimeMillis() / 1000;
                String str = "";
                // Only these status codes get a label; others leave it empty. For code 6 the label
                // depends on the seconds left until service: more than a day, within a day (text
                // from DateUtils), or already started with the end time still ahead.
                switch (order.getOrderStatus())
                {
                    case 6:
                        // An empty service time is treated as 1 second, which is already past.
                        long serviceTime1 = Long.parseLong(StringUtils.defaultIfEmpty(
                                order.getServiceTime(), "1"))
                                - System.currentTimeMillis() / 1000;
                        if (serviceTime1 > 24 * 60 * 60)
                        {
                            str = "已安排";
                        } else if (serviceTime1 > 0 && serviceTime1 <= 24 * 60 * 60)
                        {
                            str = DateUtils.getTimeStatus(order.getServiceTime());
                        } else if (order.getServiceEndTime() > currMillis)
                        {
                            str = "进行中";
                        } else
                        {
                            str = "未评价";
                        }
                        break;
                    case 12: // 客户待确认
                        str = "待确认";
                        break;
                    case 8: // 订单完成
                        str = "已完成";
                        break;
                    case 10: // 订单取消
                        str = "已取消";
                        break;
                }
                item.statusText = str;
                item.dateText = DateUtils.formatDate(order.getServiceTime());
                // Inside 0.8 widths the item is the enlarged kind 1; from 0.8 to 1 it is kind 2.
                if(Math.abs(tmpOffset) < 0.8)
                {
                    item.kind = 1;
                }else
                {
                    item.kind = 2;
                }
            } else if (Math.abs(tmpOffset) <= 2)
            {
                if (tmpOffset > 0)
                {
                    startX = this.itemWidth * (0.54F - 0.66F * Math
                            .abs(tmpOffset));
                } else
                {
                    startX = -this.itemWidth * (0.54F - 0.66F * Math
                            .abs(tmpOffset));
                }
                // Items from 1 to 1.5 widths away still show their date and hours.
                if (Math.abs(tmpOffset) < 1.5)
                {
                    item.dateText = DateUtils.formatDate(order
                            .getServiceTime());
                    item.kind = 2;
                }
            } else if (Math.abs(tmpOffset) <= 3)
            {
                if (tmpOffset > 0)
                {
                    startX = this.itemWidth * (0.98F - 0.88F * Math
                            .abs(tmpOffset));
                } else
                {
                    startX = -this.itemWidth * (0.98F - 0.88F * Math
                            .abs(tmpOffset));
                }
            } else
            {
                if (tmpOffset > 0)
                {
                    startX = this.itemWidth * (1.1F - 0.92F * Math
                            .abs(tmpOffset));
                } else
                {
                    startX = -this.itemWidth * (1.1F - 0.92F * Math
                            .abs(tmpOffset));
                }
            }
            item.centerX = this.itemStartX + startX;

            if (DateUtils.isPast(order.getServiceTime()))
                item.colorRes = R.color.scrollview_blue;
            else
                item.colorRes = R.color.scrollview_gray;

            // Placeholders get their own kind whatever the distance rules set: 4 for tail mode 1,
            // 5 for tail mode 2.
            if (l >= count)
            {
                switch (tailMode)
                {
                    case 1:
                        item.kind = 4;
                        break;
                    case 2:
                        item.kind = 5;
                        break;
                    case 0:
                        break;
                }

            }

            items.add(item);

            // Example: past, past, upcoming, upcoming puts leftX at the third order and rightX at
            // the fourth, or at a later placeholder if there is one.
            if (this.initialPass && l < count)
            {
                leftX = (int) item.centerX;
                this.initialPass = item.highlighted;
            } else
            {
                rightX = (int) item.centerX;
            }

        }
        if (item != null) {
            float lastX = item.centerX;
        }

        this.drawTimeline(paramCanvas, centerY);
    }

    protected void onMeasure(int paramInt1, int paramInt2)
    {
        super.onMeasure(paramInt1, paramInt2);
    }

    protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3,
            int paramInt4)
    {
        super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);

        viewWidth = getWidth();
        // Three items fit across the view.
        itemWidth = viewWidth / 3.0F;

        if (auntList == null)
        {
            return;
        }

        // Recomputed from the list: the first order not yet past becomes the selection.
        this.selectedIndex = -1;

        List<MainOrderListBean> orderList = auntList
                .getOrderList();
        if (orderList != null)
        {
            int count = orderList.size();
            for (int i = 0; i < count; i++)
            {
                MainOrderListBean order = orderList
                        .get(i);
                boolean bl = false;
                String lastServiceTime = order.getServiceTime();
                if (!TextUtils.isEmpty(lastServiceTime))
                {
                    long currMill = 1000 * Long
                            .parseLong(lastServiceTime);
                    // Compares only the day-of-year numbers of now and of the service time.
                    Calendar calendar = Calendar.getInstance();
                    int today = calendar.get(Calendar.DAY_OF_YEAR);
                    calendar.setTimeInMillis(currMill);
                    int serviceDay = calendar.get(Calendar.DAY_OF_YEAR);
                    bl = today == serviceDay;
                }
                if (bl)
                {
                    hasTodayOrder = true;
                }

                if (!DateUtils.isPast(order
                        .getServiceTime()))
                {
                    // loadMoreEnabled stays true only if no second upcoming order follows.
                    if (this.selectedIndex == -1)
                    {
                        this.selectedIndex = i;
                        this.loadMoreEnabled = true;
                    } else
                    {
                        this.loadMoreEnabled = false;
                    }
                }

            }

            int finalWidth = 0;
            // Item l sits at the centre when scrollOffset is (l - 1) * itemWidth. So this step
            // centres the selected order or, when orders exist but none is upcoming, the first of
            // two placeholders; maxScrollX stops scrolling beyond that point.
            if (selectedIndex == -1 && count > 0)
            {
                tailMode = 2;
                finalWidth = (int) ((count - 1) * itemWidth);
                maxScrollX = (int) (itemWidth * (auntList
                        .getOrderList().size() - 1));
            } else
            {
                finalWidth = (int) (this.itemWidth * (selectedIndex - 1));
                maxScrollX = (int) (itemWidth * (auntList
                        .getOrderList().size() - 2));
                if (this.loadMoreEnabled)
                    tailMode = 1;
            }

            // The last date label is taken only from a non-empty order list.
            if (count > 0)
            {
                MainOrderListBean lastOrder = orderList.get(orderList.size() - 1);
                this.lastDateText = DateUtils.formatDateLabel(lastOrder.getServiceTime());
            }

            // For an empty list the step is -itemWidth against a limit of -2 * itemWidth, so
            // smoothScrollOffset drops it.
            this.smoothScrollOffset(finalWidth);
        }
    }

    public boolean onTouchEvent(MotionEvent paramMotionEvent)
    {

        // An up event always re-enables the parent scroll; a gesture-handled up goes to
        // the handler, any other up snaps to the nearest item.
        if ((this.gestureDetector.onTouchEvent(paramMotionEvent))
                && (paramMotionEvent.getAction() == MotionEvent.ACTION_UP))
        {
            setParentIntercept(true);
            handler.sendEmptyMessage(0);
        } else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
        {
            setParentIntercept(true);
            snapToItem();
        }
        // Returning true keeps every event of the gesture coming here, so the detector sees the
        // whole stream.
        return true;
    }
}
