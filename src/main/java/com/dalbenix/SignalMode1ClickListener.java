/*
 * Handles the mode-1 button. If the fragment's signalMode is not already "1", it shows a dialog
 * warning that the WiFi will restart; confirm sends the change and cancel does nothing. In mode 1
 * the click is ignored. signalMode must be non-null, because equals is called on it.
 */
package com.dalbenix;

import android.app.AlertDialog;
import android.view.View;

/**
 * 绿色模式按钮点击监听.
 */

final class SignalMode1ClickListener implements View.OnClickListener {
    final MainFragment fragment;

    SignalMode1ClickListener(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!fragment.signalMode.equals("1")) {
            new AlertDialog.Builder(MainFragment.appContext).setTitle("提示")
                    .setMessage("此操作将导致示例无线路由器WIFI重启，时间大概30秒，需要重新连接上示例无线路由器WIFI")
                    .setPositiveButton("确定", new SignalMode1ConfirmListener(this))
                    .setNegativeButton("取消", new SignalMode1CancelListener(this)).show();

        }
    }


}
