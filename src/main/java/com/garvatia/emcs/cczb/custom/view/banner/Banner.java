package com.garvatia.emcs.cczb.custom.view.banner;

/**
 * One banner of the home strip: its id and the address of its image.
 */
public class Banner {

	private String id;
	/**
	 * Image address; null until setUrl is called.
	 */
	private String url;

	public void setId(String id) {
		this.id = id;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
