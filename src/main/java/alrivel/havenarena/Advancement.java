/*
 * Holds a wave number and an offset that shifts the arena's player and spectator warps. It returns
 * new locations built on clones, so the arena's own warps stay as they are.
 */
package alrivel.havenarena;

import com.garbagemule.MobArena.framework.Arena;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Advancement {
	final int wave;
	final Vector offset;

	public Advancement(int wave, Vector offset) {
		this.wave = wave;
		this.offset = offset;
	}

	public int getWave() {
		return wave;
	}

	public Location getPlayerSpawnpointLocationOffset(Arena arena) {
		return arena.getRegion().getArenaWarp().clone().add(offset);
	}

	public Location getSpectatorSpawnpointLocationOffset(Arena arena) {
		return arena.getRegion().getSpecWarp().clone().add(offset);
	}
}
