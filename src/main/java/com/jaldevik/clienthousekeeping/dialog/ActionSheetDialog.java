/*
 * Presents a three-item action sheet whose item buttons all report to a listener supplied by the
 * caller, which tells them apart by view ID. The cancel button is the only one the dialog handles
 * itself, by dismissing, and touches outside do not cancel it.
 */
package com.jaldevik.clienthousekeeping.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jaldevik.clienthousekeeping.R;

public class ActionSheetDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Receives clicks from all three item buttons. The dialog does not dismiss itself on those
     * clicks, so this listener must close it if that is wanted.
     */
    private View.OnClickListener itemListener;
    private Button btnItemFirst;
    private Button btnItemSecond;
    private Button btnItemThird;
    private Button btnCancel;
    
    public ActionSheetDialog(Context context, View.OnClickListener itemListener) {
        super(context, R.style.CustomDialog);
        this.itemListener = itemListener;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnActionCancel:
            dismiss();
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action_sheet);
        setCanceledOnTouchOutside(false);
        
        btnItemFirst = (Button) findViewById(R.id.pop_menu_nanny);
        btnItemFirst.setOnClickListener(itemListener);
        btnItemSecond = (Button) findViewById(R.id.pop_menu_baby);
        btnItemSecond.setOnClickListener(itemListener);
        btnItemThird = (Button) findViewById(R.id.pop_menu_aunt);
        btnItemThird.setOnClickListener(itemListener);
        
        btnCancel = (Button) findViewById(R.id.btnActionCancel);
        btnCancel.setOnClickListener(this);
    }
    
}
