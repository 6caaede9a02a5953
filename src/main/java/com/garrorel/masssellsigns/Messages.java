package com.garrorel.masssellsigns;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A (mostly) Enum way to handle messages.
 * 
 * @see Messages#loadMessages()
 * @see Messages#saveMessages()
 * @see #sendTo(CommandSender)
 * @see #sendTo(CommandSender, String...)
 */
public enum Messages {
	
	// Declaring all messages
	INVENTORY_TITLE("Inventory Title", "Selling x%amount% %item% for $%price% each"),
	/**
	 * A path is a key in messages.yml where a dot nests it, e.g. "Economy.Amount Sold" is "Amount
	 * Sold" under "Economy". Placeholders like %amount% are filled in by callers.
	 */
	AMOUNT_SOLD("Economy.Amount Sold", "&aYou've sold %amount%x %item%"),
	FUNDS_ADDED("Economy.Added Money", "&a$%amount% has been added to your account."),
	RELOAD_SUCCES("Reload.Succes", "&aAll configs are reloaded!"),
	RELOAD_FAIL("Reload.Fail", "&cCould not reload the configs!");
	
	
	private final String path;
	/**
	 * Not final because loadMessages replaces the lines on every reload.
	 */
	private String[] messages;

	// Initializing message(s) in string array then colors can be applied
	Messages(String path, String... messages) {
		this.path = path;
		// Colours are translated here, so stored lines hold section-sign codes rather than '&'.
		setMessages(messages);			// Also applies colors
	}
	
	// Getters
	/**
	 * Gets the path the config uses.
	 * @return Returns path.
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Gets the first line in the messages array.
	 * @return Returns message.
	 */
	public String getMessage() {
		// Only the first line is returned. If the config supplied an empty list, this throws
		// ArrayIndexOutOfBoundsException.
		return messages[0];
	}
	
	/**
	 * Gets the first line in the message array and replaces desired key words for the given value.
	 * @param replacements Whatever Strings that needs to be replaced.
	 * This is formatted like: "key_old", "value_new".
	 * If only one parameter is given, only the first one is read and the other one disregarded.
	 * @return Returns the message with replacements applied.
	 */
	public String getMessage(String... replacements) {
		return replace(messages[0], replacements);
	}
	
	/**
	 * Gets all the lines in the message array, even if it's a one line message.
	 * @return Returns the messages array itself.
	 */
	public String[] getMessages() {
		// This is the stored array itself, so writes into it change the message. getMessageConfig
		// writes '&' forms into it.
		return messages;
	}

	/**
	 * Gets all the lines in the tmessage array and replaces desired key words for the given value.
	 * @param replacements Whatever Strings that needs to be replaced.
	 * This is formatted like: "key_old", "value_new".
	 * If only one parameter is given, only the first one is read and the other one disregarded.
	 * @return Returns the message with replacements applied, even if it's a one line message.
	 */
	public String[] getMessages(String... replacements) {
		// Cloned so the replacements never alter the stored lines.
		String[] replacedMessages = messages.clone();
		for(int i = 0; i < replacedMessages.length; i++) {
			replacedMessages[i] = replace(replacedMessages[i], replacements);
		}
		return replacedMessages;
	}
	
	// Overrides
	@Override
	public String toString() {
		return messages[0];
	}
	
	// Setters
	/**
	 * Sets the message(s) and replaces colors with their chatcolor variant.
	 * @param messages Whatever message(s) you want to apply. Make sure to use colorcodes!
	 */
	public void setMessages(String... messages) {
		for(int i = 0; i < messages.length; i++) {
			// Translation happens in place, so the caller's array is changed and then kept as the
			// stored array.
			messages[i] = ChatColor.translateAlternateColorCodes('&', messages[i]);
		}
		
		this.messages = messages;
	}

	// Send methods
	/**
	 * Sends the message(s) to the command sender. All given messages should already have colors applied.
	 * @param reciver CommandSender the message has to be sent to.
	 */
	public void sendTo(CommandSender reciver) {
		// A null receiver is ignored without sending anything.
		if(reciver == null) {
			return;
		}
		for(String message : messages) {
			reciver.sendMessage(message);
		}
	}

	/**
	 * Sends the message(s) to the command sender. All given messages should already have colors applied.
	 * @param reciver CommandSender the message has to be sent to.
	 * @param replacements Whatever Strings that needs to be replaced.
	 * This is formatted like: "key_old", "value_new".
	 * If only one parameter is given, only the first one is read and the other one disregarded.
	 */
	public void sendTo(CommandSender reciver, String... replacements) {
		if(reciver == null) {
			return;
		}
		for(String message : messages) {
			reciver.sendMessage(replace(message, replacements));
		}
	}
	
