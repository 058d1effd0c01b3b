// Stand-in for the iFlytek speech SDK's RecognizerDialog (speech input; the recognition service
// cannot be had here). show() hears nothing: it answers the listener on the main looper with the
// SDK's "no speech" error (10118), so the caller's field is left as it was.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog {

    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public void setListener(RecognizerDialogListener recognizerListener) {
        listener = recognizerListener;
    }

    public void show() {
        final RecognizerDialogListener answer = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer != null) {
                answer.onError(new SpeechError(10118, "您好像没有说话哦"));
            }
        });
    }
}
