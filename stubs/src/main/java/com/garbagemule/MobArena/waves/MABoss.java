// Stand-in for MobArena's MABoss: a boss's entity.
package com.garbagemule.MobArena.waves;

import org.bukkit.entity.LivingEntity;

public record MABoss(LivingEntity getEntity) {}
