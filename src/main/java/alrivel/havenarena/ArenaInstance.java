/*
 * Connects one MobArena arena to this plugin by listening to MobArena and Bukkit events and
 * reacting only to those that belong to its wrapped arena. At arena start it records each player's
 * class and computes boss invulnerability ticks. Each new wave records its type, then runs
 * teleport advancing, mob glowing and the special multiplier, and after a delay it sends titles
 * and heals players and strips mob enchantments. Kills update the mobs-left notices, and an empty
 * monster list triggers a revive pass. The lobby ready flow is handled either through MobArena's
 * ready event or a configured block, and both share readyList. The end, leave and completion paths
 * finish by passing the instance to EventListener.RemoveInstance.
 */
package alrivel.havenarena;

import com.garbagemule.MobArena.ArenaClass;
import com.garbagemule.MobArena.Msg;
import com.garbagemule.MobArena.events.ArenaKillEvent;
import com.garbagemule.MobArena.events.ArenaPlayerDeathEvent;
import com.garbagemule.MobArena.events.ArenaPlayerLeaveEvent;
import com.garbagemule.MobArena.events.ArenaPlayerReadyEvent;
import com.garbagemule.MobArena.events.ArenaStartEvent;
import com.garbagemule.MobArena.events.NewWaveEvent;
import com.garbagemule.MobArena.framework.Arena;
import com.garbagemule.MobArena.waves.ability.Ability;
import com.garbagemule.MobArena.waves.ability.AbilityInfo;
import com.garbagemule.MobArena.waves.enums.WaveType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.md_5.bungee.api.ChatMessageType;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.persistence.PersistentDataType;

import alrivel.havenarena.events.BossAbilityEvent;
import alrivel.havenarena.events.WaveEndEvent;
import alrivel.havenarena.hooks.MobArenaHook;
import alrivel.havenarena.utils.Extra;
import alrivel.havenarena.utils.Message;
import alrivel.havenarena.utils.Placeholder;
import alrivel.havenarena.utils.SFX;
import alrivel.valorlessutils.AlrivelUtils.Log;
import alrivel.valorlessutils.AlrivelUtils.Tags;
import alrivel.valorlessutils.config.Config;
import alrivel.valorlessutils.utils.Utils;

/**
 * Handlers that carry an arena compare it by reference with the wrapped one and return otherwise.
 * The damage handlers check membership in this arena's monster list instead, and the interact
 * handler checks lobby membership.
 */
public class ArenaInstance implements Listener{
	
	final ArenaInstance instance;
	public Arena arena;
	final Config config;
	/**
	 * Set in onNewWave and read by the glow logic, the boss damage handlers and DelayedNewWave, so
	 * these follow the wave most recently announced.
	 */
	WaveType currentWaveType = WaveType.DEFAULT;
	/**
	 * Players who marked themselves ready in the lobby. Each add is guarded by a contains check,
	 * so a player appears at most once.
	 */
	List<Player> readyList = new ArrayList<Player>();
	/**
	 * Invulnerability ticks given to boss-wave mobs when they are hit. It stays 20 until
	 * onArenaStart recomputes it from the formula.
	 */
	int iframes = 20;
	/**
	 * Stops the ClearMobEnchants retry loop once an enchantment has been removed. DelayedNewWave
	 * resets it for each wave.
	 */
	boolean clearedEnchants = false;
	/**
	 * Class each player held at arena start, kept so onWaveEnd can give a spectator back the same
	 * class.
	 */
	HashMap<Player, ArenaClass> players = new HashMap<Player, ArenaClass>();

	/**
	 * Takes its config from MobArenaHook. The assignments after that repeat the field
	 * initializers.
	 */
	public ArenaInstance(Arena arena) {
		instance = this;
		this.arena = arena;
		config = MobArenaHook.getConfig();
		currentWaveType = WaveType.DEFAULT;
		readyList = new ArrayList<Player>();
		clearedEnchants = false;
		Log.Debug(Main.plugin,"Created arena instance for " + arena.configName());
	}

	public String getName() {
		return arena.configName();
	}
	
	/**
	 * Updated only by onNewWave, and only for waves that do not exceed the final wave.
	 */
	private int waveNumber = 0;
	public int getWaveNumber() {
		return waveNumber;
	}
	
	/**
	 * onNewWave reads a value of 0 or less as "no final wave", so completion is never simulated in
	 * that case.
	 */
	public int getFinalWaveNumber() {
		return arena.getWaveManager().getFinalWave();
	}
	
