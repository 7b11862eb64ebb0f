// Stand-in for MobArena's Arena (a class here): its players, lobby, spectators, classes, monsters and waves, and the
// host actions (join, ready, start, new wave, kill, hit, ability, death, leave) that fire MobArena's events.
package com.garbagemule.MobArena.framework;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import com.garbagemule.MobArena.*;
import com.garbagemule.MobArena.events.*;
import com.garbagemule.MobArena.region.ArenaRegion;
import com.garbagemule.MobArena.waves.*;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.enums.WaveType;

public class Arena {
	final MobArena plugin;
	final String name;
	final ArenaRegion region;
	final Messenger messenger;
	final WaveManager waveManager;
	final MonsterManager monsterManager = new MonsterManager();
	final Set<Player> arena = new LinkedHashSet<>(), lobby = new LinkedHashSet<>(), specs = new LinkedHashSet<>(),
			ready = new LinkedHashSet<>();
	final Map<Player, ArenaPlayer> arenaPlayers = new HashMap<>();
	MABoss boss;
	boolean running;

	public Arena(MobArena plugin, String name) {
		this.plugin = plugin;
		this.name = name;
		region = new ArenaRegion(plugin.get("arenas." + name + ".coords"));
		messenger = new Messenger(plugin.get("global-settings.prefix"));
		waveManager = new WaveManager(plugin.get("arenas." + name + ".settings.final-wave"));
	}

	public String configName() { return name; }
	public MobArena getPlugin() { return plugin; }
	public ArenaRegion getRegion() { return region; }
	public Messenger getMessenger() { return messenger; }
	public WaveManager getWaveManager() { return waveManager; }
	public MonsterManager getMonsterManager() { return monsterManager; }
	public Set<Player> getPlayersInArena() { return arena; }
	public Set<Player> getPlayersInLobby() { return lobby; }
	public Set<Player> getSpectators() { return specs; }
	public ArenaPlayer getArenaPlayer(Player p) { return arenaPlayers.get(p); }
	public MABoss getBoss() { return boss; }

	public Set<Player> getAllPlayers() {
		Set<Player> all = new LinkedHashSet<>(arena);
		all.addAll(lobby);
		all.addAll(specs);
		return all;
	}

	public void scheduleTask(Runnable task, int delay) { plugin.getServer().getScheduler().runTaskLater(plugin, task, delay); }

	<T extends Event> T call(T event) {
		plugin.getServer().getPluginManager().callEvent(event);
		return event;
	}

	public void assignClass(Player p, String className) {
		if (plugin.get("classes." + className) == null) throw new IllegalArgumentException("no class " + className);
		arenaPlayers.get(p).setArenaClass(new ArenaClass(className));
	}

	public void join(Player p, String className) {
		if (call(new ArenaPlayerJoinEvent(p, this)).isCancelled()) return;
		arenaPlayers.put(p, new ArenaPlayer());
		lobby.add(p);
		p.teleport(region.getLobbyWarp());
		if (className != null) assignClass(p, className);
	}

	// The ready sign: a player with a class is ready, and the arena starts when the whole lobby is
	public void playerReady(Player p) {
		if (call(new ArenaPlayerReadyEvent(p, this)).isCancelled()) return;
		ready.add(p);
		startIfReady();
	}

	void startIfReady() {
		if (!running && !lobby.isEmpty() && ready.containsAll(lobby)) start();
	}

	public void start() {
		// Cancelling ArenaStartEvent changes nothing here, while MobArena leaves a cancelled arena
		// unstarted.
		call(new ArenaStartEvent(this));
		running = true;
		arena.addAll(lobby);
		lobby.clear();
		ready.clear();
		for (Player p : arena) p.teleport(region.getArenaWarp());
	}

	public void wave(int number, WaveType type, int amount, String waveName) {
		Wave wave = new Wave(type, waveName);
		waveManager.number = number;
		call(new NewWaveEvent(this, wave, number));
		if (waveManager.getFinalWave() > 0 && number > waveManager.getFinalWave()) return;
		List<Location> points = region.getSpawnpoints();
		if (type == WaveType.BOSS) {
			String key = "arenas." + name + ".waves.single." + waveName;
			LivingEntity e = spawn(points.get(0), EntityType.valueOf(plugin.<String>get(key + ".monster").toUpperCase()));
			e.setCustomName(plugin.get(key + ".name"));
			// A fixed 100 health here, where MobArena sets a boss's health from its wave config.
			e.setMaxHealth(100);
			boss = new MABoss(e);
			return;
		}
		// Every other wave spawns only zombies, round(amount × multiplier) of them over the
		// spawnpoints in turn (amount 5, multiplier 1.5, three points: 8 zombies at points 0, 1,
		// 2, 0, 1, 2, 0, 1), where MobArena spawns the wave's configured monsters.
		for (int i = 0; i < Math.round(amount * wave.getAmountMultiplier()); i++) spawn(points.get(i % points.size()), EntityType.ZOMBIE);
	}

	// A monster holding an enchanted sword, aimed at the closest player
	LivingEntity spawn(Location at, EntityType type) {
		LivingEntity m = (LivingEntity) at.getWorld().spawnEntity(at, type);
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta meta = sword.getItemMeta();
		meta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
		sword.setItemMeta(meta);
		m.getEquipment().setItemInMainHand(sword);
		m.target = arena.stream().min(Comparator.comparingDouble(p -> p.getLocation().distanceSquared(at))).orElse(null);
		monsterManager.monsters.add(m);
		return m;
	}

	public void kill() {
		LivingEntity m = monsterManager.monsters.iterator().next();
		monsterManager.monsters.remove(m);
		m.setHealth(0);
		m.remove();
		if (boss != null && boss.getEntity() == m) boss = null;
		call(new ArenaKillEvent(this));
	}

	public void hit() {
		Player p = arena.iterator().next();
		LivingEntity m = boss != null ? boss.getEntity() : monsterManager.monsters.iterator().next();
		if (call(new EntityDamageByEntityEvent(p, m)).isCancelled()) return;
		m.damage(1);
		m.setNoDamageTicks(m.getMaximumNoDamageTicks());
		m.target = p;
	}

	public void ability(String abilityName) throws Exception {
		Class<? extends Ability> ability = plugin.getAbility(abilityName);
		if (ability == null) throw new IllegalArgumentException("MobArena knows no ability " + abilityName);
		if (boss == null) throw new IllegalStateException("no boss in " + name);
		ability.getDeclaredConstructor().newInstance().execute(this, boss);
	}

	public void die(Player p) {
		call(new ArenaPlayerDeathEvent(p, this));
		arena.remove(p);
		specs.add(p);
		p.teleport(region.getSpecWarp());
		if (arena.isEmpty()) end();
	}

	public void leave(Player p) {
		call(new ArenaPlayerLeaveEvent(p, this));
		for (Set<Player> set : List.of(arena, lobby, specs, ready)) set.remove(p);
		arenaPlayers.remove(p);
		p.teleport(p.getWorld().getSpawnLocation());
		if (getAllPlayers().isEmpty() || running && arena.isEmpty()) end();
		startIfReady();
	}

	void end() {
		running = false;
		for (LivingEntity m : monsterManager.monsters) m.remove();
		monsterManager.monsters.clear();
		boss = null;
		waveManager.number = 0;
		for (Player p : getAllPlayers()) p.teleport(p.getWorld().getSpawnLocation());
		for (Set<Player> set : List.of(arena, lobby, specs, ready)) set.clear();
		arenaPlayers.clear();
	}
}
