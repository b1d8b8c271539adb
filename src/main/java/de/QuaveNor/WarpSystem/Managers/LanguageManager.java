/*
 * Looks up player-facing text in the plugin's language file. getString maps a Message constant to
 * a key inside the section named by Default_Language, reads that key on every call, and turns &
 * colour markers into the section sign Minecraft uses for formatting. Callers such as
 * TeleportManager join the prefix text with a message text before sending it to a player. No state
 * is kept between calls.
 */
package de.QuaveNor.WarpSystem.Managers;

import de.QuaveNor.WarpSystem.Files.FileManager;
import de.QuaveNor.WarpSystem.WarpSystem;

import org.bukkit.configuration.file.FileConfiguration;

public class LanguageManager {

	/**
	 * getString matches these constants one by one rather than through their names, and several
	 * config keys differ from the constant name (teleportMessage reads "Teleport"). A new constant
	 * therefore needs its own branch in getString, or it resolves to null.
	 */
	public enum Message {
		prefix, 
		currentLanguage, 
		noPerm, 
		neededItem, 
		error_303, 
		teleportMessage, 
		Instant_TeleportMessage, 
		Teleport_Dont_Move, 
		Teleport_Cancelled, 
		alreadyTeleported, 
		Warp_Set, 
		Warp_Deleted, 
		Warp_Set_Cancel,
		Warp_Delete_Cancel,
		neededName,
		notAvailableName,
		files_help,
		files_reload,
		Warp_UnUsed,
		NetherStar_Help,
		NetherStar_Left,
		NetherStar_ShiftLeft, 
		NetherStar_Right,
		Preview_Set,
		Preview_Delete,
		Preview_Cancel,
		Preview_Permission,
		Permission_Empty,
		Permission_Set,
		Permission_Clearable,
		Permission_Already_Empty,
		Warp_CouldNotDeleted, 
		Category_Set,
		Category_Deleted,
		Category_Set_Cancel,
		Category_Delete_Cancel, 
		Item_GoBack, 
		Lore_Empty, 
		Lore_Clearable, 
		Lore_Add, Lore_Help_Left, 
		Lore_Help_Right, 
		Lore_Already_Empty, 
		Lore_Set, 
		Setup_Lore, 
		Setup_Items, 
		Item_Moving_Help_Left, 
		Item_Moving_Help_Right, 
		Item_Moving_Cancel, 
		Item_Moving_Finish
	}

