// Stand-in for MobArena's Messenger: tells a player a message with MobArena's prefix.
package com.garbagemule.MobArena;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class Messenger {
	final String prefix;

	public Messenger(String prefix) { this.prefix = prefix; }

	public void tell(Player p, Msg msg) { p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + msg)); }
}
