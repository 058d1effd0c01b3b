/*
 * Steps a counter shown in tvNumber, and mirrored in tvNumberBehind, down or up by one. The value
 * stays between 2 and 4, and the minus and plus icons switch to their disabled look at those ends.
 * State 1 decrements, and any other state increments. An increment is refused with a toast when
 * the new value plus basic would pass 21.
 */
package com.jaldevik.clienthousekeeping.request;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import com.jaldevik.clienthousekeeping.R;

/**
 * 计数器更新工具
 */
final public class CounterUpdater {

    /**
     * 更新计数
     *
     * @param context
     * @param currentState
     * @param imgAdd
     * @param imgMinus
     * @param tvNumber
     * @param tvNumberBehind
     */
    public static void updateCounter(Context context, int currentState,
                                     ImageView imgAdd, ImageView imgMinus, TextView tvNumber,
                                     TextView tvNumberBehind, int basic, int phoneNumber) {

        // 获取计数器值
        String numberStr = tvNumber.getText().toString().trim();

        // 数量减
        if (currentState == 1) {
            // The counter text must be a plain integer, or parseInt throws NumberFormatException.
            int number = Integer.parseInt(numberStr);
            imgAdd.setImageResource(R.drawable.img_count_up);
            // The counter only goes down from above 2: at 3 it becomes 2 and minus turns disabled;
            // at 2 or below the value stays and minus just shows disabled.
            if (number > 2) {
                imgMinus.setImageResource(R.drawable.img_count_down);
                tvNumber.setText(String.valueOf(number - 1));
                tvNumberBehind.setText(String.valueOf(number - 1));
                number = number - 1;
                if (number == 2) {
                    imgMinus
                            .setImageResource(R.drawable.img_count_down_disable);
                }
            } else {
                imgMinus.setImageResource(R.drawable.img_count_down_disable);
            }
        } else {
            int number = 0;
            // The limit is checked on the value after the increment. With basic 18, number 2 gives
            // 21, which is allowed only when phoneNumber is 0 or less; number 3 gives 22 and is
            // always refused.
            number = Integer.parseInt(numberStr);
            // 如果number < 4
            if (number < 4) {
                // 获取总数 > 21 return
                if (number + basic + 1 > 21
                        || (phoneNumber > 0
                        && (number + basic + 1 == 21))) {
                    ToastUtils.showCenterToast(context,
                            R.string.service_hour_limit);
                    return;
                }

                imgAdd.setImageResource(R.drawable.img_count_up);
                tvNumber.setText(String.valueOf(number + 1));
                tvNumberBehind.setText(String.valueOf(number + 1));
                // Reaching 4 disables plus; from 4 or more the value is left as it is.
                if (number + 1 == 4) {
                    imgAdd.setImageResource(R.drawable.img_count_up_disable);
                }
            } else {
                imgAdd.setImageResource(R.drawable.img_count_up_disable);
            }
            // Every increment attempt that passes the limit check shows minus enabled, even when
            // the value did not change.
            imgMinus.setImageResource(R.drawable.img_count_down);

        }

    }
}
