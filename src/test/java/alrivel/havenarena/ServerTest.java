package alrivel.havenarena;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;

import com.garbagemule.MobArena.MobArena;
import com.garbagemule.MobArena.framework.Arena;

import alrivel.valorlessutils.config.Config;
import me.clip.placeholderapi.PlaceholderAPI;

//Starts the stand-in server with HavenArena loaded from target/classes by its plugin.yml, as the server loads it
public abstract class ServerTest {
	static final File FOLDER = new File("target/test-server");
	Server server;

	@BeforeEach
	void start() throws Exception {
		start("");
	}

	//Restarts with config.yml holding the given YAML before the plug-in starts
	void start(String configYml) throws Exception {
		// Children are deleted before their parents, since a directory can only be deleted once
		// empty. This clears every earlier run.
		if(FOLDER.exists()) Files.walk(FOLDER.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
		new File(FOLDER, "plugins/HavenArena").mkdirs();
		// The file is written before the server starts, so the plug-in reads it at startup.
		Files.writeString(new File(FOLDER, "plugins/HavenArena/config.yml").toPath(), configYml);
		server = Main.start(FOLDER, List.of(new File("target/classes")));
	}

	//Alice and Bob in the arena, the boss of boss1 spawned, and the abilities copied into MobArena
	void bossWave() throws Exception {
		// This restarts over the server of the @BeforeEach start, clearing the folder again.
		start("boss-abilities:\n  enabled: true\n");
		run("join default alice Knight", "join default bob Archer", "start default", "wave default 1 BOSS 1 boss1");
	}

	//The boss uses the ability by its name, which the ability title shows players, then the lines run
	void use(String ability, String... then) {
		run("ability default " + ability);
		// The title is the second-to-last line, just before the ability's sound.
		Assertions.assertTrue(seen("alice").get(seen("alice").size() - 2).contains("| §c" + ability + " ("), ability);
		run(then);
	}

	//Puts a player at (x,64,0): the boss stands at (4,64,0)
	void move(String player, double x) {
		// Only x changes, so a player's distance from the boss is |x - 4|; x 10 is 6 away.
		player(player).teleport(new Location(server.getWorld("world"), x, 64, 0));
	}

	//Alice's and Bob's
	<T> List<T> both(Function<Player, T> of) {
		// Alice comes first, then Bob; every result list keeps that order.
		return List.of(of.apply(player("alice")), of.apply(player("bob")));
	}

	LivingEntity boss() {
		return arena().getBoss().getEntity();
	}

	void run(String... lines) {
		for(String line : lines) Main.run(server, line);
	}

	//What the player saw, in order
	List<String> seen(String player) {
		// The prefix "[", the name and "] " take name length + 3 characters: "[bob] chat: hi"
		// gives "chat: hi".
		return server.log.stream().filter(l -> l.startsWith("[" + player + "] ")).map(l -> l.substring(player.length() + 3)).toList();
	}

	void set(String file, String key, Object value) {
		// The file is read on each use, so a value set here applies without a restart.
		new Config(server.getPluginManager().getPlugin("HavenArena"), file).Set(key, value);
	}

	Config config(String plugin, String file) {
		return new Config(server.getPluginManager().getPlugin(plugin), file);
	}

	String papi(String player, String text) {
		return PlaceholderAPI.setPlaceholders(player(player), text);
	}

	Player player(String name) {
		return server.getPlayer(name);
	}

	Arena arena() {
		return ((MobArena) server.getPluginManager().getPlugin("MobArena")).arenas.get("default");
	}

	List<Entity> entities() {
		return server.getWorld("world").getEntities();
	}
}
