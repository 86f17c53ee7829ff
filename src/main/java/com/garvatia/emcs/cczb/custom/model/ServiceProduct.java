/*
 * Mutable holder for one service product whose equals and hashCode both read ServiceProductId, so
 * it works as a set or map key once that id is set; the other four fields are plain accessors.
 */
package com.garvatia.emcs.cczb.custom.model;

public class ServiceProduct {
	private String AppPicPath;
	private String Price;
	/**
	 * This is the identity key; changing it after the object is stored in a HashSet or HashMap
	 * leaves it filed under the old hash.
	 */
	private String ServiceProductId;
	private String ServiceProductName;
	private String ServiceProgramPriceId;

	/**
	 * Two products count as equal when their ServiceProductId values match. A null id on this
	 * object throws; hashCode follows the same id.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof ServiceProduct) {
			// A null argument fails instanceof and returns false; a null id on the argument
			// throws, because its id is dereferenced first.
			return ((ServiceProduct)o).getServiceProductId().equals(getServiceProductId());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return getServiceProductId().hashCode();
	}

	public String getAppPicPath() {
		return AppPicPath;
	}

	public String getPrice() {
		return Price;
	}

	public String getServiceProductId() {
		return ServiceProductId;
	}

	public String getServiceProductName() {
		return ServiceProductName;
	}

	public String getServiceProgramPriceId() {
		return ServiceProgramPriceId;
	}

	public void setAppPicPath(String appPicPath) {
		AppPicPath = appPicPath;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setServiceProductId(String serviceProductId) {
		ServiceProductId = serviceProductId;
	}

	public void setServiceProductName(String serviceProductName) {
		ServiceProductName = serviceProductName;
	}

	public void setServiceProgramPriceId(String serviceProgramPriceId) {
		ServiceProgramPriceId = serviceProgramPriceId;
	}
}
