/*
 * Shows a past order, read only, from the OrderDetailBean intent extra. onReload binds the views
 * and click handlers, and onCreate fills them, including the tag grid, the star rating and a share
 * hint that depends on the cashback. Clicks open a call dialog, the aunt's detail screen, a share
 * screen with tag 6, or DatePickerActivity to book the same aunt again. The last three read fields
 * of the loaded bean.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.AuntEvaluateContentBean;
import com.jaldevik.clienthousekeeping.entity.NeighborBestAuntBean;
import com.jaldevik.clienthousekeeping.entity.OrderDetailBean;
import com.jaldevik.clienthousekeeping.adapter.EvaluateContentAdapter;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.ImageLoaderManager;
import com.jaldevik.clienthousekeeping.widget.LinearLayoutForGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoryOrderDetailActivity extends BaseActivity {
  
  /**
   * 阿姨头像
   */
  private ImageView auntAvatar;
  /**
   * 订单ID
   */
  private TextView orderId;
  /**
   * 下单时间
   */
  private TextView createTime;
  /**
   * 阿姨名字
   */
  private TextView auntName;
  /**
   * 服务类型
   */
  private TextView serviceType;
  /**
   * 价格
   */
  private TextView settleMoney;

  /**
   * 服务时间
   */
  private TextView serviceTime;
  /**
   * 服务选项
   */
  private TextView serviceItem;
  /**
   * 地址
   */
  private TextView orderAddress;

	/**
	 * 评价内容
	 */
	private TextView commentContent;
	private RatingBar ratingBar;
	private LinearLayoutForGridView selectSerItems_gridview;
	private RelativeLayout shareLayout, bookAgainLayout;
	
	private TextView shareCashText;

	/**
	 * Set from the intent in onCreate; the avatar, share and book-again clicks read it directly.
	 */
	private OrderDetailBean bean;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_history_order_detail);
    onReload();
		// Without the extra nothing below runs, which leaves the layout defaults in place and the
		// call button hidden.
		bean = (OrderDetailBean) getIntent().getSerializableExtra("OrderDetailBean");
		if (bean != null) {
			if (bean != null) {
		    createTime.setText(DateUtils.formatDateTime(bean.getCreateOrderTime()));
		    orderId.setText(bean.getOrderID());
		    TextView tv = auntName;
		    ImageView iv = auntAvatar;
		    String name = bean.getAuntName();
		    
		    // A missing aunt name shows the generic hk_aunt string instead.
		    if (TextUtils.isEmpty(name)) {
		    	tv.setText(getString(R.string.hk_aunt));
		    } else {
		    	tv.setText(name);		    	
		    }
		    // The avatar URL is built from the aunt ID alone.
		    String url = ImageHelper.getUpperBodyImageUrl(this, bean.getAuntID());
		  	ImageLoaderManager.getInstance(this).loadImage(url, iv);;
		    serviceType.setText(bean.getService()+getString(R.string.text_type)+bean.getServiceType());
		    // The dollar string is appended to the price text as given, with no number formatting.
		    settleMoney.setText(bean.getPrice()+getString(R.string.dollar));
		    orderAddress.setText(bean.getAddress());
		    // Unlike serviceType, this shows only the service and the type label, without the
		    // service type value.
		    serviceItem.setText(bean.getService()+getString(R.string.text_type));
		    serviceTime.setText(DateUtils.formatDateTime(bean.getServiceTime()));
		    
		    // The action-bar right button becomes a call button, and only when an order is
		    // present.
		    TextView commit = (TextView) findViewById(R.id.right_btn);
		    commit.setVisibility(View.VISIBLE);
		    commit.setText(R.string.call_phone);
		    commit.setOnClickListener(this);
		    
		    String comment = bean.getComment();
		    // An empty comment hides the comment view instead of showing a blank line.
		    if (!TextUtils.isEmpty(comment)){
		    	commentContent.setText(comment);
		    	commentContent.setVisibility(View.VISIBLE);
		    } else {
		    	commentContent.setVisibility(View.GONE);
		    }
		    
		    List<AuntEvaluateContentBean> itemLists = bean.getTag();
		  	// The grid gets an adapter only for a non-empty tag list.
		  	if((itemLists != null)&&(itemLists.size()>0)) {
		  		EvaluateContentAdapter contentAdapter = new EvaluateContentAdapter(this, itemLists);
		  		selectSerItems_gridview.setAdapter(contentAdapter);
		  	}
			  
			  //设置评价星级
			  int level = bean.getEvaluation();
			  // The evaluation level goes straight to setProgress, so it must use the same scale
			  // as the rating bar's max and step.
			  ratingBar.setProgress(level);
			  
			  // 根据返现金额显示不同提示
			  String cashStr = bean.getCash();
			  // isEmpty short-circuits before parsing. Example: cash "5.00" parses to 5.0, which
			  // is above 0, and shows evaluation_success_share_cash; "0", empty or null show
			  // evaluate_success_share_cash.
			  if (!TextUtils.isEmpty(cashStr) && Double.parseDouble(cashStr) > 0) {
			  	shareCashText.setText(R.string.evaluation_success_share_cash);
			  } else {
			  	shareCashText.setText(R.string.evaluate_success_share_cash);
			  }
		  }
	    
		}
		
  }
  
  @Override
  public void onReload() {
    ImageView back = (ImageView) findViewById(R.id.left_img);
    TextView title = (TextView) findViewById(R.id.action_bar_title);
    title.setText(R.string.history_order_text);
    back.setVisibility(View.VISIBLE);
    // The back icon is set explicitly here.
    back.setImageResource(R.drawable.ico_back);
    
    auntAvatar = (ImageView) findViewById(R.id.history_aunt_avatar);
    auntName = (TextView) findViewById(R.id.history_aunt_name);
    serviceType = (TextView) findViewById(R.id.history_service_type);
    
    settleMoney = (TextView) findViewById(R.id.settle_money);
    shareCashText = (TextView) findViewById(R.id.settle_cash);
    serviceTime = (TextView) findViewById(R.id.service_time);
    serviceItem = (TextView) findViewById(R.id.service_item);
    orderAddress = (TextView) findViewById(R.id.service_address);
    createTime = (TextView) findViewById(R.id.settle_order_time);
    orderId = (TextView) findViewById(R.id.settle_order_id);
    commentContent = (TextView) findViewById(R.id.history_comment_content);
    ratingBar = (RatingBar) findViewById(R.id.detail_score);
    selectSerItems_gridview = (LinearLayoutForGridView) findViewById(R.id.gridview_evlauet_success_page);
		// The view with id report_aunt_btn is the share entry; its clicks open the share screen.
		shareLayout = (RelativeLayout) findViewById(R.id.report_aunt_btn);
		bookAgainLayout = (RelativeLayout) findViewById(R.id.book_again_btn);
    
    back.setOnClickListener(this);
    shareLayout.setOnClickListener(this);
    bookAgainLayout.setOnClickListener(this);
    auntAvatar.setOnClickListener(this);
  }
  
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
	    case R.id.left_img:
	      finish();
	      break;
	    case R.id.right_btn:
	      // 弹出呼叫对话框
	    	CallDialogHelper.showCallDialog(this);
	      break;
	      
	    case R.id.history_aunt_avatar:
	    	// The detail screen gets a one-item list holding only this aunt's ID, plus the ID and
	    	// the name as separate extras.
	    	List<NeighborBestAuntBean> neighborAunts = new ArrayList<NeighborBestAuntBean>();
	    	NeighborBestAuntBean hdBestAunt = new NeighborBestAuntBean();
	    	hdBestAunt.setId(bean.getAuntID());
	    	neighborAunts.add(hdBestAunt);
	    	
	      Intent intentAunt = new Intent(HistoryOrderDetailActivity.this, AuntMienDetailActivity.class);
	      intentAunt.putExtra("auntID", bean.getAuntID());
	      intentAunt.putExtra("auntName", bean.getAuntName());
	      // The cast selects the Serializable overload of putExtra; ArrayList is serializable.
	      intentAunt.putExtra("NeighborBestAuntBeans", (Serializable)neighborAunts);
	      startActivity(intentAunt);
	      break;
	      
	    case R.id.report_aunt_btn:
	    	// Reports the Umeng analytics event redShareWX before the share screen opens.
	    	com.umeng.analytics.MobclickAgent.onEvent(this, "redShareWX");
	    	
	    	AssessDataCache.getInstance(this);
	    	String content = AssessDataCache.getShareContent();
		  	// Same per-order link pattern as on the evaluation success screen.
		  	String url = String.format(AppConstants.shareMoneyUrl, bean.getOrderID());
	    	Intent intentShare = new Intent(this, ShareChannelActivity.class);
	    	// Tag 6 marks a share started from this history detail screen.
	    	intentShare.putExtra("tag", 6);
	    	intentShare.putExtra("shareUrl", url);
	    	intentShare.putExtra("shareContent", content);
	    	intentShare.putExtra("shareLabel", R.drawable.share_content_money);
	    	startActivity(intentShare);
	    	break;
	    	
	    case R.id.book_again_btn:
	    	Intent intentDate = new Intent(this, DatePickerActivity.class);
	    	// Only the aunt ID is passed, so the new booking starts with the same aunt.
	    	intentDate.putExtra("auntID", bean.getAuntID());
	    	startActivity(intentDate);
	    	break;
			
		default:
			break;
		}
	}
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels requests queued under this class's simple name.
    RequestManager.getInstance().cancelRequest(HistoryOrderDetailActivity.class.getSimpleName());
  }
  
}
