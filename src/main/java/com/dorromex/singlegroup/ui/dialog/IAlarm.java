/*
 * Defines a popup that can be shown, shown with a long timer argument, dismissed or cancelled, and
 * that reports show, dismiss and cancel events to a listener.
 */
package com.dorromex.singlegroup.ui.dialog;

import android.content.Context;

public interface IAlarm {

	/**
	 * 显示
	 */
	void show();

	/**
	 * 显示
	 */
	void show(long timer);

	/**
	 * 关闭
	 */
	void dismiss();

	/**
	 * 取消
	 */
	void cancel();

	/**
	 * 回调监听
	 */
	void setAlarmListener(AlarmListener listener);

	/**
	 * 获取上下文
	 */
	Context getContext();

	interface AlarmListener {
		/**
		 * 显示
		 */
		void onShow(IAlarm alarm);

		/**
		 * 关闭
		 */
		void onDismiss(IAlarm alarm);

		/**
		 * 取消
		 */
		void onCancel(IAlarm alarm);
	}
}
