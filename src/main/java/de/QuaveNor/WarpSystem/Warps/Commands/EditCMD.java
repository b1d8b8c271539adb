/*
 * Handles the edit command. Only a player with warps.modify reaches WarpManager's openSetup menu;
 * the console and players without the permission get a message and a false return.
 */
package de.QuaveNor.WarpSystem.Warps.Commands;

import de.QuaveNor.WarpSystem.Managers.LanguageManager;
import de.QuaveNor.WarpSystem.WarpSystem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EditCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(WarpSystem.onlyForPlayers);
            // In Bukkit, a false return from onCommand also makes the server send the command's
            // usage text to the sender.
            return false;
        }
        Player p = (Player) sender;
        if(!p.hasPermission("warps.modify")) {
            p.sendMessage(LanguageManager.getString(LanguageManager.Message.prefix) + LanguageManager.getString(LanguageManager.Message.noPerm));
            return false;
        }
        WarpSystem.getInstance().warpManager.openSetup(p);
        return true;
    }
}