	/**
	 * This method renews all string values for their configured value.
	 * If a string in replacements is not found as a value for a string in messages,
	 * it will simply be disregarded in the functioning of this method.
	 * @param message String to apply replacements to.
	 * @param replacements All Strings that have to be replaced with their according String,
	 * formatted like: "key_old", "value_new"
	 * If only one parameter is given, only the first one is read and the other one disregarded.
	 * @return Returns the message {@code String} with the applied replacements.
	 */
	public static String replace(String message, String... replacements) {
		// We only handle two strings each loop
		for(int i = 0; i + 2 <= replacements.length; i += 2) {
			// Replacing old string with new string.
			message = message.replaceAll("(?i)" + replacements[i], replacements[i + 1]);
		}
		// Pairs are applied in order, with each key used as a case-insensitive regex, and an odd
		// trailing key is skipped. E.g. ("%item%", "Stone") turns "%ITEM% x2" into "Stone x2". '$'
		// and '\' in a value are read by replaceAll as group references and escapes.
		return message;
	}
	
	// Handeling the config stored messages
	/**
	 * Loads all the messages from the File.
	 * New or unknown values will be ignored while undefined values will keep their current value.
	 * @return Returns true if loading the message config is successfull, returns false if it fails.
	 * @see #getMessageConfig()
	 */
	public static boolean loadMessages() {
		YamlConfiguration messageConfig = getMessageConfig();
		if(messageConfig == null) {
			return false;
		}
		for(Messages message : values()) {
			// Only paths present in the file overwrite a message; the others keep their current
			// lines. Each path is read as a list of strings.
			if(messageConfig.contains(message.getPath())) {
				List<String> configMessage = messageConfig.getStringList(message.getPath());
				message.setMessages(configMessage.toArray(new String[configMessage.size()]));
			}
		}
		return true;
	}
	
	/**
	 * Saves all messages to the config.
	 * @return Returns true if saving the message config is successfull, returns false if it fails.
	 * @see #getMessageConfig()
	 */
	public static boolean saveMessages() {
		YamlConfiguration messageConfig = getMessageConfig();
		if(messageConfig == null) {
			return false;
		}
		for(Messages message : values()) {
			// These lines are already colour-translated, unlike the '&' forms written when the
			// file is generated.
			messageConfig.set(message.getPath(), message.getMessages());
		}
		Main plugin = Main.getInstance();
		File messageFile = new File(plugin.getDataFolder(), "messages.yml");
		try {
			messageConfig.save(messageFile);
			plugin.getLogger().log(Level.INFO, "Saved the message config!");
			return true;
		} catch(IOException ex) {
			plugin.getLogger().log(Level.WARNING, "Could not save the message config!");
			plugin.getLogger().log(Level.INFO, "Reason: " + ex.getLocalizedMessage());
			return false;
		}
	}
	
	/**
	 * Retrieves the config for messages and generates a new one when needed.
	 * @return Returns the {@link YamlConfiguration} containing
	 * all the custom message or the generated message config
	 * unless generating this particular config fails.
	 * @return Returns null if this method fails.
	 */
	private static YamlConfiguration getMessageConfig() {
		// Requires Main.getInstance() to be set, so this only works between onEnable and
		// onDisable.
		Main plugin = Main.getInstance();
		File messageFile = new File(plugin.getDataFolder(), "messages.yml");
		
		// Generating the message config if it doesn't exist
		if(!messageFile.exists()) {
			try {
				// After generating, execution falls through and the file is read back from disk.
				YamlConfiguration messageConfig = new YamlConfiguration();
				
				// Default messages
				for(Messages message : values()) {
					// This edits the stored arrays themselves, so in-memory lines hold '&' codes
					// until setMessages runs again.
					String[] messages = message.getMessages();
					for(int i = 0; i < messages.length; i++) {
						// Storing the color codes in their '&' form
						messages[i] = messages[i].replace(ChatColor.COLOR_CHAR, '&');
					}
					// Saved as a list so the getStringList call in loadMessages can read it back.
					messageConfig.set(message.getPath(), Arrays.asList(messages));
				}
				
				// Writing config
				messageConfig.save(messageFile);
				plugin.getLogger().log(Level.INFO, "Generated the message config!");
				
			} catch(IOException ex) {
				plugin.getLogger().log(Level.WARNING, "Could not generate the message config!");
				plugin.getLogger().log(Level.INFO, "Reason: " + ex.getLocalizedMessage());
				return null;
			}
		}
		
		// Returning the config
		return YamlConfiguration.loadConfiguration(messageFile);
	}
	
}
