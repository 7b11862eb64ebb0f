/*
 * Pairs a chat position with legacy-formatted text, and sends that text to a player as components
 * converted from its § codes.
 */
package alrivel.havenarena.utils;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class Message {
	final ChatMessageType type;
	final String text;

	public Message(ChatMessageType type, String text) {
		this.type = type;
		this.text = text;
	}

	public void Send(Player player) {
		player.spigot().sendMessage(type, TextComponent.fromLegacyText(text));
	}
}
