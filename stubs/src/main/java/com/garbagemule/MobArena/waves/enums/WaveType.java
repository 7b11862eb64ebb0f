// Stand-in for MobArena's WaveType.
package com.garbagemule.MobArena.waves.enums;

public enum WaveType { DEFAULT, SPECIAL, SWARM, SUPPLY, UPGRADE, BOSS }
