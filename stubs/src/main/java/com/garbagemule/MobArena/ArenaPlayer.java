// Stand-in for MobArena's ArenaPlayer: the class a player picked.
package com.garbagemule.MobArena;

public class ArenaPlayer {
	ArenaClass arenaClass;

	public ArenaClass getArenaClass() { return arenaClass; }
	public void setArenaClass(ArenaClass c) { arenaClass = c; }
}
