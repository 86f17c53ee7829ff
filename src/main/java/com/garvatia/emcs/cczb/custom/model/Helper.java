/*
 * Plain mutable holder for one helper record: ten private fields, each with a matching getter and
 * setter and no validation. Any field left unset stays null, or 0 for Distance and ServiceCount.
 */
package com.garvatia.emcs.cczb.custom.model;

public class Helper {
	
	/**
	 * The score is kept as text; nothing here parses it or checks its range.
	 */
	private String AvgReviewScore;
	/**
	 * A float field defaults to 0.0f, so an unset distance cannot be told apart from a real zero.
	 */
	private float Distance;
	private String HelperCode;
	private String HelperId;
	private String HelperLevel;
	private String HelperType;
	/**
	 * Stored separately from HelperLevel; neither setter touches the other's field.
	 */
	private String Level;
	private String Name;
	private int ServiceCount;
	private String UserPhotoPath;
	public String getAvgReviewScore() {
		return AvgReviewScore;
	}
	public float getDistance() {
		return Distance;
	}
	public String getHelperCode() {
		return HelperCode;
	}
	public String getHelperId() {
		return HelperId;
	}
	public String getHelperLevel() {
		return HelperLevel;
	}
	public String getHelperType() {
		return HelperType;
	}
	public String getLevel() {
		return Level;
	}
	public String getName() {
		return Name;
	}
	public int getServiceCount() {
		return ServiceCount;
	}
	public String getUserPhotoPath() {
		return UserPhotoPath;
	}
	public void setAvgReviewScore(String avgReviewScore) {
		AvgReviewScore = avgReviewScore;
	}
	public void setDistance(float distance) {
		Distance = distance;
	}
	public void setHelperCode(String helperCode) {
		HelperCode = helperCode;
	}
	public void setHelperId(String helperId) {
		HelperId = helperId;
	}
	public void setHelperLevel(String helperLevel) {
		HelperLevel = helperLevel;
	}
	public void setHelperType(String helperType) {
		HelperType = helperType;
	}
	public void setLevel(String level) {
		Level = level;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setServiceCount(int serviceCount) {
		ServiceCount = serviceCount;
	}
	public void setUserPhotoPath(String userPhotoPath) {
		UserPhotoPath = userPhotoPath;
	}
}
