package com.garvatia.emcs.cczb.custom.view.sortlist;

/**
 * One entry of the sorted list: its number (id), name, pinyin key and section letter.
 */
public class SortEntry {

	private String number;
	private String name;
	private String key;
	/**
	 * Must be non-null and non-empty, because the comparator and the adapter read it, and its
	 * first char, without checks.
	 */
	private String sortLetter;

	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getSortLetter() {
		return sortLetter;
	}
	public void setSortLetter(String sortLetter) {
		this.sortLetter = sortLetter;
	}
}