	@EventHandler
	public void onArenaStart(ArenaStartEvent event) {
		if(event.getArena() != this.arena) {return;}
		Log.Debug(Main.plugin,"ArenaStartEvent");
		
		for(Player p : arena.getAllPlayers()) {
			// The snapshot is keyed by Player object, so a player who rejoins as a new object is
			// not found later.
			players.put(p, arena.getArenaPlayer(p).getArenaClass());
		}
		
		try {
			//Set the i-frames based on the formula.
			iframes = (int) iframes();
			Log.Debug(Main.plugin, "iframes: " + iframes);
			//Check if titles are on
			if(!Main.config.GetBool("titles.onStart")) {return;}
			for(Player player : arena.getAllPlayers()) {
				SendTitle(TitleType.START, player, "on-start", "on-start-sub", "on-start-sound", new ArrayList<Placeholder>());

				//Clean up top line of last title
				Message msg = new Message(ChatMessageType.ACTION_BAR, "");
				msg.Send(player);
			}
		}
		catch(Exception e) {e.printStackTrace();}
	}
	/**
	 * Enforces class permissions before MobArena marks a player ready, then tells the arena how
	 * many players are still not ready.
	 */
	@EventHandler
	public void onArenaPlayerReady(ArenaPlayerReadyEvent event) {
		if(event.getArena() != this.arena) {return;}
		Log.Debug(Main.plugin,"ArenePlayerReadyEvent");
		
		//Skip if we're using the custom ready block
		if(Main.config.GetBool("custom-ready-block.enabled")) {return;}
		
		Player player = event.getPlayer();
		String Class = event.getArena().getArenaPlayer(player).getArenaClass().getConfigName();

		Log.Debug(Main.plugin,"Player: " + player.getName());
		Log.Debug(Main.plugin,"Class: " + Class);
		Log.Debug(Main.plugin,"Permission: " + Main.config.GetString(String.format("class-permissions.%s",Class)));
		Log.Debug(Main.plugin,String.format("Has perm: %s", player.hasPermission(String.format("class-permissions.%s",Class))));

		// Only classes that have a class-permissions entry are restricted, and the entry's value
		// is the permission node. Cancelling the event keeps MobArena from marking the player
		// ready.
		if(Main.config.HasKey(String.format("class-permissions.%s",Class))) {
			if(!player.hasPermission(Main.config.GetString(String.format("class-permissions.%s",Class)))) {
				player.sendMessage(Lang.Parse(config.GetString("global-settings.prefix") + Lang.Get("class-permission"), player));
				event.setCancelled(true);
				return;
			}
		}
		
		if(Main.config.GetBool("ready-missing")) {
			if(!readyList.contains(player))
				readyList.add(player);
			// Counts against every arena player. With 4 players and 3 ready, missing is 1 and the
			// last player is named. With 4 players and 1 ready, missing is 3 and the number is
			// shown.
			int missing = arena.getAllPlayers().size() - readyList.size();
			if(missing == 0) {return;}
			String text = "";
			List<Placeholder> ph = new ArrayList<Placeholder>();
			if(missing<=1) {
				// Takes the first player not in readyList and stops, so only one name fills
				// %missing%.
				for(Player pp : event.getArena().getAllPlayers()) {
					if(readyList.contains(pp)) {continue;}
					ph.add(new Placeholder("%missing%", pp.getName()));
					break;
				}
				text = Lang.Parse(Lang.Get("ready-missing-last"), ph, player);
			}
			else {
				ph.add(new Placeholder("%missing%", missing));
				text = Lang.Parse(Lang.Get("ready-missing"), ph, player);
			}
			// One action bar message goes to each player in the arena, including the one who just
			// readied.
			for(Player p : event.getArena().getAllPlayers()) {
				Message msg = new Message(ChatMessageType.ACTION_BAR, text);
				msg.Send(p);
			}
		}
		else {return;}
	}
	@EventHandler
	public void onNewWave(NewWaveEvent event) {
		if(event.getArena() != this.arena) {return;}
		// A wave number past a positive final wave counts as completion. With final wave 10, wave
		// 11 shows the complete titles and removes the instance, and none of the wave handling
		// below runs.
		if(arena.getWaveManager().getFinalWave() > 0 && event.getWaveNumber()>arena.getWaveManager().getFinalWave()) {
			SimulateArenaComplete(event);
			return;
		}
		Log.Debug(Main.plugin,"NewWaveEvent");
		
		waveNumber = event.getWaveNumber();
		// If reading the wave type throws, the catch falls back to DEFAULT so the titles and heals
		// still follow the default branch.
		try {
			Log.Debug(Main.plugin,"arena " + arena.configName());
			Log.Debug(Main.plugin,"wave " + event.getWaveNumber());
			Log.Debug(Main.plugin,"type " + event.getWave().getType().toString());
			Log.Debug(Main.plugin,"name " + event.getWave().getName());
			currentWaveType = event.getWave().getType();
		}
		catch(Exception e) {
			Log.Debug(Main.plugin,"arena " + arena.configName());
			Log.Debug(Main.plugin,"wave " + event.getWaveNumber());
			Log.Debug(Main.plugin,"type " + WaveType.DEFAULT.toString());
			Log.Debug(Main.plugin,"name " + event.getWave().getName());
			currentWaveType = WaveType.DEFAULT;
		}
		
		// Advancing, glowing and the multiplier run right away. Titles, heals and enchant clearing
		// wait for the delayed task.
		HandleAdvancing(event);
		
		//Make mobs glow when only a few are left
		HandleMobGlowing();

		//Apply the special wave amount multiplier
		if(currentWaveType == WaveType.SPECIAL && Main.config.GetBool("special-multiplier.enabled")) {
			// The multiplier is set on this event's wave object. Its value comes from
			// SpecialAmountMultiplier.
			event.getWave().setAmountMultiplier(SpecialAmountMultiplier(event));
		}

		// The delay is titles-timing.onNewWave.delay clamped to 1..999 ticks, so 0 becomes 1 and
		// 5000 becomes 999. The lambda captures the event and reads it when it runs.
		arena.getPlugin().getServer().getScheduler().runTaskLater(arena.getPlugin(), ()-> {
			DelayedNewWave(event);

		}, Utils.Clamp(Main.config.GetInt("titles-timing.onNewWave.delay"), 1, 999));
	}
	/**
	 * Runs after the configured delay. It clears mob enchantments, builds the wave placeholders,
	 * then gives each player the title and heal that match the wave type.
	 */
	void DelayedNewWave(NewWaveEvent event) {
		Log.Debug(Main.plugin, "DelayedNewWave");

		// Clear enchant from all mobs
		clearedEnchants = false;
		ClearMobEnchants();
		
		//Create PH for both titles
		List<Placeholder> ph = CreatePlaceholdersForWave(event);

		//Debug players classes
		for(Player p : event.getArena().getPlayersInArena()) {
			Log.Debug(Main.plugin,p.toString() + " - " + event.getArena().getArenaPlayer(p).getArenaClass().getConfigName());
		}
		
		for(Player player : event.getArena().getAllPlayers()) {
			// Only BOSS uses heal.boss, and every other type uses heal.wave. SUPPLY, UPGRADE,
			// SWARM and SPECIAL have their own title toggles, while DEFAULT and any other type
			// share titles.onNewWave and the WAVE timing.
			if(currentWaveType == WaveType.BOSS) {
				if(Main.config.GetBool("titles.onNewWave")) {
					SendTitle(TitleType.BOSS, player, "on-boss", "on-boss-sub", "on-boss-sound", ph);
				}
				//Check if heal happens for boss
				if(Main.config.GetBool("heal.boss")) {
					// A heal sets current health to the player's maximum health.
					player.setHealth(player.getMaxHealth());
				}
			}
			else if(currentWaveType == WaveType.DEFAULT) {
				if(Main.config.GetBool("titles.onNewWave")) {
					SendTitle(TitleType.WAVE, player, "on-wave", "on-wave-sub", "on-wave-sound", ph);
				}
				//Check if heal happens for wave
				if(Main.config.GetBool("heal.wave")) {
					player.setHealth(player.getMaxHealth());
				}
			}
			else if(currentWaveType == WaveType.SUPPLY) {
				if(Main.config.GetBool("titles.onSupply")) {
					SendTitle(TitleType.SUPPLY, player, "on-supply", "on-supply-sub", "on-supply-sound", ph);
				}
				//Check if heal happens for wave
				if(Main.config.GetBool("heal.wave")) {
					player.setHealth(player.getMaxHealth());
				}
			}
			else if(currentWaveType == WaveType.UPGRADE) {
				if(Main.config.GetBool("titles.onUpgrade")) {
					SendTitle(TitleType.UPGRADE, player, "on-upgrade", "on-upgrade-sub", "on-upgrade-sound", ph);
				}
				//Check if heal happens for wave
				if(Main.config.GetBool("heal.wave")) {
					player.setHealth(player.getMaxHealth());
				}
			}
			else if(currentWaveType == WaveType.SWARM) {
				if(Main.config.GetBool("titles.onSwarm")) {
					SendTitle(TitleType.SWARM, player, "on-swarm", "on-swarm-sub", "on-swarm-sound", ph);
				}
				//Check if heal happens for wave
				if(Main.config.GetBool("heal.wave")) {
					player.setHealth(player.getMaxHealth());
				}
			}
			else if(currentWaveType == WaveType.SPECIAL) {
				if(Main.config.GetBool("titles.onSpecial")) {
					SendTitle(TitleType.SPECIAL, player, "on-special", "on-special-sub", "on-special-sound", ph);
				}
				//Check if heal happens for wave
				if(Main.config.GetBool("heal.wave")) {
					player.setHealth(player.getMaxHealth());
				}
			}
			else {
				if(Main.config.GetBool("titles.onNewWave")) {
					SendTitle(TitleType.WAVE, player, "on-wave", "on-wave-sub", "on-wave-sound", ph);
				}
				//Check if heal happens for wave
				if(Main.config.GetBool("heal.wave")) {
					player.setHealth(player.getMaxHealth());
				}
			}

			//Check if mobs-left is constant
			if(Main.config.GetBool("mobs-left-actionbar")) {
				Message msg = new Message(ChatMessageType.ACTION_BAR, "");
				msg.Send(player);
			}

			currentWaveType = event.getWave().getType();
		}
	}
	/**
	 * Revive pass, called from onArenaKill when the monster list is empty. Each spectator who had
	 * a class recorded at start gets that class back and is teleported to a player still in the
	 * arena.
	 */
	public void onWaveEnd(WaveEndEvent event) {
		if(event.getArena() != this.arena) {return;}
		Log.Debug(Main.plugin,"WaveEndEvent");
		if(!Main.config.GetBool("revive-players")) {return;}		
		for (Player dead : arena.getSpectators()) {
			// Spectators with no class recorded at arena start are skipped.
			if(!players.containsKey(dead)) {continue;}
			 ArenaClass Class = players.get(dead);
			 arena.assignClass(dead, Class.getConfigName());
			 // The teleporting metadata is placed around the teleport and removed right after, the
			 // same as in HandleAdvancing.
			 SetTeleport(dead);
			 Player player=null;
			 // The loop takes the first player in the arena collection as the teleport target and
			 // stops.
			 for (Iterator<Player> iterator = arena.getPlayersInArena().iterator(); iterator.hasNext();) {
				 player = iterator.next();
	             break;
	         }
			dead.teleport(player);
			RemoveTeleport(dead);
			arena.getPlayersInArena().add(dead);
		}
	}

