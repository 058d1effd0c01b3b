package com.jaldevik.clienthousekeeping.request;

/**
 * 启动时的后台加载：把任务放到一个新线程里执行
 */
public final class ConfigLoader {

	public static void execute(Runnable task) {
		new Thread(task).start();
	}
}
