// Stand-in for MobArena's ArenaClass.
package com.garbagemule.MobArena;

public record ArenaClass(String getConfigName) {}