	/**
	 * Shows every arena player a title that names the boss ability being used.
	 */
	public void onBossAbility(BossAbilityEvent event) {
		if(event.getArena() != this.arena) {return;}
		Log.Debug(Main.plugin,"BossAbilityEvent");
		Log.Debug(Main.plugin,"ability " + GetAbilityName(event.getAbility().getClass()));
		
		//Create PH
		List<Placeholder> ph = new ArrayList<Placeholder>();
		// The ability name comes from the AbilityInfo annotation on the ability's class, read
		// through GetAbilityName.
		ph.add(new Placeholder("%ability%",GetAbilityName(event.getAbility().getClass())));
		
		//For every player, display title
		for(Player player : event.getArena().getAllPlayers()) {
			SendTitle(TitleType.ABILITY, player, "on-boss-ability", "on-boss-ability-sub", "on-boss-ability-sound", ph);
		}
	}

	@EventHandler
	public void onArenaPlayerDeath(ArenaPlayerDeathEvent event) {
		if(event.getArena() != this.arena) {return;}
		Log.Debug(Main.plugin,"ArenaPlayerDeathEvent");
		Log.Debug(Main.plugin,event.getPlayer().toString());

		//Create PH
		List<Placeholder> ph = new ArrayList<Placeholder>();

		ph.add(new Placeholder("%player%",event.getPlayer().getName()));
		String Class = event.getArena().getArenaPlayer(event.getPlayer()).getArenaClass().getConfigName();
		// If the language file has a class-colors entry for the class, its parsed text is put in
		// front of the class name, for example a color prefix followed by the class name.
		if(Main.lang.HasKey(String.format("class-colors.%s", Class))) {
			ph.add(new Placeholder("%class%",Lang.Parse(Lang.Get(String.format("class-colors.%s", Class)), event.getPlayer()) + Class));
		}
		else {
			ph.add(new Placeholder("%class%",Class));
		}
		//For every player, display title
		if(Main.config.GetBool("titles.onPlayerDeath"))
		for(Player player : event.getArena().getAllPlayers()) {
			SendTitle(TitleType.DEATH, player, "on-death", "on-death-sub", "on-death-sound", ph);
		}
		
		// When the in-arena count reads 1 at this point, the arena is treated as ended.
		if(arena.getPlayersInArena().size() == 1)
			SimulateArenaEnd(event);
	}

