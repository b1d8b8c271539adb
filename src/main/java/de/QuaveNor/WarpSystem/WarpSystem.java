/*
 * Plugin entry point. On enable it stores itself for static access, writes the default config,
 * loads the Language and Warps files, and builds the WarpManager from Warps. It then hooks up the
 * setup and edit commands and the teleport listener. On disable it writes the Warps file back.
 */
package de.QuaveNor.WarpSystem;

import de.QuaveNor.WarpSystem.Files.FileManager;
import de.QuaveNor.WarpSystem.Managers.TeleportManager;
import de.QuaveNor.WarpSystem.Warps.Commands.EditCMD;
import de.QuaveNor.WarpSystem.Warps.Commands.SetupCMD;
import de.QuaveNor.WarpSystem.Warps.WarpManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class WarpSystem extends JavaPlugin {

	public static String onlyForPlayers = "Only players can use this command.";

	private static WarpSystem instance;

	public FileManager fileManager;
	public WarpManager warpManager;

	public static WarpSystem getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		instance = this;

		saveDefaultConfig();
		fileManager = new FileManager(this);
		// Only kept in the FileManager here; later code fetches it by name.
		fileManager.loadFile("Language");
		warpManager = new WarpManager(fileManager.loadFile("Warps"));

		getCommand("setup").setExecutor(new SetupCMD());
		getCommand("edit").setExecutor(new EditCMD());
		Bukkit.getPluginManager().registerEvents(new TeleportManager(), this);
	}

	@Override
	public void onDisable() {
		warpManager.save();
	}
}
