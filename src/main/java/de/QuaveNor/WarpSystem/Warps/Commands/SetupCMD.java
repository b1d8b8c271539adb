/*
 * Handles the setup command with the same player and warps.modify checks as the edit command, but
 * opens WarpManager's Setup interface through openInterface rather than openSetup. A denied sender
 * gets a message and a false return, which in Bukkit also sends the usage text.
 */
package de.QuaveNor.WarpSystem.Warps.Commands;

import de.QuaveNor.WarpSystem.Managers.LanguageManager;
import de.QuaveNor.WarpSystem.WarpSystem;
import de.QuaveNor.WarpSystem.Warps.WarpManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetupCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(WarpSystem.onlyForPlayers);
            return false;
        }
        Player p = (Player) sender;
        if(!p.hasPermission("warps.modify")) {
            p.sendMessage(LanguageManager.getString(LanguageManager.Message.prefix) + LanguageManager.getString(LanguageManager.Message.noPerm));
            return false;
        }
        // The manager is fetched from the plugin singleton on every call, so the command uses
        // whichever WarpManager instance the plugin holds at that moment.
        WarpSystem.getInstance().warpManager.openInterface(p, WarpManager.InterfaceType.Setup);
        return true;
    }
}
