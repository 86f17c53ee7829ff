package com.garvatia.emcs.cczb.custom.view.sortlist;

/**
 * Told the letter of the side bar under the finger.
 */
public interface LetterChangeListener {
	/**
	 * letter is one of "A" to "Z" or "#", and it is reported only when it changes.
	 */
	void onLetterChanged(String letter);
}
