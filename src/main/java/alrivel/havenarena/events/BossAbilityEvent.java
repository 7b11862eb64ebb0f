/*
 * Bukkit event carrying the arena, boss and ability of one boss ability cast. Each ability builds
 * one and passes it to EventListener.HandleEvent.
 */
package alrivel.havenarena.events;

import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.MABoss;
import com.garbagemule.MobArena.waves.ability.Ability;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BossAbilityEvent extends Event {
	/**
	 * One static HandlerList is shared by all events of this type.
	 */
	private static final HandlerList HANDLERS = new HandlerList();
	private final Arena arena;
	private final MABoss boss;
	private final Ability ability;

	public BossAbilityEvent(Arena arena, MABoss boss, Ability ability) {
		this.arena = arena;
		this.boss = boss;
		this.ability = ability;
	}

	public Arena getArena() {
		return arena;
	}

	public MABoss getBoss() {
		return boss;
	}

	public Ability getAbility() {
		return ability;
	}

	@Override
	public HandlerList getHandlers() {
		return HANDLERS;
	}
}
