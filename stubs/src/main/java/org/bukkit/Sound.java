// Stand-in for Spigot's Sound: a few sounds by name.
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_BLOCK_BELL, BLOCK_NOTE_BLOCK_PLING, ENTITY_PLAYER_LEVELUP, ENTITY_WITHER_SPAWN, UI_TOAST_CHALLENGE_COMPLETE
}
