/*
 * Stand-in for the host's configuration library, which cannot be had.
 */
package com.prinofen.misc;

/**
 * The host's settings.
 */
public final class GlobalConfig {
	/** The language of the user interface: the system property prinofen.language, else "en". */
	public static String getLanguage() {
		return System.getProperty("prinofen.language", "en");
	}
}
