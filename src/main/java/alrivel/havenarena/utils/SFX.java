/*
 * Plays a sound, named by its Sound constant, at the player's location and only for that player.
 */
package alrivel.havenarena.utils;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SFX {

	public static void Play(String sound, float volume, float pitch, Player player) {
		player.playSound(player.getLocation(), Sound.valueOf(sound), volume, pitch);
	}
}
