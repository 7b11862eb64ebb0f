// Stand-in for MobArena's NewWaveEvent.
package com.garbagemule.MobArena.events;

import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.Wave;

public class NewWaveEvent extends ArenaEvent {
	final Wave wave;
	final int number;

	public NewWaveEvent(Arena arena, Wave wave, int number) {
		super(null, arena);
		this.wave = wave;
		this.number = number;
	}

	public Wave getWave() { return wave; }
	public int getWaveNumber() { return number; }
}
