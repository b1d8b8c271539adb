// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.command;

/** A command of plugin.yml; when its executor returns false the sender gets the usage. */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String usage) {
		super(usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit's execute checks permission first; this one doesn't.
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(getUsage().replace("<command>", label));
		}
		return true;
	}
}