	@EventHandler
	public void onArenaKill(ArenaKillEvent event) {
		if(event.getArena() != this.arena) {return;}
		
		// Glowing is checked again after every kill because the monster count has just dropped.
		HandleMobGlowing();

		//Check if mobs-left
		if(arena.getMonsterManager().getMonsters().size() <= Main.config.GetInt("mobs-left")) {
			//Create PH
			List<Placeholder> ph = new ArrayList<Placeholder>();
			ph.add(new Placeholder("%mobs%",arena.getMonsterManager().getMonsters().size()));
			//For every player, show the mobs left
			for(Player player : event.getArena().getAllPlayers()) {
				//Check if mobs-left is constant
				if(Main.config.GetBool("mobs-left-actionbar")) {
					Message msg = new Message(ChatMessageType.ACTION_BAR, Lang.Parse(Lang.Get("mobs-left"), ph, player));
					msg.Send(player);
				}
				else
					player.sendMessage(Lang.Parse(config.GetString("global-settings.prefix") + Lang.Get("mobs-left"), ph, player));
			}
		}

		// An empty monster list counts as the end of the wave and triggers the revive pass.
		if(arena.getMonsterManager().getMonsters().size() == 0 ) {
			onWaveEnd(new WaveEndEvent(arena));
		}
	}

