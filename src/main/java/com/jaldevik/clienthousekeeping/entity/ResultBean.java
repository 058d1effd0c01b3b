/*
 * Carries a server reply's result code, message and a parsed payload of type T, with success
 * derived from the code.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

/** 获取服务器返回的数据 */
public class ResultBean<T> {
	private boolean isSuccess;
	private String result;// 服务器返回错误编码字段
	private T object;// 服务器返回的解析对象Object
	private String msg;// 服务器返回的说明

	public String getMsg() {
		return msg;
	}

	public T getObject() {
		return object;
	}

	public String getResult() {
		return result;
	}

	/**
	 * Code "1" succeeds, "0" or "-2" fails, null or empty fails without parsing, and non-integer
	 * text makes parseInt throw.
	 */
	public boolean isSuccess() {
		// 结果编码大于0表示成功
		return !TextUtils.isEmpty(result) && (Integer.parseInt(result) > 0);
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
