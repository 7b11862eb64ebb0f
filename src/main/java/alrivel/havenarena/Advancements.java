/*
 * Builds the Advancement list for an arena from its config entries, keeping list order.
 */
package alrivel.havenarena;

import com.garbagemule.MobArena.framework.Arena;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.util.Vector;

public class Advancements {

	//Reads advancements.<arena> from config.yml, a list of "wave,x,y,z"
	public static List<Advancement> getAdvancementsForArena(Arena arena) {
		List<Advancement> list = new ArrayList<Advancement>();
		for(String entry : Main.config.GetStringList(String.format("advancements.%s", arena.configName()))) {
			String[] args = entry.split(",");
			// For "5, 0, 10, -3" the wave is 5 and the offset is (0, 10, -3). Double.valueOf
			// ignores surrounding spaces but Integer.valueOf does not, hence the trim on the wave.
			Vector offset = new Vector(Double.valueOf(args[1]), Double.valueOf(args[2]), Double.valueOf(args[3]));
			list.add(new Advancement(Integer.valueOf(args[0].trim()), offset));
		}
		return list;
	}
}