	@EventHandler
	public void onArenaPlayerLeave(ArenaPlayerLeaveEvent event) {
		if(event.getArena() != this.arena) {return;}
		Log.Debug(Main.plugin,"ArenaPlayerLeaveEvent");
		
		Player player = event.getPlayer();
		
		// Removes the leaving player from readyList so they no longer count toward the ready
		// total.
		if(readyList.contains(player))
			for(int i=0;i<readyList.size();i++) {
				if(readyList.get(i) != player) {continue;}
				readyList.remove(i);
			}
		
		//The leaver still counts in the lobby
		if(arena.getPlayersInLobby().size() - (arena.getPlayersInLobby().contains(player) ? 1 : 0) <= readyList.size())
			for(Player p : readyList)
				arena.playerReady(p);

		// When one player remains overall, the instance is removed without showing titles.
		if(arena.getAllPlayers().size() == 1)
			SimulateArenaEnd(event);
	}

	
	// ==============================================================
	// Simulated Events
	// ==============================================================
	public void SimulateArenaEnd(ArenaPlayerDeathEvent event) {
		// End after a death. It shows the end titles if they are enabled, then passes itself to
		// EventListener.RemoveInstance.
		if(event.getArena() != this.arena) {return;}
		Log.Debug(Main.plugin,"SimulateArenaEndEvent");

		//For every player, display title
		if(Main.config.GetBool("titles.onEnd"))
		for(Player player : event.getArena().getAllPlayers()) {
			SendTitle(TitleType.END, player, "on-end", "on-end-sub", "on-end-sound", new ArrayList<Placeholder>());
		}
		//This deletes itself
		EventListener.RemoveInstance(this);
	}
	public void SimulateArenaEnd(ArenaPlayerLeaveEvent event) {
		// End after a leave. It shows no titles and only passes itself to
		// EventListener.RemoveInstance.
		if(event.getArena() != this.arena) {return;}
		Log.Debug(Main.plugin,"SimulateArenaEndEvent");

		//This deletes itself
		EventListener.RemoveInstance(this);
	}
	public void SimulateArenaComplete(NewWaveEvent event) {
		// Reached from onNewWave when the wave number passes the final wave. It shows the complete
		// titles if enabled, then removes the instance.
		if(event.getArena() != this.arena) {return;}
		Log.Debug(Main.plugin,"SimulateArenaCompleteEvent");

		//For every player, display title
		if(Main.config.GetBool("titles.onComplete"))
		for(Player player : event.getArena().getAllPlayers()) {
			SendTitle(TitleType.COMPLETE, player, "on-complete", "on-complete-sub", "on-complete-sound", new ArrayList<Placeholder>());
		}

		//This deletes itself
		EventListener.RemoveInstance(this);
	}



	// ==============================================================
	// Methods
	// ==============================================================
	private void HandleMobGlowing() {
		//Bosses don't get the glow
		try {if(currentWaveType == WaveType.BOSS) {return;}}catch(Exception e) {}
		// With glow set to 3, three remaining monsters all glow while four leave them unchanged.
		// Glowing is never switched off here.
		if(arena.getMonsterManager().getMonsters().size() <= Main.config.GetInt("glow")) {
			for(LivingEntity mob : arena.getMonsterManager().getMonsters()) {
				mob.setGlowing(true);
			}
		}
		else {return;}
	}

	/**
	 * Schedules a task 10 ticks later that strips enchantments from each monster's main-hand item.
	 * The task schedules itself again until at least one enchantment has been removed or
	 * clear-enchants is turned off.
	 */
	void ClearMobEnchants() {
		if(!Main.config.GetBool("clear-enchants")) {return;}

		arena.scheduleTask(new Runnable() {
			@Override
			public void run() {
				for(LivingEntity mob : arena.getMonsterManager().getMonsters()) {
					// The item is cloned and its edited meta written back, then the clone is put
					// into the mob's main hand again.
					ItemStack item = mob.getEquipment().getItemInMainHand().clone();
					ItemMeta meta = item.getItemMeta();
					if(meta == null) {continue;}
					if(!meta.hasEnchants()) {continue;}

		            for(Enchantment enchant : meta.getEnchants().keySet()) {
		            	meta.removeEnchant(enchant);
		            	clearedEnchants = true;
		            }
					item.setItemMeta(meta);
					mob.getEquipment().setItemInMainHand(item, true);
				}
				//Retry until the mobs have spawned with their enchants
				if(clearedEnchants) {return;}
				ClearMobEnchants();
			}
		},10);
	}
	
	/**
	 * Convenience overload that adds no extra stay time.
	 */
	void SendTitle(TitleType type, Player player, String titleKey, String subtitleKey, String soundKey, List<Placeholder> ph) {
		SendTitle(type, player, titleKey, subtitleKey, soundKey, ph, 0);
	}

