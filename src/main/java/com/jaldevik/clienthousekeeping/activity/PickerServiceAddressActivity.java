/*
 * Lets the user pick a detailed service address, with a map fragment underneath, an address
 * fragment on top, and a search box that runs a point-of-interest search within the current city
 * and shows the hits in a list over the map. onReload reads four entry flags from the intent and
 * uses them to choose the next screen. It passes the same flags to the address fragment and to the
 * list adapter. Each text change sends a fresh search, and onGetPoiResult fills the adapter and
 * shows the list. The back key, the left button and the locate button all hide a visible list
 * first.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.PoiSearchAdapter;
import com.jaldevik.clienthousekeeping.base.BaseFragmentActivity;
import com.jaldevik.clienthousekeeping.fragment.MapFragment;
import com.jaldevik.clienthousekeeping.fragment.PickerAddressFragment;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务地址界面<详细地址选择>
 */
public class PickerServiceAddressActivity extends BaseFragmentActivity
        implements TextWatcher, OnGetPoiSearchResultListener
{
    /// Fragment管理器
    private FragmentManager fragmentManager;

    /// 地图的<搜索栏>文本输入框
    private EditText searchInput;

    /// <搜索栏>中下方的结果列表
    private ListView listView;

    /// ListView适配器
    private PoiSearchAdapter adapter;

    /// 底图Fragment对象
    private MapFragment minimapFragment;

    /// 地图API核心类: Poi检索
    private PoiSearch poiSearch;

    /// 地图API: Poi城市检索参数
    private PoiCitySearchOption searchOption;

    /// 搜索出来的数据集合: Poi信息
    private List<PoiInfo> poiInfos;

    /// <完成>按钮跳转的界面,根据入口来确定跳转.
    public Class<?> nextActivityClass;

    /// <预约>入口判断变量
    public boolean isOrder;
    /// <面试>入口判断变量
    public boolean isMien;
    /// <开工时间>入口判断变量
    public boolean isDate;
    /// <月嫂面试>
    public boolean isNurse;

    /// <Activity>生命周期: OnCreate( void )
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_pickerserviceaddress );

        // onReload looks up views in the layout, so it has to run after setContentView.
        onReload();
    }


    /// <Activity>界面重加载布局
    @Override
    public final void onReload()
    {
        isOrder = getIntent().getBooleanExtra( "isOrder", false );
        isMien = getIntent().getBooleanExtra( "isMien", false );
        isDate = getIntent().getBooleanExtra( "isDate", false );
        isNurse = getIntent().getBooleanExtra( "isNurse", false );

        // isDate takes priority, then isNurse, then isOrder: with isOrder and isNurse both true
        // the next screen is SettingAuntInterviewActivity, with every flag false it is
        // AuntMienActivity, and isMien plays no part in this choice.
        if( isDate )
        {
            nextActivityClass = DatePickerActivity.class;
        }
        else
        {
            if( isNurse )
            {
                nextActivityClass = SettingAuntInterviewActivity.class;
            }
            else if( !isOrder )
            {
                nextActivityClass = AuntMienActivity.class;
            }
            else
            {
                nextActivityClass = SelectServiceAddressActivity.class;
            }
        }

        // This list is handed to the adapter at the end of this method; search results reach the
        // adapter through setPoiList, not through this field.
        poiInfos = new ArrayList<>();

        fragmentManager = getSupportFragmentManager();

        searchInput = ( EditText )findViewById( R.id.service_search_input );
        searchInput.setHint( R.string.service_search_hint );
        searchInput.addTextChangedListener( this );

        poiSearch = PoiSearch.newInstance();
        // Results come back to this activity's onGetPoiResult; detail results go to the empty
        // onGetPoiDetailResult.
        poiSearch.setOnGetPoiSearchResultListener( this );
        searchOption = new PoiCitySearchOption();
        // Only the first page of at most 20 hits is requested, because nothing else in this class
        // changes the page number.
        searchOption.pageNum( 1 );
        searchOption.pageCapacity( 20 );

        listView = ( ListView )findViewById( R.id.service_list_view );

        /***************************************************************************/
        TextView rightBtn = ( TextView )findViewById( R.id.right_btn );
        // Clicks from both title-bar buttons go to onClick. The right button shows the location
        // icon at its right edge.
        rightBtn.setOnClickListener( this );
        rightBtn.setText( R.string.service_title_right );
        rightBtn.setVisibility( View.VISIBLE );
        rightBtn.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_location, 0 );

        findViewById( R.id.left_btn ).setOnClickListener( this );
        /***************************************************************************/

        /* <底图>Fragment */
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        minimapFragment = new MapFragment();
        transaction.replace( R.id.service_layout_map, minimapFragment, "minimapFragment" );
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, so the fragment may be missing after a restore.
        transaction.commitAllowingStateLoss();

        /* <上层>详细地址Fragment */
        transaction = fragmentManager.beginTransaction();
        PickerAddressFragment pickerAddressFragment = new PickerAddressFragment();
        Bundle bundle = new Bundle();
        // The address fragment gets the same four entry flags so it can act on the entry point
        // itself.
        bundle.putBoolean( "isOrder", isOrder );
        bundle.putBoolean( "isMien", isMien );
        bundle.putBoolean( "isDate", isDate );
        bundle.putBoolean( "isNurse", isNurse );
        pickerAddressFragment.setArguments( bundle );
        transaction.replace( R.id.service_layout_address, pickerAddressFragment, "pickerAddressFragment" );
        transaction.commitAllowingStateLoss();

        if( this != null && !isFinishing() )
        {
            // The adapter gets the shared list plus all four flags.
            adapter = new PoiSearchAdapter( poiInfos, this, isOrder, isMien, isDate, isNurse );
            listView.setAdapter( adapter );
        }
    }


    /// 文本框监听器: 文本变化前
    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after )
    {
    }


    /// 文本框监听器: 文本变化中
    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count )
    {
        // A search needs AppApplication.city; without a city no search runs and a toast asks the
        // user to check the city name.
        if( !TextUtils.isEmpty( AppApplication.city ) )
        {
            String keywords = searchInput.getText().toString();

            searchOption.city( AppApplication.city );
            searchOption.keyword( keywords );

            // A search is sent on every change, including the one that empties the box.
            poiSearch.searchInCity( searchOption );

            /* 如果搜索框的关键字为空,则不显示结果列表 */
            if( TextUtils.isEmpty( keywords ) && isListVisible() )
            {
                listView.setVisibility( View.GONE );
            }
        }
        else
        {
            ToastUtils.showToast( this, R.string.service_check_cityname );
        }
    }


    /// 文本框监听器: 文本变化后
    @Override
    public void afterTextChanged( Editable editable )
    {
    }


    /// <View.onClick>监听器
    @Override
    public void onClick( View v )
    {
        switch( v.getId() )
        {
            case R.id.left_btn:
            {
                // The left button first closes an open result list and finishes only on a second
                // press.
                if( isListVisible() )
                {
                    listView.setVisibility( View.GONE );
                }
                else
                {
                    finish();
                }

                break;
            }

            case R.id.right_btn:
            {
                // Unlike the left button, the locate button hides the list and then goes on to
                // recentre the map in the same click.
                if( isListVisible() )
                {
                    listView.setVisibility( View.GONE );
                }

                // moveToLocation is called only once the map fragment is attached, since the
                // transaction that adds it may not have run yet.
                if( minimapFragment != null &&
                    minimapFragment.isAdded() &&
                    !minimapFragment.isDetached() )
                {
                    minimapFragment.moveToLocation();
                }

                break;
            }
        }
    }


    /// <Activity>监听返回按键事件
    @Override
    public void onBackPressed()
    {
        // The back key follows the same rule as the left button: it closes the list first and
        // leaves on the next press.
        if( isListVisible() )
        {
            listView.setVisibility( View.GONE );
        }
        else
        {
            super.onBackPressed();
        }
    }


    /// <ListView>显示状态
    private boolean isListVisible()
    {
        return ( listView.getVisibility() == View.VISIBLE );
    }


    /// OnGetPoiSearchResultListener: 获取POI检索结果
    @Override
    public void onGetPoiResult( PoiResult poiResult )
    {
        // info stays null when the search reports any error, so errors and empty results take the
        // same path below.
        List<PoiInfo> info = null;

        String keywords = searchInput.getText().toString();

        if( poiResult.error == SearchResult.ERRORNO.NO_ERROR )
        {
            info = poiResult.getAllPoi();
        }

        // For the order and nurse entries, an empty result becomes one row named after the typed
        // text, with the "no result" string as its address. Typing "abc" with no hits gives a
        // single row "abc". For the other entries, the null or empty list goes to the adapter as
        // it is.
        if( ( info == null || info.size() == 0 ) && ( isOrder || isNurse ) )
        {
            info = new ArrayList<>();
            PoiInfo poiInfo = new PoiInfo();
            poiInfo.name = keywords;
            poiInfo.address = this.getString( R.string.search_not_result );
            info.add( poiInfo );
        }

        adapter.setPoiList( info );

        /* 显示结果列表 */
        if( !isListVisible() )
        {
            // The list opens only if the box still holds text when the result arrives.
            if( !TextUtils.isEmpty( keywords ) )
            {
                listView.setVisibility( View.VISIBLE );
            }
        }
    }


    @Override
    public void onGetPoiDetailResult( PoiDetailResult poiDetailResult )
    {
    }
}
