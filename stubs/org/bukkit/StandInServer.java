// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server's own part: loads and enables the plug-in of plugin.yml, runs command lines, clicks
 * and ticks, and disables the plug-in at stop. main is the console that README describes.
 */
public class StandInServer {

	public final CommandSender console = message -> System.out.println(message);
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final JavaPlugin plugin;

	public StandInServer(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.pluginManager = new PluginManager();
		Bukkit.scheduler = new BukkitScheduler();
		plugin = JavaPlugin.load(pluginsFolder);
		plugin.onEnable();
	}

	/** The player of that name; he joins at the first call. */
	public Player getPlayer(String name) {
		Player player = players.get(name);
		if (player == null) {
			player = new Player(name);
			players.put(name, player);
		}
		return player;
	}

	/** Runs a command line such as "/setup" for the sender. */
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.substring(1).split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** A click on a slot of the player's open inventory, carried out only when no listener cancels it. */
	public void click(Player player, int slot, ClickType click) {
		InventoryView view = player.getOpenInventory();
		Inventory top = view.getTopInventory();
		boolean holding = !isEmpty(view.getCursor());
		boolean empty = isEmpty(top.getItem(slot));
		// RIGHT is handled as LEFT here, so the whole stack moves; in the game a right click takes
		// half or places one.
		InventoryAction action = holding ? (empty ? InventoryAction.PLACE_ALL : InventoryAction.SWAP_WITH_CURSOR)
				: (empty ? InventoryAction.NOTHING : InventoryAction.PICKUP_ALL);
		InventoryClickEvent event = new InventoryClickEvent(view, slot, click, action);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled() && action != InventoryAction.NOTHING) {
			ItemStack current = top.getItem(slot);
			top.setItem(slot, holding ? view.getCursor() : null);
			view.setCursor(empty ? null : current);
		}
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			Bukkit.getScheduler().tick();
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	private static boolean isEmpty(ItemStack item) {
		return item == null || item.getType() == Material.AIR;
	}

	/** One line a step, a player's with a tick: "op NAME", "/command", "NAME /command", "NAME click SLOT [right]", "NAME close", "stop". */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] words = line.trim().split(" +");
			try {
				if (words[0].startsWith("/")) {
					server.dispatch(server.console, line.trim());
				} else if (words[0].equals("op") && words.length == 2) {
					server.getPlayer(words[1]).setOp(true);
				} else if (words.length > 1 && words[1].startsWith("/")) {
					server.dispatch(server.getPlayer(words[0]), line.trim().substring(words[0].length()).trim());
					server.tick(1);
					print(server.getPlayer(words[0]));
				} else if (words.length > 2 && words[1].equals("click")) {
					boolean right = words.length > 3 && words[3].equals("right");
					server.click(server.getPlayer(words[0]), Integer.parseInt(words[2]), right ? ClickType.RIGHT : ClickType.LEFT);
					server.tick(1);
					print(server.getPlayer(words[0]));
				} else if (words.length == 2 && words[1].equals("close")) {
					server.getPlayer(words[0]).closeInventory();
				} else if (!line.trim().isEmpty()) {
					System.out.println("Unknown line: " + line);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}

	/** The player's open inventory: its title, a line a row of nine slots, and the cursor. */
	private static void print(Player player) {
		InventoryView view = player.getOpenInventory();
		if (view == null) {
			return;
		}
		System.out.println("== " + strip(view.getTopInventory().getTitle()) + " ==");
		StringBuilder row = new StringBuilder();
		for (int slot = 0; slot < view.getTopInventory().getSize(); slot++) {
			row.append(slot % 9 == 0 ? String.format("%2d: ", slot) : " | ").append(describe(view.getTopInventory().getItem(slot)));
			if (slot % 9 == 8) {
				System.out.println(row);
				row.setLength(0);
			}
		}
		System.out.println("cursor: " + describe(view.getCursor()));
	}

	private static String describe(ItemStack item) {
		if (isEmpty(item)) {
			return "-";
		}
		String name = item.hasItemMeta() ? strip(item.getItemMeta().getDisplayName()) : null;
		return name == null || name.trim().isEmpty() ? item.getType().name() : name;
	}

	private static String strip(String text) {
		return text == null ? null : text.replaceAll("§.", "");
	}
}
