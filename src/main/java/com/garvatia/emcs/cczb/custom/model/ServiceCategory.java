/*
 * Mutable holder for one service category: three String fields plus a boolean selection flag, each
 * with a plain accessor pair and no validation.
 */
package com.garvatia.emcs.cczb.custom.model;

public class ServiceCategory {

	private String categoryCode;
	private String categoryId;
	private String categoryName;
	/**
	 * Defaults to false; only setCheck changes it, and it is independent of the id, code and name.
	 */
	private boolean check;
	
	public String getCategoryCode() {
		return categoryCode;
	}
	public String getCategoryId() {
		return categoryId;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public boolean isCheck() {
		return check;
	}
	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public void setCheck(boolean check) {
		this.check = check;
	}
	
}
