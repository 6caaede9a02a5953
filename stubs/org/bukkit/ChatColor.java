package org.bukkit;

import java.util.regex.Pattern;

/** Stand-in for Bukkit's ChatColor: turns colour and format codes such as "&a" into "§a". */
public enum ChatColor {
	;

	public static final char COLOR_CHAR = '\u00A7';

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orx])", Pattern.CASE_INSENSITIVE)
				.matcher(textToTranslate).replaceAll(code -> COLOR_CHAR + code.group(1).toLowerCase());
	}
}
