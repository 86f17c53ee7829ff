/*
 * Holds one instance created eagerly; the private constructor makes getInstance the only way to
 * reach it.
 */
package com.garvatia.emcs.cczb.custom.view.sortlist;

/**
 * 汉字转拼音的单例；城市的拼音由服务器给出（CityNamePY），这里只需取得实例。
 */
public class CharacterParser {

	private static CharacterParser instance = new CharacterParser();

	private CharacterParser() {
	}

	public static CharacterParser getInstance() {
		return instance;
	}
}
