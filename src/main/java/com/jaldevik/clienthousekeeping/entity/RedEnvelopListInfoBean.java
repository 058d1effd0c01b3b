/*
 * Holds one red envelope entry: face value, usable scope and expiry text, plus two integer codes,
 * status and isUsed, which the boolean getters turn into flags. isExpired() and isHasBeenUsed()
 * read status, while isUse() reads isUsed.
 */
package com.jaldevik.clienthousekeeping.entity;

public class RedEnvelopListInfoBean {

	private int status = 0;// 使用状态0，未使用1正在使用中2已使用3已过期

	private boolean isUse = false;
	private boolean isExpired = false;
	private boolean hasBeenUsed = false;

	private String price;// 面额
	private String title;// 可用范围
	private int isUsed; // 可用1(选中) 2不可用0
	private String overTime;// 有效期
	

	public int getIsUsed() {
		return isUsed;
	}

	public String getOverTime() {
		return overTime;
	}

	public String getPrice() {
		return price;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Status 3 also writes true into isExpired, so the flag stays true even if setStatus later
	 * changes the code.
	 */
	public boolean isExpired() {

		if (status == 3) {
			return isExpired = true;
		}

		return isExpired;
	}

	public boolean isHasBeenUsed() {

		if (status == 2) {
			return hasBeenUsed = true;
		}

		return hasBeenUsed;
	}

	public boolean isUse() {

		if (isUsed == 1) {
			return true;
		}
		return isUse;
	}

	public void setIsUsed(int isUsed) {
		this.isUsed = isUsed;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