	/**
	 * Each title type selects a titles-timing section for its fade-in, stay and fade-out values.
	 * extraStayTime is added to the stay value only. The title and subtitle text come from
	 * language keys, parsed per player with the given placeholders.
	 */
	void SendTitle(TitleType type, Player player, String titleKey, String subtitleKey, String soundKey, List<Placeholder> ph, int extraStayTime) {
		switch(type) {
			case START:
				player.sendTitle(Lang.Parse(Lang.Get(titleKey), ph, player), Lang.Parse(Lang.Get(subtitleKey), ph, player),
				Main.config.GetInt("titles-timing.onStart.fade-in"), 
				Main.config.GetInt("titles-timing.onStart.stay") + extraStayTime, 
				Main.config.GetInt("titles-timing.onStart.fade-out"));
				break;
			case END:
				player.sendTitle(Lang.Parse(Lang.Get(titleKey), ph, player), Lang.Parse(Lang.Get(subtitleKey), ph, player),
				Main.config.GetInt("titles-timing.onEnd.fade-in"), 
				Main.config.GetInt("titles-timing.onEnd.stay") + extraStayTime, 
				Main.config.GetInt("titles-timing.onEnd.fade-out"));
				break;
			case COMPLETE:
				player.sendTitle(Lang.Parse(Lang.Get(titleKey), ph, player), Lang.Parse(Lang.Get(subtitleKey), ph, player),
				Main.config.GetInt("titles-timing.onComplete.fade-in"), 
				Main.config.GetInt("titles-timing.onComplete.stay") + extraStayTime, 
				Main.config.GetInt("titles-timing.onComplete.fade-out"));
				break;
			case WAVE:
				player.sendTitle(Lang.Parse(Lang.Get(titleKey), ph, player), Lang.Parse(Lang.Get(subtitleKey), ph, player),
				Main.config.GetInt("titles-timing.onNewWave.fade-in"), 
				Main.config.GetInt("titles-timing.onNewWave.stay") + extraStayTime, 
				Main.config.GetInt("titles-timing.onNewWave.fade-out"));
				break;
			case BOSS:
				player.sendTitle(Lang.Parse(Lang.Get(titleKey), ph, player), Lang.Parse(Lang.Get(subtitleKey), ph, player),
				Main.config.GetInt("titles-timing.onBoss.fade-in"), 
				Main.config.GetInt("titles-timing.onBoss.stay") + extraStayTime, 
				Main.config.GetInt("titles-timing.onBoss.fade-out"));
				break;
			case DEATH:
				player.sendTitle(Lang.Parse(Lang.Get(titleKey), ph, player), Lang.Parse(Lang.Get(subtitleKey), ph, player),
				Main.config.GetInt("titles-timing.onPlayerDeath.fade-in"), 
				Main.config.GetInt("titles-timing.onPlayerDeath.stay") + extraStayTime, 
				Main.config.GetInt("titles-timing.onPlayerDeath.fade-out"));
				break;
			case SUPPLY:
				player.sendTitle(Lang.Parse(Lang.Get(titleKey), ph, player), Lang.Parse(Lang.Get(subtitleKey), ph, player),
				Main.config.GetInt("titles-timing.onSupply.fade-in"), 
				Main.config.GetInt("titles-timing.onSupply.stay") + extraStayTime, 
				Main.config.GetInt("titles-timing.onSupply.fade-out"));
				break;
			case UPGRADE:
				player.sendTitle(Lang.Parse(Lang.Get(titleKey), ph, player), Lang.Parse(Lang.Get(subtitleKey), ph, player),
				Main.config.GetInt("titles-timing.onUpgrade.fade-in"), 
				Main.config.GetInt("titles-timing.onUpgrade.stay") + extraStayTime, 
				Main.config.GetInt("titles-timing.onUpgrade.fade-out"));
				break;
			case SWARM:
				player.sendTitle(Lang.Parse(Lang.Get(titleKey), ph, player), Lang.Parse(Lang.Get(subtitleKey), ph, player),
				Main.config.GetInt("titles-timing.onSwarm.fade-in"), 
				Main.config.GetInt("titles-timing.onSwarm.stay") + extraStayTime, 
				Main.config.GetInt("titles-timing.onSwarm.fade-out"));
				break;
			case SPECIAL:
				player.sendTitle(Lang.Parse(Lang.Get(titleKey), ph, player), Lang.Parse(Lang.Get(subtitleKey), ph, player),
				Main.config.GetInt("titles-timing.onSpecial.fade-in"), 
				Main.config.GetInt("titles-timing.onSpecial.stay") + extraStayTime, 
				Main.config.GetInt("titles-timing.onSpecial.fade-out"));
				break;
			case ABILITY:
				player.sendTitle(Lang.Parse(Lang.Get(titleKey), ph, player), Lang.Parse(Lang.Get(subtitleKey), ph, player),
				Main.config.GetInt("titles-timing.onBossAbility.fade-in"), 
				Main.config.GetInt("titles-timing.onBossAbility.stay") + extraStayTime, 
				Main.config.GetInt("titles-timing.onBossAbility.fade-out"));
				break;
			default:
				break;
		}
		//Check if sound is not empty first
		if(!Utils.IsStringNullOrEmpty(Main.lang.GetString(soundKey))) {SFX.Play(Lang.Get(soundKey), 1.0f, 1.0f, player);}
	}
	/**
	 * Each constant selects one titles-timing section inside SendTitle.
	 */
	enum TitleType {
		START, END, COMPLETE, WAVE, BOSS, DEATH, SUPPLY, UPGRADE, SWARM, SPECIAL, ABILITY
	}
	/**
	 * Builds the %wave% placeholder and the %boss% placeholder. The boss name is looked up under
	 * arenas.<arena>.waves.single.<wave name>.name and becomes an empty string when that key is
	 * absent.
	 */
	List<Placeholder> CreatePlaceholdersForWave(NewWaveEvent event) {
	    List<Placeholder> ph = new ArrayList<Placeholder>();
	    ph.add(new Placeholder("%wave%", event.getWaveNumber()));
	    
	    String bossNameKey = String.format("arenas.%s.waves.single.%s.name", arena.configName(), event.getWave().getName());
	    ph.add(new Placeholder("%boss%", config.HasKey(bossNameKey) ? config.GetString(bossNameKey) : ""));
	    
	    return ph;
	}

	/**
	 * Expects six comma-separated fields in the order x,y,z,yaw,pitch,world. Fewer fields throw an
	 * index exception, and non-numeric values throw NumberFormatException.
	 */
	Location ParseLocation(String coords) {
		String[] args = coords.split(",");
		double x = Double.valueOf(args[0]);
		double y = Double.valueOf(args[1]);
		double z = Double.valueOf(args[2]);
		Float yaw = Float.valueOf(args[3]);
		Float pitch = Float.valueOf(args[4]);
		World world = Bukkit.getWorld(args[5]);
		return new Location(world, x, y, z, yaw, pitch);
	}

