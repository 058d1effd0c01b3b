/*
 * Builds the rows of a mixed list in which each MainAuntListBean's type string picks one of three
 * layouts: "request", "order" or "contract"; a null or other type yields a blank View. Every
 * getView call inflates a new row and does not reuse convertView. Request and contract rows read
 * and write per-request keys in CommonPrefs, so a later rendering can compare with the status
 * stored last time and decide whether to show the shared loading dialog. Clicks go to two shared
 * listeners built with this adapter, plus a new OrderClickListener per request row; views carry
 * the bean or a mobile number in their tag so those listeners can tell rows apart.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;
import com.jaldevik.clienthousekeeping.dialog.PromptDialog;
import com.jaldevik.clienthousekeeping.entity.AuntMienDetailBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ClientManagerInfoBean;
import com.jaldevik.clienthousekeeping.entity.ContractAuntBean;
import com.jaldevik.clienthousekeeping.entity.MainAuntListBean;
import com.jaldevik.clienthousekeeping.entity.MainOrderListBean;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.widget.HorizontalScrollView;
import com.jaldevik.clienthousekeeping.widget.LinearLayoutThreeItemView;
import com.jaldevik.clienthousekeeping.widget.MyScrollView;
import com.jaldevik.clienthousekeeping.widget.OnActionListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public final class MainListAdapter extends BaseAdapter{

    /**
     * Reloaded from ClientPrefs each time a request row is rendered, so it holds whatever the most
     * recently rendered request row read.
     */
    ClientInfoBean clientInfo;
    /**
     * Created lazily by showTipDialog and reused on later calls.
     */
    MessageDialog tipDialog;
    private LayoutInflater inflater;
    Context context;
    /**
     * One dialog shared by all rows; getView shows it for request rows entering status 2 and for
     * contract rows never seen before.
     */
    private PromptDialog loadingDialog;
    /**
     * Handed, together with scrollView, to the HorizontalScrollView of every order row.
     */
    OnActionListener scrollCallback;
    MyScrollView scrollView;
    List<MainAuntListBean> items;
    Handler handler;
    /**
     * Both listeners are created once and shared by every row, so they must identify the clicked
     * row from the view and its tag rather than from any per-row state.
     */
    View.OnClickListener clickListener = new ActionClickListener(this);
    View.OnClickListener orderClickListener = new OldAuntClickListener(this);

    public MainListAdapter(Context context, List<MainAuntListBean> items, MyScrollView scrollView, OnActionListener scrollCallback, Handler handler){
        this.context = context;
        loadingDialog = new PromptDialog(this.context);
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.scrollView = scrollView;
        this.scrollCallback = scrollCallback;
        this.handler = handler;
    }

    /**
     * No bounds check; position must be below getCount(), or List.get throws.
     */
    private MainAuntListBean getBean(int position){
        return items.get(position);
    }

    /**
     * The dialog is built on the first call with clickListener as its button handler; on every
     * call it is shown first and its message and right-button text are set afterwards.
     */
    static void showTipDialog(MainListAdapter adapter){
        if(null == adapter.tipDialog){
            adapter.tipDialog = new MessageDialog(adapter.context, adapter.clickListener);
        }
        adapter.tipDialog.show();
        adapter.tipDialog.setMessageResId(R.string.main_tip_dialog_message);
        adapter.tipDialog.setRightTextResId(R.string.main_tip_dialog_confirm);
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so getView is not reached for it.
        if(null != items && items.size() > 0){
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = null;
        MainAuntListBean bean = getBean(position);
        String type = bean.getType();
        // Matching lowercases the type first, so "Request" and "REQUEST" also select this branch.
        if(null != type && type.toLowerCase(Locale.getDefault()).equals("request")){// 预约单
            // Each static prefs call in this method comes after getInstance(context); the instance
            // it returns is not kept.
            ClientPrefs.getInstance(this.context);
            clientInfo = ClientPrefs.getClientInfo();
            v = inflater.inflate(R.layout.list_item_main_request_list, parent, false);
            final int status = bean.getStatus();
            TextView dateView = (TextView) v.findViewById(R.id.tvMainRequestList_date);
            TextView serviceView = (TextView) v.findViewById(R.id.tvMainRequestList_service);
            dateView.setText(DateUtils.formatDate(bean.getCreateTime()));
            serviceView.setText(StringUtils.nullToEmpty(bean.getServiceContent()));
            boolean isVIP;
            TextView managerName = (TextView) v.findViewById(R.id.tvRequestList_manger_name);
            TextView statusView = (TextView) v.findViewById(R.id.tvMainRequestList_info_status);
            TextView vipView = (TextView) v.findViewById(R.id.tvMainRequestList_info_vip);
            ImageView vipImage = (ImageView) v.findViewById(R.id.ivMainRequestList_info_vip);
            LinearLayout managerInfoCall = (LinearLayout)v.findViewById(R.id.llRequestList_manger_call);
            // A missing client record counts as non-VIP; the resulting isVIP is later passed to
            // AuntMienAdapter.
            if(null != clientInfo && clientInfo.isVIP()) {
                vipImage.setVisibility(View.VISIBLE);
                vipView.setVisibility(View.GONE);
                isVIP = true;
            }
            else {
                vipImage.setVisibility(View.GONE);
                // The HTML underline tag becomes an underline span, and the whole spanned text is
                // then coloured with vip_text_color.
                String text = "<u>立即成为VIP</u>";
                Spanned spanned = Html.fromHtml(text);
                vipView.setText(StringUtils.highlight(spanned, 0, spanned.length(),
                        context.getResources().getColor(R.color.vip_text_color)));
                isVIP = false;
            }
            // The VIP text gets a tag only when a manager is present, where it carries the
            // manager's mobile.
            vipView.setOnClickListener(clickListener);
            ImageView headImg = (ImageView) v.findViewById(R.id.ivRequestList_manger_img);
            ClientManagerInfoBean info = bean.getClientManagerInfo();
            LinearLayout managerInfo = (LinearLayout) v.findViewById(R.id.llRequestList_manger_info);
            View divider = v.findViewById(R.id.vwMainRequestList_divider);
            // Every row except the first shows a divider above it.
            if(position != 0){
                divider.setVisibility(View.VISIBLE);
            }
            TextView managerInfoTip = (TextView) v.findViewById(R.id.tvRequestList_manger_tip);
            TextView requestListMore = (TextView) v.findViewById(R.id.tvRequestList_manger_more);
            LinearLayout requestAction = (LinearLayout) v.findViewById(R.id.llMainRequestList_action);
            ImageView statusImage = (ImageView) v.findViewById(R.id.ivMainRequestList_status);
            Button payButton = (Button) v.findViewById(R.id.btnMainRequestList_pay);
            Button cancelButton = (Button) v.findViewById(R.id.btnMainRequestList_error);
            Button changeButton = (Button) v.findViewById(R.id.btnMainRequestList_change);
            // Cancel, change and "more" views carry the bean so the shared clickListener can tell
            // which request was tapped.
            cancelButton.setTag(bean);
            changeButton.setTag(bean);
            cancelButton.setTag(bean);
            cancelButton.setOnClickListener(clickListener);
            changeButton.setOnClickListener(clickListener);
            requestListMore.setTag(bean);
            requestListMore.setOnClickListener(clickListener);
            // A manager is treated as present only when the name is non-empty and not the literal
            // text "null".
            if(null != info && !TextUtils.isEmpty(info.getName()) && !info.getName().equals("null")){// 有负责人
                managerName.setText(info.getName());
                if(!TextUtils.isEmpty(info.getHeadImg())){
                    ImageHelper.loadAdImage(context, info.getHeadImg(),headImg);
                }
                // The mobile number travels in the tag of the head image and the call layout,
                // where clickListener can read it.
                headImg.setTag(info.getMobile());
                headImg.setOnClickListener(clickListener);
                managerInfoCall.setTag(info.getMobile());
                managerInfoCall.setOnClickListener(clickListener);
                vipView.setTag(info.getMobile());
                managerInfoTip.setVisibility(View.GONE);
                managerInfo.setVisibility(View.VISIBLE);
            }
            else{// 无负责人
                managerInfoTip.setVisibility(View.VISIBLE);
                managerInfo.setVisibility(View.GONE);
            }
            boolean hasAunts = false;
            // 预约的阿姨列表
            List<AuntMienDetailBean> list = bean.getAuntList();
            if(null != list && list.size() > 0){
                hasAunts = true;
            }
            CommonPrefs.getInstance(context);
            // All three keys end with the request id, so each request keeps its own cancelled
            // list, chosen list and last seen status; the lists are comma-separated aunt ids, and
            // the status defaults to "-1" when never stored.
            String value = (String) CommonPrefs.getCommonValue("cancelAuntID" + bean.getRequestID(), "");
            CommonPrefs.getInstance(context);
            String timeStatus = (String) CommonPrefs.getCommonValue("lastTimestatus" + bean.getRequestID(), "-1");
            List<String> cancelledAuntList = Arrays.asList(value.split("\\,"));
            CommonPrefs.getInstance(context);
            String chooseAunt = (String) CommonPrefs.getCommonValue("chcekedAuntID" + bean.getRequestID(), "");
            List<String> chooseAuntList = Arrays.asList(chooseAunt.split("\\,"));
            // 选择的阿姨
            JSONArray chooseAuntId = new JSONArray();
            // Cancelled aunts are marked 2 first, then chosen aunts are marked 1, so an id in both
            // lists ends as 1. Example: cancelled "7,9" and chosen "9" mark aunt 7 as 2 and aunt 9
            // as 1, and only 9 goes into chooseAuntId.
            if(null != cancelledAuntList && hasAunts){
                for(int a=0;a<list.size();a++){
                    AuntMienDetailBean detail = list.get(a);
                    if(cancelledAuntList.contains(detail.getAuntID())){
                        detail.setChcekeed(2);
                    }
                }
            }
            if(null != chooseAunt && hasAunts){
                for(int i = 0;i < list.size() ;i++){
                    AuntMienDetailBean detail = list.get(i);
                    if(chooseAuntList.contains(detail.getAuntID())){
                        detail.setChcekeed(1);
                        chooseAuntId.put(detail.getAuntID());
                    }
                }
            }
            switch (status) {
                case 1:
                    statusView.setText(R.string.main_request_list_status_pending);
                    payButton.setVisibility(View.GONE);
                    requestAction.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // Status 2 splits on interviewTime: when set, the row shows as finished;
                    // otherwise it shows the pay button.
                    if(!TextUtils.isEmpty(bean.getInterviewTime())){
                        statusView.setText(R.string.main_request_list_status_finish);
                        payButton.setVisibility(View.GONE);
                        requestListMore.setVisibility(View.GONE);
                        vipView.setVisibility(View.GONE);
                        statusImage.setImageResource(R.drawable.main_requst_over_icon);
                    }
                    else{
                        // The loading dialog appears only when the status stored for this request
                        // is below 2, including the default -1; since the current status is stored
                        // at the end of this branch, a request already seen in status 2 does not
                        // show it again. Example: stored "1", now 2, dialog shown, "2" stored;
                        // next render, 2 < 2 is false.
                        if(Integer.parseInt(timeStatus) < 2){
                            loadingDialog.show();
                            loadingDialog.setTitleResId(R.string.matching);
                        }
                        statusView.setText(R.string.main_request_list_status_padding);
                        payButton.setVisibility(View.VISIBLE);
                        requestAction.setVisibility(View.GONE);
                        payButton.setText(R.string.main_request_list_status_pay);
                        CommonPrefs.getInstance(context);
                        // Sets a single global flag, not keyed by request id.
                        CommonPrefs.putCommonValue("already_renew_matching", 1);
                        statusImage.setImageResource(R.drawable.main_requst_padding_icon);
                    }
                    break;
                case 3:
                    payButton.setText(R.string.main_request_list_status_ok);
                    payButton.setVisibility(View.GONE);
                    requestListMore.setVisibility(View.GONE);
                    vipView.setVisibility(View.GONE);
                    statusImage.setImageResource(R.drawable.main_requst_over_icon);
                    String time = bean.getInterviewTime();
                    // An empty interview time leaves an empty string, so the highlight below
                    // covers an empty range.
                    if(TextUtils.isEmpty(time)){
                        time = "";
                    }
                    else{
                        // The weekday text is built into the pattern itself; "HH" gives a 24-hour
                        // clock. The interview time is in seconds, hence the
                        // multiplication by 1000.
                        String format = "yyyy-MM-dd "+DateUtils.formatDayName(time)+" HH:mm";
                        SimpleDateFormat sdr = new SimpleDateFormat(format);
                        time = sdr.format(new Date(Long.parseLong(time) * 1000L));
                    }
                    // The highlight starts at character 4, so it lines up only if the formatted
                    // resource string places the time at that offset; its length sets the end.
                    String text = String.format(context.getString(R.string.request_list_status_ok),time);
                    statusView.setText(StringUtils.highlight(text, 4, 4 + time.length(), context.getResources().getColor(R.color.menu_color_selected)));
                    break;
                case 4:
                // Statuses 4 and 5 render identically.
                case 5:
                    payButton.setVisibility(View.GONE);
                    statusView.setText(R.string.main_request_list_status_calce);
                    statusImage.setImageResource(R.drawable.main_requst_over_icon);
                    break;
                // Any other status shows the action area with the pay button hidden.
                default:
                    payButton.setVisibility(View.GONE);
                    requestAction.setVisibility(View.VISIBLE);
                    break;
            }
            // Without aunts the "more" link is hidden; with aunts, their mien list gets its own
            // adapter carrying the VIP flag and request id.
            if(hasAunts){
                LinearLayoutThreeItemView itemView = (LinearLayoutThreeItemView) v.findViewById(R.id.llMainRequestList_info_mie);
                AuntMienAdapter adapter = new AuntMienAdapter(context, list, isVIP, bean.getRequestID());
                itemView.setAdapter(adapter);
            }
            else{
                requestListMore.setVisibility(View.GONE);
            }
            // The chosen ids, serialised as JSON array text, go with the status and bean into a
            // new OrderClickListener for this row's pay button.
            String chosenAuntIds = chooseAuntId.toString();
            payButton.setOnClickListener(new OrderClickListener(this, status, bean, chosenAuntIds));
            CommonPrefs.getInstance(context);
            // Stored as a string so the parse in the status-2 case can read it on the next render.
            CommonPrefs.putCommonValue("lastTimestatus" + bean.getRequestID(), status+"");
        }else if(null != type && type.toLowerCase(Locale.getDefault()).equals("order")){// 订单
            v = inflater.inflate(R.layout.list_item_main_order_list, parent, false);
            TextView auntName = (TextView) v.findViewById(R.id.tvMainOrderList_sub_aunt_name);
            TextView serverTime = (TextView) v.findViewById(R.id.tvMainOrderList_server_time);
            TextView serverNum = (TextView) v.findViewById(R.id.tvMainOrderList_server_num);
            TextView totalPrice = (TextView) v.findViewById(R.id.tvMainOrderList_total_price);
            TextView moreOrdersText = (TextView) v.findViewById(R.id.tvMainOrderList_more);
            LinearLayout typeTag = (LinearLayout) v.findViewById(R.id.llMainOrderList_type_tag);
            View divider = v.findViewById(R.id.vwMainRequestList_divider);
            if(position != 0){
                divider.setVisibility(View.VISIBLE);
            }
            // 阿姨列表
            HorizontalScrollView hsv = (HorizontalScrollView) v.findViewById(R.id.hsvMainOrderList_aunt);
            // Each order row's aunt strip gets the adapter's shared scroll callback and outer
            // scroll view, and receives the whole bean.
            hsv.setActionListener(scrollCallback);
            hsv.setParentScrollView(scrollView);
            Button settleButton = (Button) v.findViewById(R.id.btnMainOrderList_calce);
            Button longTermButton = (Button) v.findViewById(R.id.btnMainOrderList_locted);
            Button buttonContinue = (Button) v.findViewById(R.id.btnMainOrderList_continue);
            hsv.setAuntList(bean);
            settleButton.setTag(bean);
            longTermButton.setTag(bean);
            buttonContinue.setTag(bean);
            // The three buttons and, when there is an aunt, the aunt image all share
            // orderClickListener and carry the bean as tag.
            settleButton.setOnClickListener(orderClickListener);
            longTermButton.setOnClickListener(orderClickListener);
            buttonContinue.setOnClickListener(orderClickListener);
            auntName.setText(bean.getAuntName());
            ImageView auntImg = (ImageView) v.findViewById(R.id.ivMainOrderList_sub_aunt_img);
            // A null aunt id or "0" means no aunt: the help prompts are shown, while the aunt
            // block, "more" text and skill tags are hidden; no image is loaded and the image gets
            // no listener.
            if(null == bean.getAuntID() || bean.getAuntID().equals("0")){
                TextView noHelp = (TextView) v.findViewById(R.id.tvMainOrderList_noHelp);
                TextView tvGoHelp = (TextView) v.findViewById(R.id.tvMainOrderList_go_help);
                RelativeLayout goAuntList = (RelativeLayout)v.findViewById(R.id.rlMainOrderList_help);
                goAuntList.setVisibility(View.GONE);
                tvGoHelp.setVisibility(View.VISIBLE);
                noHelp.setVisibility(View.VISIBLE);
                moreOrdersText.setVisibility(View.GONE);
                typeTag.setVisibility(View.GONE);
            }
            else{
                ImageHelper.loadAdImage(context, bean.getHeadImg(), auntImg);
                List<Integer> serverType = bean.getAuntSkill();
                // Skill codes 3 to 7 each add one icon in that fixed order, whatever order the
                // list has, and other codes add none. Example: [5, 3, 9] adds the aunt_ma icon,
                // then old_ma. The container is emptied first so only these icons remain.
                if(null != serverType && serverType.size() != 0){
                    typeTag.removeAllViews();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if(serverType.contains(3)){
                        ImageView icon = new ImageView(context);
                        icon.setLayoutParams(params);
                        icon.setImageResource(R.drawable.aunt_ma_icon);
                        typeTag.addView(icon);
                    }
                    if(serverType.contains(4)){
                        ImageView icon = new ImageView(context);
                        icon.setLayoutParams(params);
                        icon.setImageResource(R.drawable.baby_ma_icon);
                        typeTag.addView(icon);
                    }
                    if(serverType.contains(5)){
                        ImageView icon = new ImageView(context);
                        icon.setLayoutParams(params);
                        icon.setImageResource(R.drawable.old_ma_icon);
                        typeTag.addView(icon);
                    }
                    if(serverType.contains(6)){
                        ImageView icon = new ImageView(context);
                        icon.setLayoutParams(params);
                        icon.setImageResource(R.drawable.hour_ma_icon);
                        typeTag.addView(icon);
                    }
                    if(serverType.contains(7)){
                        ImageView icon = new ImageView(context);
                        icon.setLayoutParams(params);
                        icon.setImageResource(R.drawable.other_ma_icon);
                        typeTag.addView(icon);
                    }
                }
                auntImg.setOnClickListener(orderClickListener);
                auntImg.setTag(bean);
            }
            ImageView floatImg = (ImageView) v.findViewById(R.id.ivMainOrderList_float);
            String auntClass = bean.getAuntClass();
            // Class 1, 2 or 3 picks the small, middle or big badge; other numbers keep the
            // layout's default, and non-numeric text makes parseInt throw.
            if(!TextUtils.isEmpty(auntClass)){
                switch (Integer.parseInt(auntClass)) {
                    case 1:
                        floatImg.setImageResource(R.drawable.main_order_list_small);
                        break;
                    case 2:
                        floatImg.setImageResource(R.drawable.main_order_list_middle);
                        break;
                    case 3:
                        floatImg.setImageResource(R.drawable.main_order_list_big);
                        break;
                    default:
                        break;
                }
            }
            List<MainOrderListBean> order = bean.getOrderList();
            if(null != order && order.size() > 0) {
                // Only the last order in the list drives the row. Its service time is in seconds,
                // hence × 1000; an empty value becomes 0, which is in the past, so the "already
                // served" text is used.
                MainOrderListBean mainOrderListBean = order.get(order.size()-1);
                long t = Long.parseLong(StringUtils.defaultIfEmpty(mainOrderListBean.getServiceTime(),"0"))*1000L;
                if(t >= System.currentTimeMillis()){// 未服务
                    serverNum.setText(String.format(context.getString(R.string.main_order_list_server_time_wait), DateUtils.formatDate(mainOrderListBean.getServiceTime())));
                }
                else{// 已服务
                    serverNum.setText(String.format(context.getString(R.string.main_order_list_server_time_yet), DateUtils.formatDate(mainOrderListBean.getServiceTime())));
                }
                serverTime.setText(DateUtils.formatDate(mainOrderListBean.getServiceTime()));
                // Client type 8 shows only the continue button. Otherwise, with three or more
                // orders the settle button takes the left, green style and the total text shows
                // the order count; with fewer, the two button styles are swapped and the total
                // text is left unset.
                if(mainOrderListBean.getClientType() == 8){
                    buttonContinue.setVisibility(View.VISIBLE);
                    settleButton.setVisibility(View.GONE);
                    longTermButton.setVisibility(View.GONE);
                }
                else{
                    if(order.size() >= 3){
                        settleButton.setBackgroundResource(R.drawable.bg_buttom_common_letf);
                        settleButton.setTextColor(context.getResources().getColor(R.color.common_green));
                        longTermButton.setBackgroundResource(R.drawable.bg_buttom_common_right);
                        longTermButton.setTextColor(context.getResources().getColor(R.color.menu_color_normal));
                        String p = context.getString(R.string.order_list_total_price);
                        totalPrice.setText(StringUtils.formatText(p, order.size()+""));
                    }
                    else{
                        settleButton.setBackgroundResource(R.drawable.bg_buttom_common_right);
                        settleButton.setTextColor(context.getResources().getColor(R.color.menu_color_normal));
                        longTermButton.setBackgroundResource(R.drawable.bg_buttom_common_letf);
                        longTermButton.setTextColor(context.getResources().getColor(R.color.common_green));
                    }
                }
            }
        }else if(null != type && type.toLowerCase(Locale.getDefault()).equals("contract")){// 撮合单合约返回值
            v = inflater.inflate(R.layout.list_item_main_contract_list, parent, false);
            LinearLayout renewLayout = (LinearLayout) v.findViewById(R.id.llMainConrtractList_renew);
            LinearLayout layoutManager = (LinearLayout) v.findViewById(R.id.llRequestList_manger_info);
            LinearLayout layoutAction = (LinearLayout) v.findViewById(R.id.llContract_action);
            Calendar calendar = Calendar.getInstance();
            ContractAuntBean aunt = bean.getAuntInfo();
            TextView num = (TextView) v.findViewById(R.id.tvMainRequestList_date);
            TextView contractDateText = (TextView) v.findViewById(R.id.tvMainContractList_date);
            TextView auntCall = (TextView) v.findViewById(R.id.tvContract_aunt_call);
            auntCall.setOnClickListener(clickListener);
            num.setText(bean.getContractCode());
            Button btnPay = (Button) v.findViewById(R.id.btnMainContractList_pay);
            contractDateText.setText(bean.getStartDate()+"  至  "+bean.getEndDate());
            View divider = v.findViewById(R.id.vwMainRequestList_divider);
            if(position != 0){
                divider.setVisibility(View.VISIBLE);
            }
            CommonPrefs.getInstance(context);
            // The default "-1" means this contract has not been rendered before, so the dialog is
            // shown; "1" is stored after the row is built, so only the first rendering shows it.
            String value = (String) CommonPrefs.getCommonValue("lastTimestatusContract" + bean.getRequestID(), "-1");
            if(Integer.parseInt(value) == -1){
                loadingDialog.show();
                loadingDialog.setTitleResId(R.string.matching_contract);
            }
            // Year and month are packed as year × 100 + month, so month 4 of year Y becomes the
            // number Y04; lastPayDate is parsed and compared in the same form.
            int i = calendar.get(Calendar.YEAR);
            int i2 = calendar.get(Calendar.MONTH)+1;
            int i3 = i * 100 + i2;
            auntCall.setTag(aunt.getMobile());
            // The renewal block appears when lastPayDate is this month or later and at most 5 days
            // of the month remain. Example: in a 30-day month, day 26 leaves 4 and qualifies; day
            // 24 leaves 6 and does not.
            if(!TextUtils.isEmpty(bean.getLastPayDate()) && i3 <= Integer.parseInt(bean.getLastPayDate()) && (calendar.getActualMaximum(Calendar.DATE) - calendar.get(Calendar.DAY_OF_MONTH)) <= 5){// 续费
                renewLayout.setVisibility(View.VISIBLE);
                layoutManager.setVisibility(View.GONE);
                layoutAction.setVisibility(View.GONE);
                ImageHelper.loadUpperBodyImage(context, aunt.getHeadImg(),(ImageView)v.findViewById(R.id.ivMainContractList_renew_aunt_img));
                TextView txtName = (TextView) v.findViewById(R.id.tvMainContractList_renew_aunt_name);
                TextView txtOld = (TextView) v.findViewById(R.id.tvMainContractList_renew_aunt_age);
                txtName.setText(aunt.getName());
                txtOld.setText(aunt.getAge()+"岁  "+aunt.getOrigin());
                TextView skip = (TextView) v.findViewById(R.id.tvMainContractList_renew_price);
                skip.setText(StringUtils.formatText(context.getString(R.string.main_contract_list_skip),bean.getFullMonthSalary()+""));
                TextView txtBalance = (TextView) v.findViewById(R.id.tvMainContractList_renew_balance);
                TextView tipBalance = (TextView) v.findViewById(R.id.tvMainContractList_renew_balance_tip);
                TextView txtNeedChange = (TextView) v.findViewById(R.id.tvMainContractList_renew_balance_need_chare);
                double balance = bean.getClientAvailableBalance();
                double fullMonthSalary = bean.getFullMonthSalary();
                txtBalance.setText(StringUtils.formatText(context.getString(R.string.main_contract_list_aunt_balance),balance+""));
                btnPay.setOnClickListener(clickListener);
                // The pay button's tag is the shortfall as a Double, which is negative when the
                // balance exceeds the salary.
                btnPay.setTag(fullMonthSalary - balance);
                // With enough balance, "0" is filled in and the highlight range 4 to 4 is empty.
                // Otherwise the shortfall is shown. Example: salary 3000.0 and balance 1200.0 give
                // "1800.0", highlighted over characters 4 to 10.
                if(balance >= fullMonthSalary){
                    tipBalance.setText(R.string.main_contract_list_balance_tip);
                    SpannableStringBuilder needChargeText = StringUtils.highlight(String.format(context.getString(R.string.main_contract_list_need_charge),"0")
                            , 4, 4+"".length(),
                            context.getResources().getColor(R.color.explain_color));
                    btnPay.setBackgroundResource(R.drawable.bg_button_common_cell);
                    txtNeedChange.setText(needChargeText);
                }
                else{
                    double s = fullMonthSalary - balance;
                    String stringValue = s + "";
                    SpannableStringBuilder needChargeText = StringUtils.highlight(String.format(context.getString(R.string.main_contract_list_need_charge),stringValue)
                            , 4, 4 + stringValue.length(),
                            context.getResources().getColor(R.color.menu_color_selected));
                    tipBalance.setVisibility(View.GONE);
                    btnPay.setBackgroundResource(R.drawable.bg_button_common_red);
                    txtNeedChange.setText(needChargeText);
                }
            }
            else{
                // Outside the renewal window, the manager block shows the aunt's name and photo
                // along with the monthly salary.
                TextView salaryText = (TextView) v.findViewById(R.id.tvContract_salary);
                salaryText.setText(String.format(context.getString(R.string.main_contract_list_info_date),bean.getFullMonthSalary()+""));
                renewLayout.setVisibility(View.GONE);
                layoutManager.setVisibility(View.VISIBLE);
                layoutAction.setVisibility(View.VISIBLE);
                ((TextView)v.findViewById(R.id.tvRequestList_manger_name)).setText(StringUtils.nullToEmpty(aunt.getName()));
                ImageHelper.loadAdImage(context, aunt.getHeadImg(), (ImageView)v.findViewById(R.id.ivRequestList_manger_img));
            }
            CommonPrefs.getInstance(context);
            CommonPrefs.putCommonValue("lastTimestatusContract" + bean.getRequestID(), "1");
        }
        else{
            // Unknown or null types get a blank View, so they take a slot in the list.
            v = new View(context);
        }
        return v;
    }
}
