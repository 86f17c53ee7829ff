package com.garvatia.emcs.cczb.custom.model;

/**
 * Plain holder for one community entry; check marks the picked one in the list. Every field stays
 * null or false until it is set.
 */
public class Community {

	private String id;
	private String name;
	private String address;
	/**
	 * Defaults to false, so a new entry is not shown as picked until setCheck(true).
	 */
	private boolean check;

	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getAddress() {
		return address;
	}
	public boolean isCheck() {
		return check;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCheck(boolean check) {
		this.check = check;
	}
}