	//Computes the amount multiplier for special waves from the configured formula.
	Double SpecialAmountMultiplier(NewWaveEvent event) {
		// The formula text has %wave% and %players% replaced before Extra.ParseFormula evaluates
		// it. For example, with wave 5 and 3 players, %wave%*%players% becomes 5*3.
		List<Placeholder> ph = new ArrayList<Placeholder>();
	    ph.add(new Placeholder("%wave%", event.getWaveNumber()));
	    ph.add(new Placeholder("%players%", event.getArena().getAllPlayers().size()));
	    return Extra.ParseFormula(Lang.Parse(Main.config.GetString("special-multiplier.formula"), ph));
	}
	//===========================

	//Handles the custom iframes
	//=============================
	@EventHandler
	public void onEntityDamage(EntityDamageEvent event) {
		// During a boss wave, any damage to one of this arena's monsters tags it as a boss and
		// sets its invulnerability window to iframes ticks.
		if(!Main.config.GetBool("boss-iframes.enabled")) {return;}
		if(!(event.getEntity() instanceof LivingEntity)){return;}
		if(!arena.getMonsterManager().getMonsters().contains(event.getEntity())) {return;}
		if(currentWaveType == WaveType.BOSS) {
			LivingEntity mob = (LivingEntity) event.getEntity();
			MarkBoss(mob);
			// Setting both values on each hit restarts the mob's invulnerability window at the
			// configured length.
			mob.setNoDamageTicks(iframes);
			mob.setMaximumNoDamageTicks(iframes);
		}
	}
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
		// Same as the handler above for entity-caused damage, but it does not set the boss tag.
		if(!Main.config.GetBool("boss-iframes.enabled")) {return;}
		if(!(event.getEntity() instanceof LivingEntity)){return;}
		if(!arena.getMonsterManager().getMonsters().contains(event.getEntity())) {return;}
		if(currentWaveType == WaveType.BOSS) {
			LivingEntity mob = (LivingEntity) event.getEntity();
			mob.setNoDamageTicks(iframes);
			mob.setMaximumNoDamageTicks(iframes);
		}
	}

	/**
	 * Replaces %players% in boss-iframes.formula, evaluates it and clamps the result between
	 * boss-iframes.min and boss-iframes.max. A result of 50 with min 10 and max 40 gives 40.
	 */
	double iframes() {
		List<Placeholder> ph = new ArrayList<Placeholder>();
	    ph.add(new Placeholder("%players%", arena.getAllPlayers().size()));
	    Log.Debug(Main.plugin, Lang.Parse(Main.config.GetString("boss-iframes.formula"), ph));
	    return Utils.Clamp(Extra.ParseFormula(Lang.Parse(Main.config.GetString("boss-iframes.formula"), ph)),
	    				   (double) Main.config.GetInt("boss-iframes.min"),
	    				   (double) Main.config.GetInt("boss-iframes.max"));
	}

	void MarkBoss(LivingEntity mob) {
		// The boolean boss tag is written to the mob's persistent data only if it is not already
		// present.
		if(!Tags.Has(Main.plugin, mob.getPersistentDataContainer(), "boss", PersistentDataType.BOOLEAN)) {
			Tags.Set(Main.plugin, mob.getPersistentDataContainer(), "boss", true, PersistentDataType.BOOLEAN);
		}
	}
	//=============================

	//Custom ready block
	@EventHandler 
	private void onLobbyPlayerInteract(PlayerInteractEvent event) {
		// Runs only when the custom ready block is enabled and the player is in this arena's
		// lobby.
		if(!Main.config.GetBool("custom-ready-block.enabled")) {return;}
		if(arena == null) {return;}
		if(!arena.getPlayersInLobby().contains(event.getPlayer())) {return;}
		
		//Lock inventory
		if(event.hasItem()) {
			// Item use is denied before the hand check, so held items are blocked for both hands
			// while in the lobby.
			event.setUseItemInHand(Event.Result.DENY);
		}
		//Dont continue for offhand packet
		if(event.getHand() == EquipmentSlot.OFF_HAND){return;}
		Block block = event.getClickedBlock();
		if(block == null) {return;}
		if(block.getType() == Main.config.GetMaterial("custom-ready-block.material")) {
			handleReadyBlock(event.getPlayer());
		}
		else {return;}
	}
	/**
	 * Toggles a player's ready state from the ready block. A player with no class is told by
	 * MobArena to pick one.
	 */
	private void handleReadyBlock(Player player) {
		Log.Debug(Main.plugin,"LobbyPlayerInteract");

		if(arena.getArenaPlayer(player).getArenaClass() != null) {
			String Class = arena.getArenaPlayer(player).getArenaClass().getConfigName();
			Log.Debug(Main.plugin,"Player: " + player.getName());
			Log.Debug(Main.plugin,"Class: " + Class);
			Log.Debug(Main.plugin,"Permission: " + Main.config.GetString(String.format("class-permissions.%s",Class)));
			Log.Debug(Main.plugin,String.format("Has perm: %s", player.hasPermission(String.format("class-permissions.%s",Class))));

			// Same permission rule as onArenaPlayerReady, but here a denied player simply returns
			// before their ready state changes.
			if(Main.config.HasKey(String.format("class-permissions.%s",Class))) {
				if(!player.hasPermission(Main.config.GetString(String.format("class-permissions.%s",Class)))) {
					player.sendMessage(Lang.Parse(config.GetString("global-settings.prefix") + Lang.Get("class-permission"), player));
					return;
				}
			}
			
			// A second click on the block removes the player from readyList and sends the unready
			// message.
			if(readyList.contains(player)) {
				for(int i=0;i<readyList.size();i++) {
					if(readyList.get(i) != player) {continue;}
					readyList.remove(i);
					player.sendMessage(Lang.Parse(config.GetString("global-settings.prefix") + Lang.Get("unready"), player));
				}
			}
			else {
				readyList.add(player);
				player.sendMessage(Lang.Parse(config.GetString("global-settings.prefix") + Lang.Get("ready"), player));

			}
			// Once the lobby count is no more than the ready count, each listed player is passed
			// to MobArena's playerReady.
			if(AllReady())
				for(Player p : readyList)
					arena.playerReady(p);
			if(Main.config.GetBool("ready-missing")) {
				// Here missing counts against the lobby rather than all arena players, and a value
				// of 0 or less shows nothing.
				int missing = arena.getPlayersInLobby().size() - readyList.size();
				if(missing<=0) {return;}
				
				String text = "";
				List<Placeholder> ph = new ArrayList<Placeholder>();
				if(missing<=1) {
					for(Player pp : arena.getAllPlayers()) {
						if(readyList.contains(pp)) {continue;}
						ph.add(new Placeholder("%missing%", pp.getName()));
						break;
					}
					text = Lang.Parse(Lang.Get("ready-missing-last"), ph, player);
				}
				else {
					ph.add(new Placeholder("%missing%", missing));
					text = Lang.Parse(Lang.Get("ready-missing"), ph, player);
				}
				for(Player p : arena.getAllPlayers()) {
					Message msg = new Message(ChatMessageType.ACTION_BAR, text);
					msg.Send(p);
				}
			}
			else {return;}
		}
		else {
			arena.getMessenger().tell(player, Msg.LOBBY_PICK_CLASS);
		}		
	}

	/**
	 * True when the lobby holds no more players than readyList. An empty lobby counts as all
	 * ready.
	 */
	boolean AllReady() {
		if(arena.getPlayersInLobby().size() <= readyList.size())
			return true;
		else
			return false;
	}
	//=============================

	//Advancing
	//=============================
	void HandleAdvancing(NewWaveEvent event) {
		//Get the advancements for this arena
		List<Advancement> adv = Advancements.getAdvancementsForArena(arena);
		// Does nothing when the arena has no advancements configured.
		if(adv == null) {return;}
		if(adv.size() == 0) {return;}

		// This local list of all players shadows the players field and is used only for the
		// metadata tagging.
		List<LivingEntity> players = new ArrayList<LivingEntity>(arena.getAllPlayers());
		//For each advancement, check which one is the correct one for the current wave
		for(Advancement a : adv) {
			// Only advancements whose wave equals the new wave number run. If several match, each
			// runs in list order.
			if(a.getWave() != event.getWaveNumber()) {continue;}
			Log.Debug(Main.plugin, "ArenaAdvancing");
			
			//Add tag for movement
            MetadataValue metadata = new FixedMetadataValue(arena.getPlugin(), true);
			// Everyone is tagged before the teleports and untagged after them. In-arena players
			// and spectators go to separate offset spawnpoints.
			players.forEach(e->e.setMetadata("teleporting", metadata));

			//TP in players
			Log.Debug(Main.plugin, a.getPlayerSpawnpointLocationOffset(arena).toString());
			for (Player player : arena.getPlayersInArena())
				player.teleport(a.getPlayerSpawnpointLocationOffset(arena), TeleportCause.PLUGIN);

			//TP in spectators
			Log.Debug(Main.plugin, a.getSpectatorSpawnpointLocationOffset(arena).toString());
			for (Player player : arena.getSpectators())
				player.teleport(a.getSpectatorSpawnpointLocationOffset(arena), TeleportCause.PLUGIN);
			
			//Remove movement tag
			players.forEach(e->e.removeMetadata("teleporting",arena.getPlugin()));
			
			for(Player player : arena.getAllPlayers())
				player.sendMessage(Lang.Parse(config.GetString("global-settings.prefix") + Lang.Get("advancing"), player));
		}
	}
	//=============================
	String GetAbilityName(Class<? extends Ability> ability) {
		// The name comes from the class's AbilityInfo annotation. A class without that annotation
		// gives a null info here.
		AbilityInfo info = ability.getAnnotation(AbilityInfo.class);
		return info.name();
	}

	//=============================
	//Sets the metadata for teleporting
	//Creates a metadata pair and sets it.
	void SetTeleport(Entity entity) {
		// SetTeleport and RemoveTeleport use the same key and the arena's plugin as owner, so they
		// are meant to be called as a pair around a teleport.
		MetadataValue metadata = new FixedMetadataValue(arena.getPlugin(), true);
		entity.setMetadata("teleporting", metadata);
	}
	void RemoveTeleport(Entity entity) {
		entity.removeMetadata("teleporting",arena.getPlugin());
	}
	//=============================
}
