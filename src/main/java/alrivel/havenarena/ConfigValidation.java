/*
 * Registers key paths with their values on four configuration stores and then validates each
 * store. The stores are Main.config, Main.lang, Main.abilities and Placeholders.config. Validate
 * is the only public entry and calls one private helper per store. Each helper first makes all of
 * its AddValidationEntry calls and only then calls that store's Validate, so every key is in place
 * before validation of that store starts. The config helper also pulls the ability names from
 * CustomAbilities and builds one boss-abilities flag per ability, so adding a name there adds a
 * config key here.
 */
package alrivel.havenarena;

import java.util.ArrayList;

import alrivel.havenarena.utils.Placeholders;
import alrivel.valorlessutils.AlrivelUtils;

/**
 * Keeps no state of its own; every method writes only into static stores reached through Main and
 * Placeholders.
 */
public class ConfigValidation {

	/**
	 * Each helper works on a different store and reads nothing another one wrote, so their order
	 * only decides the order of the debug log lines. Calling this again repeats every
	 * AddValidationEntry call, and the stores themselves decide how a repeated key is handled.
	 */
	public static void Validate(){
		
		Config();
		Lang();
		Abilities();
		// This calls the private static method below, not the imported Placeholders class. Java
		// keeps method names and type names apart, so inside that method Placeholders.config still
		// resolves to the class's field.
		Placeholders();
		
	}
	
