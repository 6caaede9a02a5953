package org.bukkit;

import java.util.regex.Pattern;

/** Stand-in for Bukkit's ChatColor: turns colour and format codes such as "&a" into "§a". */
public enum ChatColor {
	;

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orx])", Pattern.CASE_INSENSITIVE)
				.matcher(textToTranslate).replaceAll(code -> "\u00A7" + code.group(1).toLowerCase());
	}
}
