/*
 * Exit listener for MainFragment: on click it closes the shared SocketClient connection, then
 * finishes the activity hosting the fragment.
 */
package com.dalbenix;

import android.content.DialogInterface;

// MainFragment中设置退出所调用的监听器
final class FragmentExitListener implements DialogInterface.OnClickListener {
	final MainFragment fragment;

	FragmentExitListener(final MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int i) {
		SocketClient.close();
		this.fragment.getActivity().finish();
	}
}