	// ## ----------------------------------------------- ## //
	// ## Config
	// ## ----------------------------------------------- ## //
	private static void Config() {

		//Settings		
		Main.config.AddValidationEntry("debug", false);
		
		//Titles
		Main.config.AddValidationEntry("titles.onStart", true);
		// There is one boolean per event kind, keyed by the same event names used in the
		// titles-timing blocks below.
		Main.config.AddValidationEntry("titles.onNewWave", true);
		Main.config.AddValidationEntry("titles.onPlayerDeath", true);
		Main.config.AddValidationEntry("titles.onUpgrade", true);
		Main.config.AddValidationEntry("titles.onSupply", true);
		Main.config.AddValidationEntry("titles.onSwarm", true);
		Main.config.AddValidationEntry("titles.onSpecial", true);
		Main.config.AddValidationEntry("titles.onEnd", true);
		Main.config.AddValidationEntry("titles.onComplete", true);
		Main.config.AddValidationEntry("titles.onBossAbility", true);

		//title timings onStart
		Main.config.AddValidationEntry("titles-timing.onStart.fade-in", 10);
		// Every event block has the same three keys with the same values, 10, 20 and 40. Changing
		// one event's numbers leaves the other events untouched.
		Main.config.AddValidationEntry("titles-timing.onStart.fade-out", 20);
		Main.config.AddValidationEntry("titles-timing.onStart.stay", 40);
		
		//title timings onNewWave
		Main.config.AddValidationEntry("titles-timing.onNewWave.delay", 0);
		// onNewWave is the only block with a delay key in addition to the three shared ones.
		Main.config.AddValidationEntry("titles-timing.onNewWave.fade-in", 10);
		Main.config.AddValidationEntry("titles-timing.onNewWave.fade-out", 20);
		Main.config.AddValidationEntry("titles-timing.onNewWave.stay", 40);

		//title timings onBoss
		Main.config.AddValidationEntry("titles-timing.onBoss.fade-in", 10);
		// There is an onBoss timing block but no titles.onBoss flag in the list above, so the two
		// sections do not use an identical set of event names.
		Main.config.AddValidationEntry("titles-timing.onBoss.fade-out", 20);		
		Main.config.AddValidationEntry("titles-timing.onBoss.stay", 40);
		
		//title timings onSwarm
		Main.config.AddValidationEntry("titles-timing.onSwarm.fade-in", 10);
		Main.config.AddValidationEntry("titles-timing.onSwarm.fade-out", 20);
		Main.config.AddValidationEntry("titles-timing.onSwarm.stay", 40);
		
		//title timings onSpecial
		Main.config.AddValidationEntry("titles-timing.onSpecial.fade-in", 10);
		Main.config.AddValidationEntry("titles-timing.onSpecial.fade-out", 20);
		Main.config.AddValidationEntry("titles-timing.onSpecial.stay", 40);
		
		//title timings onUpgrade
		Main.config.AddValidationEntry("titles-timing.onUpgrade.fade-in", 10);
		Main.config.AddValidationEntry("titles-timing.onUpgrade.fade-out", 20);
		Main.config.AddValidationEntry("titles-timing.onUpgrade.stay", 40);
		
		//title timings onSupply
		Main.config.AddValidationEntry("titles-timing.onSupply.fade-in", 10);
		Main.config.AddValidationEntry("titles-timing.onSupply.fade-out", 20);
		Main.config.AddValidationEntry("titles-timing.onSupply.stay", 40);
		
		//title timings onPlayerDeath
		Main.config.AddValidationEntry("titles-timing.onPlayerDeath.fade-in", 10);
		Main.config.AddValidationEntry("titles-timing.onPlayerDeath.fade-out", 20);
		Main.config.AddValidationEntry("titles-timing.onPlayerDeath.stay", 40);

		//title timings onEnd
		Main.config.AddValidationEntry("titles-timing.onEnd.fade-in", 10);
		Main.config.AddValidationEntry("titles-timing.onEnd.fade-out", 20);
		Main.config.AddValidationEntry("titles-timing.onEnd.stay", 40);
		
		//title timings onComplete
		Main.config.AddValidationEntry("titles-timing.onComplete.fade-in", 10);
		Main.config.AddValidationEntry("titles-timing.onComplete.fade-out", 20);
		Main.config.AddValidationEntry("titles-timing.onComplete.stay", 40);
		
		//title timings onBossAbility
		Main.config.AddValidationEntry("titles-timing.onBossAbility.fade-in", 10);
		Main.config.AddValidationEntry("titles-timing.onBossAbility.fade-out", 20);
		Main.config.AddValidationEntry("titles-timing.onBossAbility.stay", 40);
		
		//onBossAbility
		Main.config.AddValidationEntry("onBossAbility.disabled-for", new ArrayList<String>());
		
		//Boss-iframes
		Main.config.AddValidationEntry("boss-iframes.enabled", true);
		// The formula is kept as a string with a %players% token. With %players% as 4, the text
		// reads 20 - (4 * 3), which is 8 and falls between the min of 5 and the max of 20 below.
		// With 6 players it reads 2, which is under that min.
		Main.config.AddValidationEntry("boss-iframes.formula", "20 - (%players% * 3)");
		Main.config.AddValidationEntry("boss-iframes.min", 5);
		// The max of 20 equals the formula's value with zero players.
		Main.config.AddValidationEntry("boss-iframes.max", 20);
		
		//glow
		Main.config.AddValidationEntry("glow", 7);
		
		//mobs-left
		Main.config.AddValidationEntry("mobs-left", 10);
		// This is a separate boolean from the numeric mobs-left value registered just above it.
		// The two sit side by side under different keys.
		Main.config.AddValidationEntry("mobs-left-actionbar", false);
		
		//ready
		Main.config.AddValidationEntry("ready-missing", true);
		
		//custom ready block
		Main.config.AddValidationEntry("custom-ready-block.enabled", false);
		// The material is stored as a text name in the same upper-case form as a Bukkit Material
		// constant, not as the enum itself.
		Main.config.AddValidationEntry("custom-ready-block.material", "GOLD_BLOCK");
		
		Main.config.AddValidationEntry("heal.wave", false);
		// The wave and boss healing switches are independent, so either can be on without the
		// other.
		Main.config.AddValidationEntry("heal.boss", false);

		Main.config.AddValidationEntry("clear-enchants", false);
		
		//special-multiplier
		Main.config.AddValidationEntry("special-multiplier.enabled", true);
		// With %players% as 3 and %wave% as 10, the text reads (3 + 1) * 0.5 + (10 * 0.1), which
		// is 2.0 + 1.0 = 3.0. More players and later waves both raise the value.
		Main.config.AddValidationEntry("special-multiplier.formula", "(%players% + 1) * 0.5 + (%wave% * 0.1)");
		
		//class-permissions
		Main.config.AddValidationEntry("class-permissions", new ArrayList<String>());
		
		//preview-permissions
		Main.config.AddValidationEntry("preview-permissions", new ArrayList<String>());
		
		//Boss-abilities
		Main.config.AddValidationEntry("boss-abilities.enabled", false);
		
		// GetAbilityFileNames builds a new list of 30 names on every call and sorts it. The keys
		// come out in alphabetical order as camel-case names, such as boss-abilities.ArrowRain.
		// This differs from the hyphenated lower-case names used in abilities.yml below.
		for(String ability : CustomAbilities.GetAbilityFileNames()){
			// Every ability starts as true here, while the boss-abilities.enabled switch
			// registered above starts as false.
			Main.config.AddValidationEntry(String.format("boss-abilities.%s", ability), true);
		}
				
		AlrivelUtils.Log.Debug(Main.plugin, "Validating config.yml");
		// This runs after the loop, so the generated per-ability keys are part of this validation.
		Main.config.Validate();

	}

