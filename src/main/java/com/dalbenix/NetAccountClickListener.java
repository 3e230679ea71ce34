/*
 * Handles a click on the broadband account entry. It first shows MainFragment's warning that the
 * WiFi will restart. It then replaces the content_id container with a NetAcountSettingFragment
 * built from the gateway IP, and adds this to the back stack so Back returns to the previous
 * screen.
 */
package com.dalbenix;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * 宽带帐号点击
 */
final class NetAccountClickListener implements View.OnClickListener {
    final MainFragment fragment;

    NetAccountClickListener(MainFragment mainFragment) {
        super();
        fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showMessageDialog("此操作将导致示例无线路由器WIFI重启，时间大概30秒，需要重新连接上示例无线路由器WIFI");
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        NetAcountSettingFragment fragmentSetNetAcount = NetAcountSettingFragment.newInstance(MainFragment.gatewayIp);
        transaction.replace(R.id.content_id, fragmentSetNetAcount);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
