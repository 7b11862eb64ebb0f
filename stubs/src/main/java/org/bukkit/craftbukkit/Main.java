// Stand-in for the server's start: loads MobArena, PlaceholderAPI and the plug-in jars named after the server folder,
// enables them, then takes host actions from standard input, one a line (see README.md), and prints what players see.
package org.bukkit.craftbukkit;

import java.io.*;
import java.util.*;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

import com.garbagemule.MobArena.Msg;
import com.garbagemule.MobArena.MobArena;
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.enums.WaveType;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.PlaceholderAPIPlugin;

public class Main {
	public static void main(String[] args) throws Exception {
		Server server = start(new File(args[0]), Arrays.stream(args).skip(1).map(File::new).toList());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank() || line.startsWith("#")) continue;
			server.log("> " + line);
			run(server, line);
		}
	}

	public static Server start(File folder, List<File> plugins) throws Exception {
		Server server = new Server(folder);
		// MobArena and PlaceholderAPI are built straight from this classpath with a fixed
		// description, where a server reads every plug-in and its plugin.yml from a jar.
		server.add(new MobArena(), Map.of("name", "MobArena", "version", "stand-in"), null);
		server.add(new PlaceholderAPIPlugin(), Map.of("name", "PlaceholderAPI", "version", "stand-in"), null);
		for (File plugin : plugins) server.load(plugin);
		server.enable();
		return server;
	}

	public static void run(Server server, String line) {
		String[] a = line.trim().split(" +");
		MobArena ma = (MobArena) server.getPluginManager().getPlugin("MobArena");
		try {
			switch (a[0]) {
				case "join" -> arena(ma, a[1]).join(server.addPlayer(a[2]), a.length > 3 ? a[3] : null);
				case "perm" -> player(server, a[1]).permissions.add(a[2]);
				case "give" -> {
					Player p = player(server, a[1]);
					p.getInventory().setItem(p.getInventory().firstEmpty(), new ItemStack(Material.valueOf(a[2])));
				}
				case "ready" -> {
					Player p = player(server, a[1]);
					Arena arena = ma.getArenaWithPlayer(p);
					if (arena.getArenaPlayer(p).getArenaClass() == null) arena.getMessenger().tell(p, Msg.LOBBY_PICK_CLASS);
					else arena.playerReady(p);
				}
				case "click" -> {
					Player p = player(server, a[1]);
					Block block = p.getLocation().add(1, 0, 0).getBlock();
					block.setType(Material.valueOf(a[2]));
					ItemStack held = p.getInventory().getItemInMainHand();
					PlayerInteractEvent event = new PlayerInteractEvent(p, held, block, EquipmentSlot.HAND);
					server.getPluginManager().callEvent(event);
					if (held != null && event.useItemInHand() != Event.Result.DENY) server.log(p.getName() + " uses " + held);
				}
				case "start" -> arena(ma, a[1]).start();
				case "wave" -> arena(ma, a[1]).wave(Integer.parseInt(a[2]), WaveType.valueOf(a[3]), Integer.parseInt(a[4]), rest(a, 5));
				case "kill" -> arena(ma, a[1]).kill();
				case "hit" -> arena(ma, a[1]).hit();
				case "ability" -> arena(ma, a[1]).ability(rest(a, 2));
				case "die" -> ma.getArenaWithPlayer(player(server, a[1])).die(player(server, a[1]));
				case "leave" -> ma.getArenaWithPlayer(player(server, a[1])).leave(player(server, a[1]));
				case "papi" -> server.log(PlaceholderAPI.setPlaceholders(player(server, a[1]), rest(a, 2)));
				case "tick" -> server.tick(Integer.parseInt(a[1]));
				case "look" -> server.getWorld("world").getEntities().forEach(e -> server.log(e.toString()));
				default -> throw new IllegalArgumentException("unknown command " + a[0]);
			}
		} catch (Exception e) {
			server.log("! " + line + ": " + e);
		}
	}

	static String rest(String[] a, int from) {
		return a.length > from ? String.join(" ", Arrays.copyOfRange(a, from, a.length)) : null;
	}

	static Arena arena(MobArena ma, String name) {
		Arena arena = ma.arenas.get(name);
		if (arena == null) throw new IllegalArgumentException("no arena " + name);
		return arena;
	}

	static Player player(Server server, String name) {
		Player p = server.getPlayer(name);
		if (p == null) throw new IllegalArgumentException("no player " + name);
		return p;
	}
}
