// Stand-in for MobArena's WaveManager: the final wave, and the wave number.
package com.garbagemule.MobArena.waves;

public class WaveManager {
	final int finalWave;
	public int number;

	public WaveManager(Integer finalWave) { this.finalWave = finalWave == null ? 0 : finalWave; }

	public int getFinalWave() { return finalWave; }
}
