package com.jaldevik.clienthousekeeping.request;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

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
            // The counter text must parse as an integer, otherwise NumberFormatException is
            // thrown. Decrementing stops at a floor of 2.
            int number = Integer.parseInt(numberStr);
            imgAdd.setImageResource(2130837915);
            if (number > 2) {
                imgMinus.setImageResource(2130837919);
                tvNumber.setText(String.valueOf(number - 1));
                tvNumberBehind.setText(String.valueOf(number - 1));
                number = number - 1;
                // At the floor of 2, the minus button switches to its other image.
                if (number == 2) {
                    imgMinus
                            .setImageResource(2130837920);
                }
            } else {
                imgMinus.setImageResource(2130837920);
            }
        } else {
            int number = 0;
            number = Integer.parseInt(numberStr);
            // 如果number < 4
            if (number < 4) {
                // 获取总数 > 21 return
                if (number + basic + 1 > 21
                        || (phoneNumber > 0
                        && (number + basic + 1 == 21))) {
                    ToastUtils.showCenterToast(context,
                            2131165489);
                    return;
                }

                imgAdd.setImageResource(2130837915);
                tvNumber.setText(String.valueOf(number + 1));
                tvNumberBehind.setText(String.valueOf(number + 1));
                // Reaching the cap of 4 switches the add button to its other image.
                if (number + 1 == 4) {
                    imgAdd.setImageResource(2130837916);
                }
            } else {
                imgAdd.setImageResource(2130837916);
            }
            // After any increment attempt at the cap or below it, minus is shown in its enabled
            // image. The blocked case returns before this line.
            imgMinus.setImageResource(2130837919);

        }

    }
}