	/**
	 * Returns the text for one message in the active language, or null when the key is absent from
	 * the file. A null result concatenated after the prefix shows up as the text "null".
	 */
	public static String getString(Message message) {

		// The file manager is fetched from the plugin instance on every call, so the plugin must
		// be enabled before any lookup.
		FileManager.ConfigFile file = WarpSystem.getInstance().fileManager.getFile("Language");

		FileConfiguration config = file.getConfig();
		// Default_Language names a top-level section of the language file, and "English" is used
		// when the option is missing. For example, with lang "English", noPerm reads the path
		// "English.NoPerm".
		String lang = config.getString("Default_Language", "English");

		// Stays null unless one of the branches below matches, which is the case for any constant
		// without a branch.
		String value = null;

		// Returns the language name itself rather than a translated text, and it still goes
		// through the colour replacement below.
		if (message.equals(Message.currentLanguage)) {
			value = config.getString("Default_Language", "English");
		}

		// The branches are separate ifs, not else-ifs, so every check runs; each constant equals
		// only itself, so at most one branch assigns value.
		if (message.equals(Message.prefix)) {
			value = config.getString(lang + ".Prefix", null);
		}
		if (message.equals(Message.noPerm)) {
			value = config.getString(lang + ".NoPerm", null);
		}
		if (message.equals(Message.neededName)) {
			value = config.getString(lang + ".NeededName", null);
		}
		if (message.equals(Message.neededItem)) {
			value = config.getString(lang + ".NeededItem", null);
		}

		// The key here is upper case, "ERROR_303", unlike the constant name; keys in Bukkit
		// configurations are case-sensitive.
		if (message.equals(Message.error_303)) {
			value = config.getString(lang + ".ERROR_303", null);
		}

		if (message.equals(Message.teleportMessage)) {
			value = config.getString(lang + ".Teleport", null);
		}
		if (message.equals(Message.Instant_TeleportMessage)) {
			value = config.getString(lang + ".Teleport_Instantly", null);
		}

		if (message.equals(Message.Teleport_Cancelled)) {
			value = config.getString(lang + ".Teleport_Cancelled", null);
		}

		if (message.equals(Message.Teleport_Dont_Move)) {
			value = config.getString(lang + ".Teleport_Dont_Move", null);
		}

		if (message.equals(Message.alreadyTeleported)) {
			value = config.getString(lang + ".AlreadyTeleported", null);
		}

		if (message.equals(Message.Warp_Deleted)) {
			value = config.getString(lang + ".Warp_Deleted", null);
		}

		if(message.equals(Message.Warp_CouldNotDeleted)){
			value = config.getString(lang + ".Warp_CouldNotDeleted", null);
		}

		if (message.equals(Message.Warp_Set)) {
			value = config.getString(lang + ".Warp_Set", null);
		}

		if (message.equals(Message.Warp_Set_Cancel)) {
			value = config.getString(lang + ".Warp_Set_Cancel", null);
		}

		if (message.equals(Message.Warp_Delete_Cancel)) {
			value = config.getString(lang + ".Warp_Delete_Cancel", null);
		}

		if (message.equals(Message.Warp_UnUsed)) {
			value = config.getString(lang + ".Warp_UnUsed", null);
		}

		if (message.equals(Message.notAvailableName)) {
			value = config.getString(lang + ".NotAvailableName", null);
		}

		if(message.equals(Message.files_help)){
			value = config.getString(lang + ".Files_Help", null);
		}

		if(message.equals(Message.files_reload)){
			value = config.getString(lang + ".Files_Reload", null);
		}

		if(message.equals(Message.NetherStar_Help)){
			value = config.getString(lang + ".NetherStar_Help", null);
		}

		if(message.equals(Message.NetherStar_Left)){
			value = config.getString(lang + ".NetherStar_Left", null);
		}

		if(message.equals(Message.NetherStar_ShiftLeft)){
			value = config.getString(lang + ".NetherStar_ShiftLeft", null);
		}

		if(message.equals(Message.NetherStar_Right)){
			value = config.getString(lang + ".NetherStar_Right", null);
		}

		if(message.equals(Message.Preview_Set)){
			value = config.getString(lang + ".Preview_Set", null);
		}

		if(message.equals(Message.Preview_Delete)){
			value = config.getString(lang + ".Preview_Delete", null);
		}

		if(message.equals(Message.Preview_Cancel)){
			value = config.getString(lang + ".Preview_Cancel", null);
		}

		if(message.equals(Message.Preview_Permission)){
			value = config.getString(lang + ".Preview_Permission", null);
		}

		if(message.equals(Message.Permission_Empty)){
			value = config.getString(lang + ".Permission_Empty", null);
		}

		if(message.equals(Message.Permission_Clearable)){
			value = config.getString(lang + ".Permission_Clearable", null);
		}

		if(message.equals(Message.Permission_Set)){
			value = config.getString(lang + ".Permission_Set", null);
		}

		if(message.equals(Message.Permission_Already_Empty)){
			value = config.getString(lang + ".Permission_Already_Empty", null);
		}

		if(message.equals(Message.Category_Set)){
			value = config.getString(lang + ".Category_Set", null);
		}
		// Category_Deleted reads the key "Category_Delete", without the trailing "d", so the
		// language file must use that spelling.
		if(message.equals(Message.Category_Deleted)){
			value = config.getString(lang + ".Category_Delete", null);
		}
		if(message.equals(Message.Category_Set_Cancel)){
			value = config.getString(lang + ".Category_Set_Cancel", null);
		}
		if(message.equals(Message.Category_Delete_Cancel)){
			value = config.getString(lang + ".Category_Delete_Cancel", null);
		}
		if(message.equals(Message.Item_GoBack)){
			value = config.getString(lang + ".Item_GoBack", null);
		}
		if(message.equals(Message.Lore_Add)){
			value = config.getString(lang + ".Lore_Add", null);
		}
		if(message.equals(Message.Lore_Empty)){
			value = config.getString(lang + ".Lore_Empty", null);
		}
		if(message.equals(Message.Lore_Clearable)){
			value = config.getString(lang + ".Lore_Clearable", null);
		}
		if(message.equals(Message.Lore_Help_Left)){
			value = config.getString(lang + ".Lore_Help_Left", null);
		}
		if(message.equals(Message.Lore_Help_Right)){
			value = config.getString(lang + ".Lore_Help_Right", null);
		}
		if(message.equals(Message.Lore_Already_Empty)){
			value = config.getString(lang + ".Lore_Already_Empty", null);
		}
		if(message.equals(Message.Lore_Set)){
			value = config.getString(lang + ".Lore_Set", null);
		}
		if(message.equals(Message.Setup_Items)){
			value = config.getString(lang + ".Setup_Items", null);
		}
		if(message.equals(Message.Setup_Lore)){
			value = config.getString(lang + ".Setup_Lore", null);
		}
		if(message.equals(Message.Item_Moving_Help_Left)){
			value = config.getString(lang + ".Item_Moving_Help_Left", null);
		}
		if(message.equals(Message.Item_Moving_Help_Right)){
			value = config.getString(lang + ".Item_Moving_Help_Right", null);
		}
		if(message.equals(Message.Item_Moving_Cancel)){
			value = config.getString(lang + ".Item_Moving_Cancel", null);
		}
		if(message.equals(Message.Item_Moving_Finish)){
			value = config.getString(lang + ".Item_Moving_Finish", null);
		}

		// The null check keeps a missing key from throwing here; the null is passed on to the
		// caller instead.
		if (value != null) {
			// Every & becomes §, including any & meant as plain text. For example "&aWarp set"
			// becomes "§aWarp set", which the client shows in green.
			value = value.replace("&", "§");
		}

		return value;
	}

}
