// Stand-in for MobArena's Wave (a class here): type, name and amount multiplier.
package com.garbagemule.MobArena.waves;

import com.garbagemule.MobArena.waves.enums.WaveType;

public class Wave {
	final WaveType type;
	final String name;
	double amountMultiplier = 1;

	public Wave(WaveType type, String name) { this.type = type; this.name = name; }

	public WaveType getType() { return type; }
	public String getName() { return name; }
	public double getAmountMultiplier() { return amountMultiplier; }
	public void setAmountMultiplier(double m) { amountMultiplier = m; }
}
