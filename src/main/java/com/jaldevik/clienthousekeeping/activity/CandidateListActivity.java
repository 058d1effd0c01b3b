/*
 * Lists the candidate housekeepers held by the CandidateManager singleton and lets the user pick
 * some before booking. onCreate reads the candidates once and sends message 0 to
 * CandidateMessageHandler. Tapping a row opens AuntResumeActivity for a result with request code
 * 100 and remembers the row index. The returned "isSelect" flag is then written back into the
 * adapter at that index. A long press opens a delete dialog handled by DeleteDialogClickListener.
 * The "next step" header button gathers the selected ids from the adapter, passes them to
 * ServiceDetailActivity and closes this list.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.adapter.CandidateAdapter;
import com.jaldevik.clienthousekeeping.entity.AuntBean;
import com.jaldevik.clienthousekeeping.util.CandidateManager;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.ArrayList;

/**
 * 候选的家政员列表
 */
public class CandidateListActivity extends BaseActivity
    implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private TextView nextStepView;
    ListView candidateListView;
    TextView noCandidateTip;

    ArrayList<AuntBean> auntList;
    /**
     * No method of this class assigns this adapter; onClick treats a null adapter as nothing
     * selected.
     */
    CandidateAdapter candidateAdapter;
    CandidateManager candidateManager;
    /**
     * The row last tapped in onItemClick; onActivityResult applies the returned selection flag to
     * this index.
     */
    private int selectedPosition;
    private MyApplication myApplication = null;

    /**
     * The handler is built at field initialization with a reference to this activity.
     */
    Handler messageHandler = new CandidateMessageHandler(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A result that arrives while the activity is finishing is dropped. The early return
            // also skips the super call below.
            if (CandidateListActivity.this.isFinishing()) {
                return;
            }
            switch (requestCode) {
                // Matches the request code used in onItemClick; the result code must also be 100
                // and data must be present.
                case 100:
                    if (resultCode == 100 && data != null) {
                        // Defaults to false, so a result without the extra clears that row's
                        // selection.
                        boolean isSelect = data.getBooleanExtra("isSelect", false);// 是否选中过了
                        candidateAdapter.setSelected(selectedPosition, isSelect);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_return:
                try {
                    if (auntList != null && auntList.size() > 0) {
                        myApplication.reportEvent("");
                    } else {
                        myApplication.reportEvent("");
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_head_save:
                try {

                    myApplication.reportEvent("");
                    String auntIDs = "";
                    int selectedNumber = 0;
                    // Without an adapter the ids stay empty and the count stays 0, which leads to
                    // the toast branch below.
                    if (candidateAdapter != null) {
                        auntIDs = candidateAdapter.getSelectedIds();
                        selectedNumber = candidateAdapter.selectedNumber;
                    }
                    // An empty id string means nothing is selected; the user gets a toast and
                    // stays on this screen.
                    if (!auntIDs.equals("")) {// 已选择家政员
                        Intent intent = new Intent(CandidateListActivity.this, ServiceDetailActivity.class);
                        // This activity finishes right after starting the service detail, so going
                        // back from there skips this list.
                        intent.putExtra("status", "1");
                        intent.putExtra("", auntIDs);
                        intent.putExtra("aunt_number", selectedNumber);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showToast(CandidateListActivity.this, R.string.please_select_aunt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candidate_list);

        myApplication = (MyApplication) getApplication();
        myApplication.setContext(this);
        candidateManager = CandidateManager.getInstance(CandidateListActivity.this);
        ((TextView) findViewById(R.id.tv_head_content)).setText(getString(R.string.candidate_list));
        nextStepView = (TextView) findViewById(R.id.tv_head_save);
        nextStepView.setText(getString(R.string.next_step));
        ImageView backButton = (ImageView) findViewById(R.id.iv_head_return);
        backButton.setVisibility(View.VISIBLE);
        SlidingLinearLayout sll = (SlidingLinearLayout) findViewById(R.id.sll);
        // This activity is registered as the slide listener of the sliding root layout.
        sll.setSlideListener(this);
        noCandidateTip = (TextView) findViewById(R.id.tv_no_candidate_aunt_tip);
        candidateListView = (ListView) findViewById(R.id.lv_candidate);

        candidateListView.setOnItemClickListener(this);
        candidateListView.setOnItemLongClickListener(this);
        nextStepView.setOnClickListener(this);
        backButton.setOnClickListener(this);

        try {
            auntList = candidateManager.getCandidates();

            // The message is sent before the list is checked, so the handler receives it even for
            // a null or empty list.
            messageHandler.sendEmptyMessage(0);
            if (auntList != null && auntList.size() > 0) {
                myApplication.reportEvent("");
            } else {
                myApplication.reportEvent("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            selectedPosition = position;
            // The row checkbox's tag holds its current selection as a Boolean; a null tag throws
            // on unboxing, is caught below, and no resume opens.
            boolean selected = (Boolean) view.findViewById(R.id.cb_select_candidate).getTag();
            Intent intent = new Intent(CandidateListActivity.this, AuntResumeActivity.class);
            String auntId = auntList.get(position).getAuntID();
            // Same fallback as the resume detail screen: AB_ID is used when AuntID is null or
            // empty.
            if (auntId == null || auntId.equals("")) {
                auntId = auntList.get(position).getAB_ID();
            }
            intent.putExtra("auntID", auntId);
            intent.putExtra("isSelect", selected);
            // Request code 100 is what onActivityResult checks before applying the returned flag.
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView because AlertDialog installs its own content when
            // first shown, which would replace a layout set earlier.
            alertDialog.show();
            View deleteView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_layout, null);
            RelativeLayout deleteLayout = (RelativeLayout) deleteView.findViewById(R.id.rl_delete_dialog);
            alertDialog.setContentView(deleteView);
            // The listener receives the long-pressed position and the dialog itself.
            deleteLayout.setOnClickListener(new DeleteDialogClickListener(this, position, alertDialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

}
