/*
 * Mutable holder for one information entry: four String fields with plain getters and setters and
 * no checks, so unset fields read back as null.
 */
package com.garvatia.emcs.cczb.custom.model;

public class Information {
	private String about;
	/**
	 * Stored as given; nothing here checks that it is a valid URL.
	 */
	private String infoIconURL;
	private String informationId;
	private String title;
	public String getAbout() {
		return about;
	}
	public String getInfoIconURL() {
		return infoIconURL;
	}
	public String getInformationId() {
		return informationId;
	}
	public String getTitle() {
		return title;
	}
	public void setAbout(String about) {
		this.about = about;
	}
	public void setInfoIconURL(String infoIconURL) {
		this.infoIconURL = infoIconURL;
	}
	public void setInformationId(String informationId) {
		this.informationId = informationId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
