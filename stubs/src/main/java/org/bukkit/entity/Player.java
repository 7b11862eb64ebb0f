// Stand-in for Spigot's Player (a class here): permissions, an inventory, and what the player sees, logged in order.
package org.bukkit.entity;

import java.util.*;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements OfflinePlayer {
	final String name;
	public final Set<String> permissions = new HashSet<>();
	final PlayerInventory inventory = new PlayerInventory();

	public Player(String name) {
		super(EntityType.PLAYER);
		this.name = name;
	}

	@Override
	public String getName() { return name; }
	/**
	 * Only names added to the set count; Spigot also grants permissions by their default value and
	 * by operator status.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public PlayerInventory getInventory() { return inventory; }

	void see(String what) { Bukkit.getServer().log("[" + name + "] " + what); }

	public void sendMessage(String message) { see("chat: " + message); }

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		see(String.format("title: %s | %s (%d, %d, %d)", title, subtitle, fadeIn, stay, fadeOut));
	}

	public void playSound(Location location, org.bukkit.Sound sound, float volume, float pitch) {
		see("sound: " + sound + " " + volume + " " + pitch);
	}

	public Spigot spigot() { return new Spigot(); }

	public class Spigot {
		public void sendMessage(ChatMessageType type, BaseComponent... components) {
			see(type.name().toLowerCase() + ": " + BaseComponent.toLegacyText(components));
		}
	}

	@Override
	public String toString() { return super.toString() + " hotbar " + inventory; }
}
