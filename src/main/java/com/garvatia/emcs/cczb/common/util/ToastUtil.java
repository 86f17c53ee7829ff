/*
 * Shows toasts built from a custom layout with an optional icon. The showToast overloads form a
 * chain that fills in defaults (short duration, centered gravity, zero offsets) before the full
 * version inflates the layout, sets the text and icon, and shows the toast. The convenience
 * methods pick the default layout and an info, error or warning icon, or no icon. Each method
 * returns the Toast it showed.
 */
package com.garvatia.emcs.cczb.common.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvatia.emcs.cczb.common.R;

public class ToastUtil {

    public static Toast showToast(Context context, int msgId) {
        // Resolves the string resource and shows it with the error icon.
        return showErrorToast(context, context.getString(msgId));
    }

    /**
     * 显示吐司
     *
     * @param context
     * @param layoutId
     * @param iconId
     * @param msg
     * @return
     */
    public static Toast showToast(Context context, int layoutId, int iconId, String msg) {
        return showToast(context, layoutId, iconId, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示吐司
     * @param context
     * @param layoutId
     * @param iconId
     * @param msg
     * @param duration
     * @return
     */
    public static Toast showToast(Context context, int layoutId, int iconId, String msg, int duration) {
        return showToast(context, layoutId, iconId, msg, duration, Gravity.CENTER);
    }

    /**
     * 显示吐司
     * @param context
     * @param layoutId
     * @param iconId
     * @param msg
     * @param duration
     * @param gravity
     * @return
     */
    public static Toast showToast(Context context, int layoutId, int iconId, String msg, int duration, int gravity) {
        return showToast(context, layoutId, iconId, msg, duration, gravity, 0, 0);
    }

    /**
     * 显示吐司
     *
     * @param context
     * @param layoutId
     * @param iconId
     * @param msg
     * @param duration
     * @param gravity
     * @param xOffset
     * @param yOffset
     * @return
     */
    public static Toast showToast(Context context, int layoutId, int iconId, String msg, int duration, int gravity, int xOffset, int yOffset) {
        // makeText supplies the toast; its view is then replaced by the inflated layout.
        Toast toast = Toast.makeText(context, msg, duration);
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastView = inflater.inflate(layoutId, null, false);
        toast.setView(toastView);
        // Any layout passed in must contain a TextView with android.R.id.message and an ImageView
        // with R.id.iv_toast_icon. Without them findViewById returns null and the following calls
        // throw.
        TextView textView = (TextView) toastView.findViewById(android.R.id.message);
        textView.setText(msg);
        ImageView imageView = (ImageView) toastView.findViewById(R.id.iv_toast_icon);
        // An iconId of -1 means no icon: the image view is set to GONE, so it takes no space.
        if (iconId != -1) {
            imageView.setImageResource(iconId);
        } else {
            imageView.setVisibility(View.GONE);
        }

        toast.setGravity(gravity, xOffset, yOffset);
        toast.setDuration(duration);
        toast.show();

        return toast;
    }

    public static Toast showToastWithIcon(Context context, int iconId, String msg) {
        return showToast(context, R.layout.layout_toast_default, iconId, msg);
    }

    public static Toast showToast(Context context, String msg) {
        // Passes -1, so the default layout shows text only.
        return showToastWithIcon(context, -1, msg);
    }

    public static Toast showInfoToast(Context context, int msgId) {
        // This and the error and warning variants below use layout_toast_default with a fixed
        // icon.
        return showToastWithIcon(context, R.mipmap.img_dialog_info, context.getString(msgId));
    }

    public static Toast showErrorToast(Context context, String msg) {
        return showToastWithIcon(context, R.mipmap.img_dialog_error, msg);
    }

    public static Toast showWarningToast(Context context, String msg) {
        return showToastWithIcon(context, R.mipmap.img_dialog_warning, msg);
    }
}