	// ## ----------------------------------------------- ## //
	// ## Lang
	// ## ----------------------------------------------- ## //
	private static void Lang() {
		
		// Colour codes are written with an ampersand. Every title, subtitle and sound below uses
		// the same key naming, on-<event>, on-<event>-sub and on-<event>-sound.
		Main.lang.AddValidationEntry("prefix", "&7[&aHaven&bArena&7] ");

		Main.lang.AddValidationEntry("on-start", "&eLet the slaugther begin!");
		Main.lang.AddValidationEntry("on-start-sub", "&fGood luck");
		// Sounds are stored as text names in the form of Bukkit Sound constants. All events use
		// the same bell name until it is edited.
		Main.lang.AddValidationEntry("on-start-sound", "BLOCK_NOTE_BLOCK_BELL");
		
		// %wave% is a token inside the text, so a wave value of 3 would turn this into "&eWave
		// &c3".
		Main.lang.AddValidationEntry("on-wave", "&eWave &c%wave%");
		Main.lang.AddValidationEntry("on-wave-sub", "");
		Main.lang.AddValidationEntry("on-wave-sound", "BLOCK_NOTE_BLOCK_BELL");

		Main.lang.AddValidationEntry("on-boss", "&eBoss");
		// Here the boss name goes in the subtitle through %boss%, while the title itself stays
		// fixed.
		Main.lang.AddValidationEntry("on-boss-sub", "&c%boss%");
		Main.lang.AddValidationEntry("on-boss-sound", "BLOCK_NOTE_BLOCK_BELL");
		
		Main.lang.AddValidationEntry("on-swarm", "&eSwarm!");
		Main.lang.AddValidationEntry("on-swarm-sub", "&eWave &c%wave%");
		Main.lang.AddValidationEntry("on-swarm-sound", "BLOCK_NOTE_BLOCK_BELL");
		
		Main.lang.AddValidationEntry("on-special", "&eSpecial!");
		Main.lang.AddValidationEntry("on-special-sub", "&eWave &c%wave%");
		Main.lang.AddValidationEntry("on-special-sound", "BLOCK_NOTE_BLOCK_BELL");
				
		Main.lang.AddValidationEntry("on-supply", "&fSupplies!");
		Main.lang.AddValidationEntry("on-supply-sub", "&eWave &c%wave%");
		Main.lang.AddValidationEntry("on-supply-sound", "BLOCK_NOTE_BLOCK_BELL");
		
		Main.lang.AddValidationEntry("on-upgrade", "&fUpgrades!");
		Main.lang.AddValidationEntry("on-upgrade-sub", "&eWave &c%wave%");
		Main.lang.AddValidationEntry("on-upgrade-sound", "BLOCK_NOTE_BLOCK_BELL");
		
		// This text uses two tokens: %player% in the title and %class% in the subtitle.
		Main.lang.AddValidationEntry("on-death", "&e%player% &cdied!");
		Main.lang.AddValidationEntry("on-death-sub", "&f%class%");
		Main.lang.AddValidationEntry("on-death-sound", "BLOCK_NOTE_BLOCK_BELL");
		
		Main.lang.AddValidationEntry("on-end", "&cBetter luck next time.");
		Main.lang.AddValidationEntry("on-end-sub", "");
		Main.lang.AddValidationEntry("on-end-sound", "BLOCK_NOTE_BLOCK_BELL");
		
		Main.lang.AddValidationEntry("on-complete", "&aVictory!");
		Main.lang.AddValidationEntry("on-complete-sub", "");
		Main.lang.AddValidationEntry("on-complete-sound", "BLOCK_NOTE_BLOCK_BELL");
		
		Main.lang.AddValidationEntry("on-boss-ability", "");
		// The ability name appears only in the subtitle through %ability%.
		Main.lang.AddValidationEntry("on-boss-ability-sub", "&c%ability%");
		Main.lang.AddValidationEntry("on-boss-ability-sound", "BLOCK_NOTE_BLOCK_BELL");
		
		// class-colors is registered as an empty list, unlike the text entries around it.
		Main.lang.AddValidationEntry("class-colors", new ArrayList<String>());
		
		Main.lang.AddValidationEntry("mobs-left", "&e%mobs% Monsters left.");
		
		Main.lang.AddValidationEntry("ready", "&aYou have been flagged as ready!");
		Main.lang.AddValidationEntry("unready", "&eYou have been flagged as unready!");
		Main.lang.AddValidationEntry("ready-missing", "&c%missing% players aren't ready.");
		// The -last entry is worded for a single player ("isn't"), while the one above is worded
		// for several ("players aren't").
		Main.lang.AddValidationEntry("ready-missing-last", "&c%missing% isn't ready.");
		
		Main.lang.AddValidationEntry("advancing", "Teleported to a new part of the arena!");
		Main.lang.AddValidationEntry("class-permission", "&cYou cannot use this class!");
		
		// The class-preview texts are nested under one parent key, unlike the flat keys above.
		// %class% in the GUI title names the previewed class.
		Main.lang.AddValidationEntry("class-preview.gui-title", "Previewing: %class%");
		Main.lang.AddValidationEntry("class-preview.unknown-class", "Unknown class.");
		Main.lang.AddValidationEntry("class-preview.no-permission", "No permission.");
		
		AlrivelUtils.Log.Debug(Main.plugin, "Validating lang.yml");
		// This runs only after every lang key above has been registered.
		Main.lang.Validate();

		
	}

	// ## ----------------------------------------------- ## //
	// ## Abilities
	// ## ----------------------------------------------- ## //
	private static void Abilities() {

		// Keys under abilities.custom use hyphenated forms of names from the CustomAbilities list.
		// Literals box as written: 1.2 becomes a Double and 5 an Integer, so keep each literal's
		// form when editing a value.
		Main.abilities.AddValidationEntry("abilities.custom.knockup-all.power", 1.2);
		Main.abilities.AddValidationEntry("abilities.custom.knockup-nearby.power", 1.2);
		Main.abilities.AddValidationEntry("abilities.custom.knockup-nearby.radius", 5);
		Main.abilities.AddValidationEntry("abilities.custom.knockup-random.power", 1.2);
		Main.abilities.AddValidationEntry("abilities.custom.knockup-target.power", 1.2);
		
		Main.abilities.AddValidationEntry("abilities.custom.shuffle-hotbar.random", false);
		
		Main.abilities.AddValidationEntry("abilities.custom.minions.amount", 4);
		// This radius is written 1.0, a Double, while the knockup-nearby radius above is the
		// Integer 5.
		Main.abilities.AddValidationEntry("abilities.custom.minions.radius", 1.0);		
		// The minion name template reuses the %boss% token from the lang texts.
		Main.abilities.AddValidationEntry("abilities.custom.minions.name", "%boss%'s Minion");
		Main.abilities.AddValidationEntry("abilities.custom.minions.custom", new ArrayList<String>());
		
		Main.abilities.AddValidationEntry("abilities.custom.minions-sacrifice.heal", 4);
		
		Main.abilities.AddValidationEntry("abilities.custom.minions-explode.damage", 10.0);
		Main.abilities.AddValidationEntry("abilities.custom.minions-explode.power", 2.0);
		Main.abilities.AddValidationEntry("abilities.custom.minions-explode.radius", 2.0);
		
		Main.abilities.AddValidationEntry("abilities.custom.arrow-rain.size", 7);
		Main.abilities.AddValidationEntry("abilities.custom.arrow-rain.altitude", 7);
		Main.abilities.AddValidationEntry("abilities.custom.arrow-rain.speed", 0.3);
		
		Main.abilities.AddValidationEntry("abilities.custom.barrage-all.count", 5);
		Main.abilities.AddValidationEntry("abilities.custom.barrage-all.speed", 1.0);
		// The four barrage variants share count 5, speed 1.0 and delay 2. Only barrage-nearby adds
		// a radius.
		Main.abilities.AddValidationEntry("abilities.custom.barrage-all.delay", 2);
		
		Main.abilities.AddValidationEntry("abilities.custom.barrage-nearby.count", 5);
		Main.abilities.AddValidationEntry("abilities.custom.barrage-nearby.speed", 1.0);
		Main.abilities.AddValidationEntry("abilities.custom.barrage-nearby.delay", 2);
		Main.abilities.AddValidationEntry("abilities.custom.barrage-nearby.radius", 3);
		
		Main.abilities.AddValidationEntry("abilities.custom.barrage-random.count", 5);
		Main.abilities.AddValidationEntry("abilities.custom.barrage-random.speed", 1.0);
		Main.abilities.AddValidationEntry("abilities.custom.barrage-random.delay", 2);
		
		Main.abilities.AddValidationEntry("abilities.custom.barrage-target.count", 5);
		Main.abilities.AddValidationEntry("abilities.custom.barrage-target.speed", 1.0);
		Main.abilities.AddValidationEntry("abilities.custom.barrage-target.delay", 2);
		
		Main.abilities.AddValidationEntry("abilities.custom.potion-rain.size", 5);
		Main.abilities.AddValidationEntry("abilities.custom.potion-rain.altitude", 7);
		Main.abilities.AddValidationEntry("abilities.custom.potion-rain.speed", 0.3);
		// The effect is text in the form of a Bukkit potion effect name. The lingering variant
		// below repeats the same six keys with the same values.
		Main.abilities.AddValidationEntry("abilities.custom.potion-rain.effect", "POISON");
		Main.abilities.AddValidationEntry("abilities.custom.potion-rain.duration", 60);
		Main.abilities.AddValidationEntry("abilities.custom.potion-rain.level", 1);
		
		Main.abilities.AddValidationEntry("abilities.custom.potion-rain-lingering.size", 5);
		Main.abilities.AddValidationEntry("abilities.custom.potion-rain-lingering.altitude", 7);
		Main.abilities.AddValidationEntry("abilities.custom.potion-rain-lingering.speed", 0.3);
		Main.abilities.AddValidationEntry("abilities.custom.potion-rain-lingering.effect", "POISON");
		Main.abilities.AddValidationEntry("abilities.custom.potion-rain-lingering.duration", 60);
		Main.abilities.AddValidationEntry("abilities.custom.potion-rain-lingering.level", 1);
		
		// Keys under abilities.mobarena sit beside the custom ones in the same store but under a
		// separate parent path.
		Main.abilities.AddValidationEntry("abilities.mobarena.chain-lightning.radius", 4);
		Main.abilities.AddValidationEntry("abilities.mobarena.chain-lightning.ticks", 20);
		
		Main.abilities.AddValidationEntry("abilities.mobarena.disorient-distant.radius", 8);
		Main.abilities.AddValidationEntry("abilities.mobarena.disorient-nearby.radius", 5);
		// The distant, nearby and target variants follow one pattern: distant ones have radius 8,
		// nearby ones radius 5, and target ones a random flag instead of a radius.
		Main.abilities.AddValidationEntry("abilities.mobarena.disorient-target.random", false);
		
		Main.abilities.AddValidationEntry("abilities.mobarena.fetch-distant.radius", 8);
		Main.abilities.AddValidationEntry("abilities.mobarena.fetch-nearby.radius", 5);
		Main.abilities.AddValidationEntry("abilities.mobarena.fetch-target.random", false);
		
		Main.abilities.AddValidationEntry("abilities.mobarena.fire-aura.radius", 5);
		Main.abilities.AddValidationEntry("abilities.mobarena.fire-aura.ticks", 20);
		
		Main.abilities.AddValidationEntry("abilities.mobarena.lightning-aura.radius", 5);
		
		Main.abilities.AddValidationEntry("abilities.mobarena.living-bomb.fuse", 60);
		Main.abilities.AddValidationEntry("abilities.mobarena.living-bomb.radius", 3);
		// living-bomb is the only ability here with both a fuse and an afterburn key.
		Main.abilities.AddValidationEntry("abilities.mobarena.living-bomb.afterburn", 40);

		Main.abilities.AddValidationEntry("abilities.mobarena.obsidian-bomb.fuse", 60);
		
		Main.abilities.AddValidationEntry("abilities.mobarena.pull-distant.radius", 8);
		Main.abilities.AddValidationEntry("abilities.mobarena.pull-nearby.radius", 5);
		Main.abilities.AddValidationEntry("abilities.mobarena.pull-target.random", false);
		
		Main.abilities.AddValidationEntry("abilities.mobarena.root-target.duration", 30);
		// root-target's amplifier of 100 is an Integer, like its duration.
		Main.abilities.AddValidationEntry("abilities.mobarena.root-target.amplifier", 100);
		
		// All four throw variants use power 0.8. Distant and nearby add radii of 8 and 5, and
		// target adds a random flag.
		Main.abilities.AddValidationEntry("abilities.mobarena.throw-all.power", 0.8);

		Main.abilities.AddValidationEntry("abilities.mobarena.throw-distant.power", 0.8);
		Main.abilities.AddValidationEntry("abilities.mobarena.throw-distant.radius", 8);

		Main.abilities.AddValidationEntry("abilities.mobarena.throw-nearby.power", 0.8);
		Main.abilities.AddValidationEntry("abilities.mobarena.throw-nearby.radius", 5);		
		
		Main.abilities.AddValidationEntry("abilities.mobarena.throw-target.power", 0.8);
		Main.abilities.AddValidationEntry("abilities.mobarena.throw-target.random", false);	
		
		AlrivelUtils.Log.Debug(Main.plugin, "Validating abilities.yml");
		// This runs only after every abilities key above has been registered.
		Main.abilities.Validate();
		
	}
	
	// ## ----------------------------------------------- ## //
	// ## Placeholders
	// ## ----------------------------------------------- ## //
	private static void Placeholders() {

		// There are three status texts, one each for active, inactive and disabled.
		Placeholders.config.AddValidationEntry("status.active", "&eIn Progress");
		Placeholders.config.AddValidationEntry("status.inactive", "&aReady");
		Placeholders.config.AddValidationEntry("status.disabled", "&cDisabled");
		
		// %wave% and %max-wave% are tokens in one line, so wave 3 of 10 reads "&fWave 3 / 10"
		// before colour codes.
		Placeholders.config.AddValidationEntry("progress.text", "&fWave %wave% / %max-wave%");
		Placeholders.config.AddValidationEntry("progress.hide-inactive", true);
		
		Placeholders.config.AddValidationEntry("players", "&f%players% players");
		// %players% appears here and in the entry above, so both texts share that token.
		Placeholders.config.AddValidationEntry("alive", "&f%alive% / %players% players alive");
		
		AlrivelUtils.Log.Debug(Main.plugin, "Validating placeholders.yml");
		// This is the only pass that goes through the imported Placeholders class instead of Main.
		Placeholders.config.Validate();
			
	}
		
}
